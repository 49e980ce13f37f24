/*
 * Resolves the four dependencies of MenuViewModelFactory from the container and passes them
 * positionally to its constructor; Kodein calls this object through the provider binding on each
 * request for the factory.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.ui.menu.MenuViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Builds a MenuViewModelFactory from the instances bound in the DI container.
internal object MenuViewModelFactoryCreator : (NoArgBindingDI<Any>) -> MenuViewModelFactory {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): MenuViewModelFactory {
        // A null tag selects the untagged binding; if no AppRegistry is bound, Kodein throws here
        // instead of returning null.
        val appRegistry = bindingDI.directDI.Instance(generic<AppRegistry>(), null)
        val registryRepository = bindingDI.directDI.Instance(generic<RegistryRepository>(), null)
        val purchaseRepository = bindingDI.directDI.Instance(generic<PurchaseRepository>(), null)
        // Arguments are positional, so they must follow the constructor's order: AppRegistry,
        // RegistryRepository, PurchaseRepository, then CountryRepository, the last resolved
        // inline.
        return MenuViewModelFactory(appRegistry, registryRepository, purchaseRepository, bindingDI.directDI.Instance(generic<CountryRepository>(), null))
    }
}
