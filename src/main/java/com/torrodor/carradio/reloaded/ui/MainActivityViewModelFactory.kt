/*
 * Builds MainActivityViewModel from four dependencies that are passed in once and reused for each
 * instance it creates.
 */
package com.torrodor.carradio.reloaded.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

class MainActivityViewModelFactory(
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val dataSyncRepository: DataSyncRepository,
    private val registryRepository: RegistryRepository
    ): ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, so this factory is only correct when it is asked
        // for MainActivityViewModel.
        return MainActivityViewModel(appRegistry, countryRepository, dataSyncRepository, registryRepository) as T
    }
}
