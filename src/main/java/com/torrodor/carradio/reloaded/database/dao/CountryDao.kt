/*
 * Room access to the Country table, offering an upsert by primary key, a lookup by id, and the
 * name-sorted list. The list comes either as a one-off suspend read or as LiveData that re-emits
 * on table changes.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.media.Country

@Dao
interface CountryDao {

    /**
     * REPLACE overwrites a row that shares the primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountry(country: Country)

    @Query("SELECT * FROM Country WHERE id = :id")
    suspend fun getCountry(id: Int): Country

    @Query("SELECT * FROM Country ORDER BY name ASC")
    suspend fun getCountries(): List<Country>

    @Query("SELECT * FROM Country ORDER BY name ASC")
    fun getCountriesToObserve(): LiveData<List<Country>>

    @Delete
    suspend fun deleteCountry(country: Country)
}
