/*
 * Room access to the station table. It covers bulk insert that keeps existing rows, full-row
 * update, and reads by country, by id or by id list, all sorted by name. It can also write just
 * the working-stream column or delete by id.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.IGNORE
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.torrodor.carradio.reloaded.model.media.Station

@Dao
interface StationDao {

    /**
     * IGNORE skips stations whose primary key already exists, so stored rows, including
     * streamWorking, survive a re-import; use updateStation to change them.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertStation(stations: List<Station>)

    /**
     * Update matches rows by primary key and does nothing if no row exists.
     */
    @Update(onConflict = REPLACE)
    suspend fun updateStation(station: Station)

    @Query("SELECT * FROM station ORDER BY stationName ASC")
    suspend fun getAllStations(): List<Station>

    /**
     * The countryId argument is compared with stationCountryCode.
     */
    @Query("SELECT * FROM station WHERE stationCountryCode = :countryId ORDER BY stationName ASC")
    suspend fun getStations(countryId: String): List<Station>

    @Query("SELECT * FROM station WHERE stationId = :stationId LIMIT 1")
    suspend fun getStation(stationId: Int): Station?

    @Query("SELECT * FROM station WHERE stationId IN (:ids) ORDER BY stationName ASC")
    suspend fun getStations(ids: List<Int>): List<Station>

    /**
     * Same query as the suspend variant, but re-emits whenever the station table changes.
     */
    @Query("SELECT * FROM station WHERE stationId IN (:ids) ORDER BY stationName ASC")
    fun getStationsToObserve(ids: List<Int>): LiveData<List<Station>>

    /**
     * Touches only streamWorking, leaving the rest of the row unchanged.
     */
    @Query("UPDATE station SET streamWorking = :stream WHERE stationId = :stationId")
    suspend fun updateWorkingStream(stationId: Int, stream: String)

    @Query("DELETE FROM station WHERE stationId = :stationId")
    suspend fun deleteStation(stationId: Int)

}
