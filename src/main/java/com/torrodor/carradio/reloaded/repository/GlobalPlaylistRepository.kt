/*
 * Keeps a local table of global playlist entries in step with a remote API for one device. Inserts
 * and deletes change the local table first and then call the server; any server error is recorded
 * and swallowed, so the local change stays. syncGlobalPlaylist pulls the server list and inserts
 * each entry locally, but it never removes local rows. Callers can read the table once or observe
 * it as LiveData.
 */
package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.GlobalPlaylistEntityDao
import com.torrodor.carradio.reloaded.model.media.GlobalPlaylistEntity
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.GlobalPlaylistRequest
import com.torrodor.carradio.reloaded.network.response.GlobalPlaylistData
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.handleDeviceNotFoundError
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class GlobalPlaylistRepository(
    private val globalPlaylistEntityDao: GlobalPlaylistEntityDao,
    private val apiService: ApiService
) {
    /**
     * On any fetch error this passes the exception to handleDeviceNotFoundError and returns an
     * empty list instead of throwing, so sync then inserts nothing.
     */
    private suspend fun getGlobalPlaylist(deviceId: String): GlobalPlaylistData {
        try {
            val data = apiService.getGlobalPlaylist(deviceId)
            if (data.data.isEmpty()) {
                return GlobalPlaylistData(ArrayList())
            } else {
                return data
            }
        } catch (e: Exception) {
            handleDeviceNotFoundError(e)
            return GlobalPlaylistData(ArrayList())
        }
    }

    suspend fun deleteGlobalPlaylistEntity(
        entity: GlobalPlaylistEntity,
        deviceId: String,
        countryId: String,
        stationId: Int
    ) {
        // The local delete runs before the remote call and does not depend on it, so the entry
        // disappears locally even when the server request fails.
        globalPlaylistEntityDao.deleteGlobalPlaylistEntity(entity)
        try {
            // A blank device ID skips the server call; the exception is caught just below and only
            // recorded.
            if (deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }
            apiService.deleteGlobalPlaylist(deviceId, countryId, stationId)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    /**
     * Deletes locally only, without notifying the server.
     */
    suspend fun deleteGlobalPlaylistEntityDao(entity: GlobalPlaylistEntity) {
        globalPlaylistEntityDao.deleteGlobalPlaylistEntity(entity)
    }

    suspend fun getAllEntities(): List<GlobalPlaylistEntity> {
        return globalPlaylistEntityDao.getAllEntities()
    }

    fun getAllEntitiesToObserve(): LiveData<List<GlobalPlaylistEntity>> {
        return globalPlaylistEntityDao.getAllEntitiesToObserve()
    }

    suspend fun insertGlobalPlaylistEntity(entity: GlobalPlaylistEntity, data: GlobalPlaylistRequest) {
        // As with delete, the local insert stands even if storing on the server fails.
        globalPlaylistEntityDao.insertGlobalPlaylistEntity(entity)
        try {
            if (data.deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }
            apiService.storeGlobalPlaylist(data)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    /**
     * Only adds rows from the server: local entries the server no longer lists remain.
     */
    suspend fun syncGlobalPlaylist(deviceId: String) {
        try {
            val data = getGlobalPlaylist(deviceId)
            data.data.forEach { globalPlaylist ->
                val entity = GlobalPlaylistEntity(globalPlaylist.countryId, globalPlaylist.stationId)
                globalPlaylistEntityDao.insertGlobalPlaylistEntity(entity)
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }
}
