/*
 * Keeps the main screen's app-level state by reading and writing preferences through AppRegistry,
 * saving a chosen country through CountryRepository and starting station syncs through
 * DataSyncRepository. Countries are loaded into a private list when the ViewModel is built, and
 * initAppCountryData looks up ids in that list. The timer and sleep settings come from preferences
 * observed through RegistryRepository, and each one is turned into LiveData with a default for
 * when the preference is missing. Repository calls run in viewModelScope, and any exception they
 * throw is sent to recordFirebaseError instead of reaching the caller.
 */
package com.torrodor.carradio.reloaded.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A ViewModel for MainActivity
 */
class MainActivityViewModel(
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val dataSyncRepository: DataSyncRepository,
    registryRepository: RegistryRepository
) : ViewModel() {

    /**
     * Filled once by the init block and only read afterwards; it stays empty until that coroutine
     * has finished.
     */
    private val countries: MutableList<Country> = mutableListOf()

    // Lifecycle Methods
    // --------------------
    init {
        // Runs on viewModelScope's default main dispatcher, so construction does not wait for the
        // repository to return.
        viewModelScope.launch {
            countries.addAll( countryRepository.justCountries())
        }
    }

    // Public Methods
    // --------------------
    fun <T> getAppPreference(key: String):T {
        // The caller picks T, and the value is returned as that type with no check on what is
        // stored.
        return appRegistry.getPreference(key)
    }

    /**
     * Does nothing if no loaded country matches countryId, which includes calls made before the
     * init load has finished.
     */
    fun initAppCountryData(countryId:String){
        val deviceId = getAppPreference<String>("device_id")
        // Ids are compared as strings, so "42" matches a country whose id is 42.
        val country = countries.firstOrNull { it.id.toString() == countryId }
        if (country != null) {
            viewModelScope.launch {
                try {
                    countryRepository.insertCountry(country, CountrySaveRequest(deviceId, countryId))
                    // These flags are set only after insertCountry returns; if it throws, none of
                    // the three preferences change.
                    setAppPreference("has_favourite_countries", true)
                    setAppPreference("country_id", country.id.toString())
                    setAppPreference("stored_country_id", country.id.toString())

                }catch (e: Exception){
                    e.recordFirebaseError()
                }
            }
        }


    }

    fun checkLastPlayedPreferences() {
        // Writes a placeholder when the stored value is empty so that later reads get a non-empty
        // string.
        if (appRegistry.getPreference<String>("last_played_country").isEmpty()) {
            appRegistry.setPreference("last_played_country", "No LP country")
        }

    }

    fun refreshStations(deviceId: String) {
        // The sync runs on the IO dispatcher, while the other launches here use viewModelScope's
        // default.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataSyncRepository.syncStationData(deviceId)
            }catch (e: Exception){
                e.recordFirebaseError()
            }
        }
    }

    fun <T> setAppPreference(key: String, value: T) {
        appRegistry.setPreference(key, value)
    }



    fun syncCountryFromApi() {
        viewModelScope.launch {
            try {
                // The network lookup only happens when no stored country id exists yet.
                if (getAppPreference<String>("stored_country_id").isBlank()) {
                    val deviceId: String = getAppPreference("device_id")
                    val network = countryRepository.getStoredCountriesNetwork(deviceId)
                    if (network.data.isNotEmpty()) {
                        // Only the first returned entry is kept, so for ids 7 and 12 the stored
                        // value becomes "7".
                        setAppPreference("stored_country_id", network.data[0].id.toString())
                    }
                }
            }catch (e: Exception){
                e.recordFirebaseError()
            }
        }
    }

    // Timer Related Observables
    // -----------------------------------------------------
    private val _timerSwitch: MutableLiveData<String> = registryRepository.getPreferenceToObserve("timer_switch")
        .switchMap { registry ->
            if (registry != null) {
                // Each new emission of the observed preference swaps in a fresh LiveData that
                // holds its value.
                MutableLiveData(registry.preferenceValue)
            } else {
                // A missing timer_switch preference reads as "0".
                MutableLiveData("0")
            }
        } as MutableLiveData<String>
    val timerSwitch: LiveData<String> = _timerSwitch

    // Sleep Timer related options
    // ----------------------------
    private val _periodGroup: LiveData<String> = registryRepository.getPreferenceToObserve("period_group")
        .switchMap { registry ->
            if (registry != null) {
                MutableLiveData(registry.preferenceValue)
            } else {
                // A missing period_group preference falls back to "once".
                MutableLiveData("once")
            }
        }
    val periodGroup: LiveData<String> = _periodGroup


    private val _sleepTime: LiveData<String> = registryRepository.getPreferenceToObserve("sleep_time")
        .switchMap { registry ->
            if (registry != null) {
                MutableLiveData(registry.preferenceValue)
            } else {
                // Sleep and wake-up times have no default, so observers receive null when the
                // preference is missing.
                MutableLiveData<String>(null)
            }
        }
    val sleepTime: LiveData<String> = _sleepTime

    private val _wakeUpTime: LiveData<String> = registryRepository.getPreferenceToObserve("wake_up_time")
        .switchMap { registry ->
            if (registry != null) {
                MutableLiveData(registry.preferenceValue)
            } else {
                MutableLiveData<String>(null)
            }
        }
    val wakeUpTime: LiveData<String> = _wakeUpTime

}
