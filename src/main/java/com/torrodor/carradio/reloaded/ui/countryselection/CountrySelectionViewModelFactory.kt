/*
 * Builds CountrySelectionViewModel with its four dependencies, which the default
 * NewInstanceFactory cannot supply because the view model has no no-argument constructor. create
 * ignores modelClass and always returns this view model, with the unchecked cast to T suppressed.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

@Suppress("UNCHECKED_CAST")
class CountrySelectionViewModelFactory(
    private val registryRepository: RegistryRepository,
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val stationRepository: StationRepository
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CountrySelectionViewModel(registryRepository, appRegistry, countryRepository, stationRepository) as T
    }
}
