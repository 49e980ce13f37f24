/*
 * Key-value preference store on the registry table, where a row with the same primary key is
 * replaced on insert. A key is read either once or as LiveData, and is null when absent.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrodor.carradio.reloaded.model.preferences.Registry

@Dao
interface RegistryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreference(pref: Registry)

    /**
     * Neither suspend nor LiveData, so it blocks the calling thread; Room refuses such queries on
     * the main thread by default, and the builder does not enable them.
     */
    @Query("SELECT * FROM registry WHERE preferenceKey = :prefKey LIMIT 1")
    fun getPreference(prefKey: String): Registry?

    @Query("SELECT * FROM registry WHERE preferenceKey = :prefKey LIMIT 1")
    fun getPreferenceToObserve(prefKey: String): LiveData<Registry?>

}
