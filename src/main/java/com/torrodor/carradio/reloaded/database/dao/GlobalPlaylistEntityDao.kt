/*
 * Room access to the global playlist table: upsert, delete by entity, and reading all rows once or
 * as LiveData that re-emits whenever the table changes.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.GlobalPlaylistEntity

@Dao
interface GlobalPlaylistEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGlobalPlaylistEntity(entity: GlobalPlaylistEntity)

    @Delete
    suspend fun deleteGlobalPlaylistEntity(entity: GlobalPlaylistEntity)

    /**
     * No ORDER BY, so callers must not rely on row order.
     */
    @Query("SELECT * FROM GlobalPlaylistEntity")
    suspend fun getAllEntities(): List<GlobalPlaylistEntity>

    @Query("SELECT * FROM GlobalPlaylistEntity")
    fun getAllEntitiesToObserve(): LiveData<List<GlobalPlaylistEntity>>
}
