package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.CountryDao
import com.torrodor.carradio.reloaded.model.media.Countries
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.handleDeviceNotFoundError
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

/**
 * Local database writes always run first. Server calls that fail are recorded and never rethrown.
 */
class CountryRepository(
    private val countryDao: CountryDao,
    private val apiService: ApiService
) {

    suspend fun deleteCountry(country: Country, deviceId: String) {
        // Always delete locally
        countryDao.deleteCountry(country)
        // Just log network transaction errors with Firebase
        try {
            // The local row is already gone at this point. A blank ID is thrown only to be
            // recorded below, leaving the server copy in place.
            if (deviceId.isNotBlank()) {
                apiService.deleteStoredCountry(deviceId, country.id.toString())
            } else {
                // Properly handle blank-valued `deviceId` parameter
                throw (CarRadioException("Device ID hasn't been set"))
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    /**
     * Get a list of countries from our own database
     * [Returned] list of countries from the local database
     */
    suspend fun getCountriesDao(): List<Country> {
        return countryDao.getCountries()
    }

    /**
     * Get specific country from local database.
     * [Returned]: The specified Country
     */
    suspend fun getCountryDao(id: Int): Country? {
        return countryDao.getCountry(id)
    }

    // Locally stored countries, to be observed for changes
    fun getCountriesToObserveDao(): LiveData<List<Country>> {
        return countryDao.getCountriesToObserve()
    }

    /**
     * Get the names of _all_ countries from the network
     * [Return]: List of country names
     */
    suspend fun listCountryNames(): List<String> {
        // Just log network transaction errors with Firebase
        try {
            val allCountries = apiService.getAllCountries().data
            val countryNames = mutableListOf<String>()
            allCountries.forEach {
                countryNames.add(it.countryName)
            }
            return countryNames
        } catch (e: Exception) {
            recordFirebaseError(e)
            // Callers cannot tell a network failure from a server that has no countries.
            return mutableListOf()
        }
    }

    suspend fun justCountries(): List<Country> {
        // Just log network transaction errors with Firebase
        try {
            return apiService.getAllCountries().data
        } catch (e: Exception) {
            recordFirebaseError(e)
            return mutableListOf()
        }
    }

    /**
     * Get user specific selected countries
     * @param deviceId user's unique identifier
     * [Returned] Country[] (or default return just a blank list)
     */
    suspend fun getStoredCountriesNetwork(deviceId: String): Countries {
        // Network errors are passed to the device-not-found handler
        try {
            val storedCountries = apiService.getStoredCountries(deviceId)
            // An empty result is replaced by a new empty Countries, so callers always get a
            // non-null list.
            return if (storedCountries.data.isNotEmpty()) storedCountries else Countries(mutableListOf())
        } catch (ex: Exception) {
            handleDeviceNotFoundError(ex)
            return Countries(mutableListOf())
        }
    }

    /**
     * Get _all_ country objects from the network that have at least one station.
     * [Returned]: List of countries
     */
    suspend fun getAllCountries(): List<Country> {
        // Just log network transaction errors with Firebase
        try {
            val result = mutableListOf<Country>()
            // A set, so many stations in one country count once and lookups stay cheap.
            val stationsFilter = mutableSetOf<String>()
            // 1. Get all country objects
            val countries = apiService.getAllCountries().data
            // 2. Get all station objects
            val stations = apiService.getAllStations().data
            stations.forEach {
                stationsFilter.add(it.countryId)
            }
            // 3. Filter out countries that don't have any stations
            countries.forEach {
                // Station country IDs are strings, so the numeric country ID is compared as text.
                // For example, country 5 is kept only if some station has countryId "5".
                if (stationsFilter.contains(it.id.toString()))
                    result.add(it)
            }
            return result
        } catch (e: Exception) {
            recordFirebaseError(e)
            return mutableListOf()
        }
    }

    /**
     * Inserts the country into the local database, then stores it
     * on the network server. Network errors are only logged.
     */
    suspend fun insertCountry(country: Country, data: CountrySaveRequest) {
        // Always insert locally
        countryDao.insertCountry(country)
        // Just log network transaction errors with Firebase
        try {
            // As in deleteCountry, the local insert stands even when the server store is skipped
            // or fails.
            if (data.deviceId.isNotBlank()) {
                apiService.storeCountry(data)
            } else {
                // Properly handle blank-valued `deviceId` parameter
                throw (CarRadioException("Device ID hasn't been set"))
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    suspend fun syncStoredCountries(deviceId: String) {
        // Just log network transaction errors with Firebase
        try {
            // getStoredCountriesNetwork catches its own errors and returns an empty list, so a
            // failed fetch inserts nothing. This catch only sees local database failures.
            val data = getStoredCountriesNetwork(deviceId)
            // Rows are only inserted, never removed, so countries deleted on the server stay in
            // the local table.
            data.data.forEach {
                // This method updates local database with contents of `storedCountries`
                countryDao.insertCountry(it)
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }
}
