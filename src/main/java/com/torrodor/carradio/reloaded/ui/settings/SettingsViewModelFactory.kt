/*
 * Creates SettingsViewModel instances from the three repositories passed to its constructor, for
 * use with ViewModelProvider.
 */
package com.torrodor.carradio.reloaded.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

class SettingsViewModelFactory(
    private val registryRepository: RegistryRepository,
    private val appRegistry: AppRegistry,
    private val purchaseRepository: PurchaseRepository,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: a SettingsViewModel is returned for any request and cast to T
        // without a check.
        return SettingsViewModel(registryRepository, appRegistry, purchaseRepository) as T
    }
}
