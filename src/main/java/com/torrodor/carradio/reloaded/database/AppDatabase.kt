/*
 * Declares the Room database at schema version 3, with nine entity tables covering stations,
 * streams, countries, favourites, purchase logs, saved positions, the global playlist and registry
 * preferences, and one DAO accessor for each. The companion's invoke builds the "radioDB" database
 * at most once per process and hands out that same object afterwards. Migrations 1→2 and 2→3 are
 * registered. For any version with no migration path, Room drops and recreates the tables, losing
 * stored data.
 */
package com.torrodor.carradio.reloaded.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrodor.carradio.reloaded.database.dao.CountryDao
import com.torrodor.carradio.reloaded.database.dao.FavouriteDao
import com.torrodor.carradio.reloaded.database.dao.GlobalPlaylistEntityDao
import com.torrodor.carradio.reloaded.database.dao.LastFavouritePositionDao
import com.torrodor.carradio.reloaded.database.dao.LastPlayedCountryStationDao
import com.torrodor.carradio.reloaded.database.dao.PurchaseDao
import com.torrodor.carradio.reloaded.database.dao.RegistryDao
import com.torrodor.carradio.reloaded.database.dao.StationDao
import com.torrodor.carradio.reloaded.database.dao.StreamDao
import com.torrodor.carradio.reloaded.database.migration.MIGRATION_1_2
import com.torrodor.carradio.reloaded.database.migration.MIGRATION_2_3
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.model.media.GlobalPlaylistEntity
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition
import com.torrodor.carradio.reloaded.model.media.LastPlayedCountryStation
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog

/**
 * Changing any listed entity needs this version raised and a matching migration; otherwise the
 * destructive fallback wipes user data. exportSchema is false, so no schema file is written.
 */
@Database(
    entities = [ Station::class, Stream::class, Country::class, Favourite::class, PurchaseLog::class,
                 LastFavouritePosition::class, LastPlayedCountryStation::class, GlobalPlaylistEntity::class,
                 Registry::class
],
    version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun stationDao(): StationDao
    abstract fun streamDao(): StreamDao
    abstract fun countryDao(): CountryDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun purchaseDao(): PurchaseDao
    abstract fun lastFavouritePositionDao(): LastFavouritePositionDao
    abstract fun lastPlayedCountryStationDao(): LastPlayedCountryStationDao
    abstract fun globalPlaylistEntityDao(): GlobalPlaylistEntityDao
    abstract fun registryDao(): RegistryDao


    companion object {

        /**
         * Volatile makes a value stored under the lock visible to the unsynchronized first read in
         * other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        // Double-checked locking so only one database instance is ever built
        operator fun invoke(context: Context) = instance ?: synchronized(this) {
            // Only the context of the first call is used; later calls get the stored instance and
            // ignore their argument.
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Room chains the registered migrations: a version 1 file runs MIGRATION_1_2 and then
         * MIGRATION_2_3. A file at a version with no path, such as a downgrade, is rebuilt empty.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context,
                AppDatabase::class.java, "radioDB")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()

    }

}
