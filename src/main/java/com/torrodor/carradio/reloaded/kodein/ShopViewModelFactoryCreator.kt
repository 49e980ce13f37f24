/*
 * Kodein creator that resolves RegistryRepository and PurchaseRepository. It then builds a
 * ShopViewModelFactory from them, in that order, every time a provider binding invokes it.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.ui.shop.ShopViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Resolves the repositories from the DI container and creates a new ShopViewModelFactory.
internal object ShopViewModelFactoryCreator: (NoArgBindingDI<*>) -> ShopViewModelFactory {

    override operator fun invoke(it: NoArgBindingDI<*>): ShopViewModelFactory {
        // A null tag means the untagged binding. A missing binding throws before the purchase
        // repository is looked up.
        val registryRepository: RegistryRepository = it.directDI.Instance(generic<RegistryRepository>(), null)
        val purchaseRepository: PurchaseRepository = it.directDI.Instance(generic<PurchaseRepository>(), null)
        // Registry repository first, purchase repository second.
        return ShopViewModelFactory(registryRepository, purchaseRepository)
    }
}
