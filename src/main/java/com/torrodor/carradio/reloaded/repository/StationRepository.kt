/*
 * Keeps stations in step between the local station store and the remote API. Local reads and
 * writes go straight to the DAOs. Each network fetch catches any exception, reports it through
 * recordFirebaseError and returns an empty list instead of throwing. Marking a station removed
 * writes the local row first and then sends the request to the server, so the local change stands
 * even when the upload fails.
 */
package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.GlobalPlaylistEntityDao
import com.torrodor.carradio.reloaded.database.dao.StationDao
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.RemoveStationRequest
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class StationRepository(
    private val stationDao: StationDao,
    private val globalPlaylistEntityDao: GlobalPlaylistEntityDao,
    private val apiService: ApiService
) {

    suspend fun insertStations(stations: List<Station>) {
        stationDao.insertStation(stations)
    }

    suspend fun getStationsDao(countryId: String): List<Station> {
        return stationDao.getStations(countryId)
    }

    suspend fun getAllStationsDao(): List<Station> {
        return stationDao.getAllStations()
    }

    fun getStationsToObserveDao(ids: List<Int>): LiveData<List<Station>> = stationDao.getStationsToObserve(ids)

    suspend fun getStationDao(stationId: Int): Station? {
        return stationDao.getStation(stationId)
    }

    /**
     * A failed request and an empty server answer both come back as an empty list, so callers
     * can't tell them apart.
     */
    suspend fun getAllStationsNetwork(): List<Station> {
        try {
            return apiService.getAllStations().data
        } catch (e: Exception) {
            recordFirebaseError(e)
        }

        return ArrayList()
    }

    suspend fun getStationsNetwork(countryId: String, deviceId: String): List<Station> {
        try {
            return apiService.getStations(countryId, deviceId).data
        } catch (e: Exception) {
            recordFirebaseError(e)
        }

        return ArrayList()
    }

    suspend fun getGlobalPlaylist(): List<Station> {
        // Reads every global playlist entry, keeps only its stationId and fetches those stations
        // in one DAO query; an empty playlist passes an empty id list.
        return stationDao.getStations(globalPlaylistEntityDao.getAllEntities().map { it.stationId })
    }

    suspend fun deleteStation(stationId: Int) {
        stationDao.deleteStation(stationId)
    }

    suspend fun updateStationRemovedFlag(station: Station, data: RemoveStationRequest) {
        // The local update runs before the device ID check and the network call, so it is kept
        // even if either of them fails.
        stationDao.updateStation(station)

        try {
            // A blank device ID is thrown so it is recorded through the same catch as network
            // failures; in either case the method returns normally.
            if (data.deviceID.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }
            apiService.storeStationWithRemovedFlag(data)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    suspend fun updateWorkingStream(stationId:Int, stream: String) {
        stationDao.updateWorkingStream(stationId, stream)
    }

    suspend fun getAllStationByDevice(deviceId: String): List<Station> {
        try {
            return apiService.getAllStationByDevice(deviceId).data
        } catch (e: Exception) {
            recordFirebaseError(e)
        }

        return ArrayList()
    }
}
