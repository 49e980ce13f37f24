/*
 * Keeps the last-played station for each country in a local table and mirrors it to a remote API.
 * insert writes the row locally, then pushes the request to the server. Any server failure,
 * including a blank device ID, is recorded and swallowed, so the local row stands.
 * syncLastPlayedStation works the other way: it pulls the server's record for a device and writes
 * it into the same table. When that fetch yields null, nothing is written.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.database.dao.LastPlayedCountryStationDao
import com.torrodor.carradio.reloaded.model.media.LastPlayedCountryStation
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.LastPlayedStationRequest
import com.torrodor.carradio.reloaded.network.response.LastPlayedStationData
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.handleDeviceNotFoundError
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class LastPlayedCountryStationRepository(
    private val lastPlayedCountryStationDao: LastPlayedCountryStationDao,
    private val apiService: ApiService
) {

    private suspend fun getLastPlayedStation(deviceId: String): LastPlayedStationData? {
        return try {
            apiService.getLastPlayedStation(deviceId)
        } catch (e: Exception) {
            // Any fetch failure is handed to handleDeviceNotFoundError and becomes null, so
            // callers never see an exception from the network call itself.
            handleDeviceNotFoundError(e)
            null
        }
    }

    suspend fun find(countryId: String): LastPlayedCountryStation? =
        lastPlayedCountryStationDao.find(countryId)

    suspend fun insert(
        lastPlayedCountryStation: LastPlayedCountryStation,
        data: LastPlayedStationRequest
    ) {
        // The local insert sits before and outside the try, so an exception here propagates and
        // the remote store is never attempted.
        lastPlayedCountryStationDao.insert(lastPlayedCountryStation)

        try {
            // A blank device ID is raised as an exception so it takes the same recording path as
            // network errors and no request is sent.
            if (data.deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }

            apiService.storeLastPlayedStation(data)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    suspend fun syncLastPlayedStation(deviceId: String) {
        try {
            // A null result from the fetch skips the block, leaving the local table unchanged.
            getLastPlayedStation(deviceId)?.let {
                val station = LastPlayedCountryStation(
                    countryId = it.data.countryId,
                    stationId = it.data.stationId
                )

                lastPlayedCountryStationDao.insert(station)
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

}
