/*
 * Feeds the home screen with premium state, a cached country list and background sync of remote
 * data. On construction it observes the purchase state of "premium_pack" and loads countries in a
 * coroutine. Sync methods run repository calls on the IO dispatcher and log any exception through
 * recordFirebaseError instead of rethrowing it. Preference access is passed straight to
 * AppRegistry.
 */
package com.torrodor.carradio.reloaded.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val registryRepository: RegistryRepository,
    private val favouriteRepository: FavouriteRepository,
    private val dataSyncRepository: DataSyncRepository,
    private val globalPlaylistRepository: GlobalPlaylistRepository,
    private val lastPlayedCountryStationRepository: LastPlayedCountryStationRepository,
    purchaseRepository: PurchaseRepository
) : ViewModel() {

    private val _hasPremium: LiveData<Boolean>
    /**
     * Set to the same LiveData instance as _hasPremium, so both always emit the same values.
     */
    val hasPremium: LiveData<Boolean>
    /**
     * Starts false and is only ever set to true, by refreshStations. Nothing in this class resets
     * it.
     */
    val isAsyncDone = MutableLiveData<Boolean>(false)
    /**
     * Stays empty until the init coroutine's addAll runs, so early readers can see no countries.
     */
    var countries: MutableList<Country> = mutableListOf()

    init {
        _hasPremium = purchaseRepository.hasProductObservable("premium_pack")
        hasPremium = _hasPremium
        // viewModelScope cancels this load if the ViewModel is cleared before it finishes.
        viewModelScope.launch {
            countries.addAll(countryRepository.justCountries())
        }
    }

    fun getAllRemoteSettingsToSetLocal(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The five syncs run one after another. If one throws, the rest are skipped. For
            // example, a failure in syncFavoriteStations leaves the playlist and the last played
            // station unsynced.
            try {
                countryRepository.syncStoredCountries(deviceId)
                registryRepository.syncPurchasedSettings(deviceId)
                favouriteRepository.syncFavoriteStations(deviceId)
                globalPlaylistRepository.syncGlobalPlaylist(deviceId)
                lastPlayedCountryStationRepository.syncLastPlayedStation(deviceId)
            } catch (throwable: Exception) {
                recordFirebaseError(throwable)
            }
        }
    }

    /**
     * T is inferred at the call site, and nothing here checks that the stored value has that type.
     */
    fun <T> getAppPreference(key: String): T {
        return appRegistry.getPreference(key)
    }

    fun insertCountry(country: Country, deviceId: String, countryId: String) {
        viewModelScope.launch {
            // Failures are only logged, and the caller gets no signal of success or failure.
            try {
                countryRepository.insertCountry(
                    country, CountrySaveRequest(
                        deviceId = deviceId,
                        countryId = countryId
                    )
                )
            } catch (throwable: Exception) {
                recordFirebaseError(throwable)
            }
        }
    }

    fun refreshStations(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataSyncRepository.syncStationData(deviceId)
                // postValue is used because this runs on an IO thread. It is reached only after
                // syncStationData returns without throwing, so a failed sync leaves isAsyncDone
                // unchanged.
                isAsyncDone.postValue(true)
            } catch (throwable: Exception) {
                recordFirebaseError(throwable)
            }
        }
    }

    fun <T> setAppPreference(key: String, value: T) {
        appRegistry.setPreference(key, value)
    }
}
