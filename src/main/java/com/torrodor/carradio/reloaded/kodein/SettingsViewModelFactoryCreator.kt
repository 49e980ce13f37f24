/*
 * Resolves RegistryRepository, AppRegistry and PurchaseRepository untagged from the container and
 * builds a SettingsViewModelFactory from them.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.ui.settings.SettingsViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Builds a SettingsViewModelFactory from the instances bound in the DI container.
internal object SettingsViewModelFactoryCreator : (NoArgBindingDI<Any>) -> SettingsViewModelFactory {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): SettingsViewModelFactory {
        // Unlike the menu factory, this constructor takes RegistryRepository before AppRegistry,
        // and the fetch order mirrors that.
        val registryRepository = bindingDI.directDI.Instance(generic<RegistryRepository>(), null)
        val appRegistry = bindingDI.directDI.Instance(generic<AppRegistry>(), null)
        // PurchaseRepository is resolved inline as the third argument; a missing binding for any
        // of the three makes Kodein throw rather than pass null.
        return SettingsViewModelFactory(registryRepository, appRegistry, bindingDI.directDI.Instance(generic<PurchaseRepository>(), null))
    }
}
