/*
 * Supplies a ViewModelProvider with a station request ViewModel that is built from its two
 * repositories.
 */
package com.torrodor.carradio.reloaded.ui.stationrequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.ExtensionRepository

class StationRequestViewModelFactory(
    private val countryRepository: CountryRepository,
    private val extensionRepository: ExtensionRepository,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: a StationRequestViewModel is built for any class asked for,
        // with the repositories in the order its constructor takes them.
        return StationRequestViewModel(extensionRepository, countryRepository) as T
    }
}
