/*
 * Builds SearchDialogViewModel instances for a ViewModelProvider, passing each one the AppRegistry
 * and StationRepository held by this factory.
 */
package com.torrodor.carradio.reloaded.ui.searchDialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

class SearchDialogViewModelFactory(private val appRegistry: AppRegistry, private val stationRepository: StationRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun<T: ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so each call makes a new SearchDialogViewModel and casts it to
        // whatever T was requested.
        return SearchDialogViewModel(appRegistry, stationRepository) as T
    }
}
