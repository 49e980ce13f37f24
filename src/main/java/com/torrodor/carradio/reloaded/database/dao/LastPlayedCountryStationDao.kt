/*
 * Saves and looks up the last played station for each country. A row with the same primary key is
 * overwritten on insert.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.LastPlayedCountryStation

@Dao
interface LastPlayedCountryStationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lastPlayedCountryStation: LastPlayedCountryStation)

    /**
     * countryId is matched against the id column. Null when no row exists.
     */
    @Query("SELECT * FROM LastPlayedCountryStation WHERE id = :countryId LIMIT 1")
    suspend fun find(countryId: String): LastPlayedCountryStation?
}
