/*
 * Stores and reads the saved favourite position for each playlist country. Saving again replaces
 * the row with the same primary key, so only the latest value is kept.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition

@Dao
interface LastFavouritePositionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lastFavouritePosition: LastFavouritePosition)

    /**
     * Null for a country with no saved position.
     */
    @Query("SELECT * FROM LastFavouritePosition WHERE playlistCountryId = :countryId LIMIT 1")
    suspend fun find(countryId: String): LastFavouritePosition?

}
