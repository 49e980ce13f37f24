/*
 * Builds PremiumPlayerViewModel for a ViewModelProvider from ten dependencies held by this
 * factory. These are the app registry and nine repositories covering stations, playlists,
 * favourites, search, purchases, settings, countries and speed. The factory keeps no other state,
 * and each create call produces a new view model.
 */
package com.torrodor.carradio.reloaded.ui.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.SearchMusicRepository
import com.torrodor.carradio.reloaded.repository.SpeedRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

class PremiumPlayerViewModelFactory(
    private val appRegistry: AppRegistry,
    private val stationRepository: StationRepository,
    private val globalPlaylistRepository: GlobalPlaylistRepository,
    private val favouriteRepository: FavouriteRepository,
    private val lastFavouritePositionRepository: LastFavouritePositionRepository,
    private val searchMusicRepository: SearchMusicRepository,
    private val purchaseRepository: PurchaseRepository,
    private val registryRepository: RegistryRepository,
    private val countryRepository: CountryRepository,
    private val speedRepository: SpeedRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted, and the result is cast to T without a check. The arguments are
     * positional: speedRepository goes seventh here although it is last in this factory's
     * constructor. Any change must therefore follow the parameter order of PremiumPlayerViewModel,
     * not the order in this class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PremiumPlayerViewModel(
            appRegistry,
            stationRepository,
            globalPlaylistRepository,
            favouriteRepository,
            lastFavouritePositionRepository,
            searchMusicRepository,
            speedRepository,
            purchaseRepository,
            registryRepository,
            countryRepository) as T
    }
}
