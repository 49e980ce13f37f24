/*
 * Room access to the stream table, providing bulk insert that keeps existing rows, reads for one
 * station or all streams, and delete by stream id.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.IGNORE
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.Stream

@Dao
interface StreamDao {

    /**
     * Streams whose primary key already exists are skipped, not overwritten.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertStream(streams: List<Stream>)

    @Query("SELECT * FROM stream WHERE stationId = :stationId")
    suspend fun getStreams(stationId: String): List<Stream>

    @Query("SELECT * FROM stream")
    suspend fun getAllStreams(): List<Stream>

    /**
     * Returns every stream of the station, not only working ones, with the highest status first
     * and ties broken by loginfo descending.
     */
    @Query("SELECT * FROM stream WHERE stationId = :stationId ORDER BY status DESC, loginfo DESC")
    suspend fun getActiveStreams(stationId: String): List<Stream>

    @Query("DELETE FROM stream WHERE id = :streamId")
    suspend fun deleteStream(streamId: Int)
}
