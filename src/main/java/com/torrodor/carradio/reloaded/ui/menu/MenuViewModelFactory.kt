/*
 * Builds MenuViewModel for a ViewModelProvider, handing it the registry and the three repositories
 * held by this factory.
 */
package com.torrodor.carradio.reloaded.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

class MenuViewModelFactory (
    private val appRegistry: AppRegistry,
    private val registryRepository: RegistryRepository,
    private val purchaseRepository: PurchaseRepository,
    private val countryRepository: CountryRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. Every call returns a new MenuViewModel, cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MenuViewModel(
            appRegistry,
            registryRepository,
            purchaseRepository,
            countryRepository) as T
    }
}
