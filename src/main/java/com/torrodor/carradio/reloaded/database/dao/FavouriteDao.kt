/*
 * Room access to favourites, grouped by the favouritePlaylistType column, which callers pass as
 * countryId. Lists come back in ascending `order`.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.Favourite

@Dao
interface FavouriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavourite(favourite: Favourite)

    @Delete
    suspend fun deleteFavourite(favourite: Favourite)

    /**
     * Removes the station's favourite rows in every playlist type, not just one.
     */
    @Query("DELETE FROM favourite WHERE stationId = :stationId")
    suspend fun deleteFavourite(stationId: Int)

    /**
     * `order` is quoted because it is an SQL keyword; the column sets the display sequence within
     * one playlist type.
     */
    @Query("SELECT * FROM favourite WHERE favouritePlaylistType = :countryId ORDER BY `order` ASC")
    suspend fun getFavourites(countryId: String): List<Favourite>

    @Query("SELECT * FROM favourite WHERE favouritePlaylistType = :countryId ORDER BY `order` ASC")
    fun getFavouritesToObserve(countryId: String): LiveData<List<Favourite>>

}
