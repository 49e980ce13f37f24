/*
 * Keeps favourite stations in a local database and mirrors additions and deletions to a remote
 * API. Each write changes the DAO first and then calls the API inside a try block, so the local
 * change stays even if the device ID is blank or the request fails. Those failures are recorded
 * and never rethrown. Syncing fetches the remote list and inserts each entry locally. Reads come
 * only from the DAO.
 */
package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.FavouriteDao
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.response.FavoriteStationsData
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.handleDeviceNotFoundError
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class FavouriteRepository(
    private val favouriteDao: FavouriteDao,
    private val apiService: ApiService
) {
    suspend fun deleteFavourite(
        favourite: Favourite,
        deviceId: String,
        position: Int,
        stationId: Int,
        countryId: String
    ) {
        // The local delete runs before the blank-ID check, so the row is removed even when the
        // server is never contacted.
        favouriteDao.deleteFavourite(favourite)
        try {
            if (deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }
            apiService.deleteFavoriteStation(deviceId, position, stationId, countryId)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    /**
     * Removes the local row by station ID only; the server is not told.
     */
    suspend fun deleteFavouriteDao(stationId: Int) {
        favouriteDao.deleteFavourite(stationId)
    }

    suspend fun getFavourites(countryId: String): List<Favourite> {
        return favouriteDao.getFavourites(countryId)
    }

    fun getFavouritesToObserve(countryId: String): LiveData<List<Favourite>> {
        return favouriteDao.getFavouritesToObserve(countryId)
    }

    suspend fun insertFavourite(
        favourite: Favourite,
        data: FavoriteStationRequest
    ) {
        // Same order as deleteFavourite: the local insert happens even if the remote store fails.
        favouriteDao.insertFavourite(favourite)
        try {
            if (data.deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }
            apiService.storeFavoriteStation(data)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    suspend fun syncFavoriteStations(deviceId: String) {
        try {
            val response = getFavoriteStations(deviceId)
            // Only inserts; local rows missing from the remote list are left in place.
            response.data.forEach { favourite ->
                val favouriteRecord = Favourite(
                    favourite.countryId,
                    favourite.stationId,
                    favourite.stationName,
                    favourite.position
                )
                favouriteDao.insertFavourite(favouriteRecord)
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }


    /**
     * Any fetch error is passed to handleDeviceNotFoundError and then becomes an empty list, so
     * syncFavoriteStations inserts nothing.
     */
    private suspend fun getFavoriteStations(deviceId: String): FavoriteStationsData {
        try {
            return apiService.getFavoriteStations(deviceId)
        } catch (e: Exception) {
            handleDeviceNotFoundError(e)
            return FavoriteStationsData(data = arrayListOf())
        }
    }

}
