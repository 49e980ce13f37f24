/*
 * Wraps stream storage: local reads, inserts and deletes pass straight to StreamDao, and the one
 * network fetch goes through ApiService. Streams are looked up here by a String station ID.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.database.dao.StreamDao
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class StreamRepository(
    private val streamDao: StreamDao,
    private val apiService: ApiService
) {

    suspend fun insertStream(streams: List<Stream>) {
        streamDao.insertStream(streams)
    }

    suspend fun getStreams(stationId: String): List<Stream> {
        return streamDao.getStreams(stationId)
    }

    suspend fun getActiveStreams(stationId: String): List<Stream> {
        return streamDao.getActiveStreams(stationId)
    }

    suspend fun getAllStreams(): List<Stream> {
        return streamDao.getAllStreams()
    }

    /**
     * Any exception from the API call is recorded and swallowed, which leaves an empty list that
     * looks the same as a server with no streams.
     */
    suspend fun getAllStreamsNetwork(): List<Stream> {
        try {
            return apiService.getAllStreams().data
        } catch (e: Exception) {
            recordFirebaseError(e)
        }

        return ArrayList()
    }


    suspend fun deleteStream(streamId: Int) {
        streamDao.deleteStream(streamId)
    }
}
