/*
 * Holds the registry and the seven repositories that a HomeViewModel needs. ViewModelProvider
 * calls create only when its store has no instance for the owner yet.
 */
package com.torrodor.carradio.reloaded.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

/**
 * create ignores modelClass and always builds a HomeViewModel, which takes purchaseRepository
 * last.
 */
@Suppress("UNCHECKED_CAST")
class HomeViewModelFactory(
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val purchaseRepository: PurchaseRepository,
    private val registryRepository: RegistryRepository,
    private val favouriteRepository: FavouriteRepository,
    private val dataSyncRepository: DataSyncRepository,
    private val globalPlaylistRepository: GlobalPlaylistRepository,
    private val lastPlayedCountryStationRepository: LastPlayedCountryStationRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Arguments follow HomeViewModel's parameter order, which differs from this constructor's; for
     * example, registryRepository goes second after countryRepository. A new dependency must be
     * placed by that order; because all the types differ, a misplaced one fails to compile rather
     * than running.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(
            appRegistry,
            countryRepository,
            registryRepository,
            favouriteRepository,
            dataSyncRepository,
            globalPlaylistRepository,
            lastPlayedCountryStationRepository,
            purchaseRepository
        ) as T
    }
}
