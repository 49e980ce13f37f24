/*
 * Backs the country selection screen by exposing LiveData for the stored countries, the stored
 * stations, the observed favourite countries and two registry preferences (clock visibility and
 * selected skin). Marking or removing a favourite runs in viewModelScope: it saves or deletes the
 * country through CountryRepository with the stored device ID, then updates the "country_id" and
 * "playing_country_id" entries in AppRegistry. When the playing country changes, RadioService is
 * told that its root children changed, so media browser clients reload the root. Removing the
 * playing country also pauses playback through the application's radio service connection.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.torrodor.carradio.reloaded.CarRadioApplication
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountrySelectionViewModel(
    registryRepository: RegistryRepository,
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val stationRepository: StationRepository
) : ViewModel() {

    private var selectedSkin: LiveData<String>
    private var clockVisibility: LiveData<String>

    /**
     * The liveData builder runs this block on the IO dispatcher once the LiveData gets an active
     * observer, and emits the single list it reads.
     */
    private var countryList = liveData(Dispatchers.IO) {
        val dataFromDb = countryRepository.getAllCountries()
        emit(dataFromDb)
    }

    private var stationListFromDb = liveData(Dispatchers.IO) {
        val dataFromDb = stationRepository.getAllStationsDao()
        emit(dataFromDb)
    }

    // Observe Changes to favourite countries
    private val favouriteCountries: LiveData<List<Country>> =
        countryRepository.getCountriesToObserveDao()

    init {
        // switchMap swaps in a new mapped LiveData each time the observed registry entry changes,
        // so a missing entry gives a default instead of null.
        clockVisibility = registryRepository.getPreferenceToObserve("show_clock")
            .switchMap(ClockVisibilitySwitchMap()::apply)

        selectedSkin = registryRepository.getPreferenceToObserve("selected_skin")
            .switchMap(SelectedSkinSwitchMap()::apply)
    }

    fun getClockVisibility(): LiveData<String> {
        return clockVisibility
    }

    // Observe Favourite Countries
    fun getFavouriteCountries(): LiveData<List<Country>> {
        return favouriteCountries
    }

    fun getCountryList(): LiveData<List<Country>> {
        return countryList
    }

    fun setCountryList(countries: LiveData<List<Country>>) {
        // Observers attached to the previous LiveData stay on it, so callers must observe again
        // after replacing it.
        countryList = countries
    }

    fun getSelectedSkin(): LiveData<String> {
        return selectedSkin
    }

    fun getStationListFromDb(): LiveData<List<Station>> {
        return stationListFromDb
    }

    fun setStationListFromDb(stations: LiveData<List<Station>>) {
        stationListFromDb = stations
    }

    // Get app preference
    fun <T> getAppPreference(key: String): T {
        // T is chosen at each call site, for example String for "device_id" and "country_id".
        return appRegistry.getPreference(key)
    }

    fun <T> setAppPreference(key: String, value: T) {
        appRegistry.setPreference(key, value)
    }

    // Marks a favourite
    fun markAsFavourite(country: Country) {
        // Each helper launches its own child coroutine, so the repository inserts are not awaited
        // before the preference check below.
        viewModelScope.launch {
            handleFirstCountrySelection(country)
            handleCountrySelection(country)

            // Update playing country as necessary
            val currentCountryID = getAppPreference<String>("country_id")
            val playingCountryID = getAppPreference<String>("playing_country_id")
            // Both IDs are empty on a fresh start or after removeFavourite cleared them for the
            // playing country, so the newly marked country becomes current and playing.
            if (currentCountryID.isEmpty() && playingCountryID.isEmpty()) {
                appRegistry.setPreference("playing_country_id", country.id.toString())
                appRegistry.setPreference("country_id", country.id.toString())
                RadioService.serviceInstance.notifyChildrenChanged("root_id")
            }
        }
    }

    // Remove a favourite
    fun removeFavourite(country: Country) {
        viewModelScope.launch {
            handleRemoveCountry(country)

            // Ensure that the removed country is not playing. If it is, pause and remove.
            val currentlyPlayingCountry = getAppPreference<String>("playing_country_id")
            // IDs are compared as strings, for example a country with id 12 matches a stored "12".
            if (currentlyPlayingCountry == country.id.toString()) {
                // Clearing both IDs to empty lets the next markAsFavourite pick a new playing
                // country.
                appRegistry.setPreference("playing_country_id", "")
                appRegistry.setPreference("country_id", "")

                // Pause the player and refresh the media browser root.
                CarRadioApplication.appInstance.radioServiceConnection.transportControls.pause()
                RadioService.serviceInstance.notifyChildrenChanged("root_id")
            }
        }
    }

    /**
     * The device ID is read before the launch, and the delete runs in its own coroutine, so the
     * caller goes on to the preference check without waiting for it.
     */
    private fun handleRemoveCountry(country: Country) {
        val deviceID = getAppPreference<String>("device_id")
        viewModelScope.launch {
            countryRepository.deleteCountry(country, deviceID)
        }
    }

    private fun handleCountrySelection(country: Country) {
        val countryID = country.id.toString()
        val deviceID = getAppPreference<String>("device_id")
        viewModelScope.launch {
            countryRepository.insertCountry(
                country,
                CountrySaveRequest(deviceID, countryID)
            )
        }
    }

    private fun handleFirstCountrySelection(country: Country) {
        // An empty "stored_country_id" means no country has been recorded yet, and this branch
        // runs only in that case.
        val hasStoredCountry = getAppPreference<String>("stored_country_id").isNotEmpty()
        if (!hasStoredCountry) {
            val countryID = country.id.toString()
            val deviceID = getAppPreference<String>("device_id")
            viewModelScope.launch {
                countryRepository.insertCountry(
                    country,
                    CountrySaveRequest(deviceID, countryID)
                )
            }
            // The two preferences are written right away, while the insert launched above may
            // still be running, so the next call already skips this branch.
            setAppPreference("has_favourite_countries", true)
            setAppPreference("stored_country_id", countryID)
        }
    }
}
