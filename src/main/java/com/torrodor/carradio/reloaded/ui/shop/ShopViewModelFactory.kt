/*
 * Builds ShopViewModel instances for a ViewModelProvider, passing on the two repositories the
 * factory holds.
 */
package com.torrodor.carradio.reloaded.ui.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository

class ShopViewModelFactory(
    private val registryRepository: RegistryRepository,
    private val purchaseRepository: PurchaseRepository,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request yields a ShopViewModel, and the unchecked
        // cast lets it be returned as T.
        return ShopViewModel(registryRepository, purchaseRepository) as T
    }
}
