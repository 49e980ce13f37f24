/*
 * Room applies these steps in version order, so a version 1 database passes through both before it
 * opens. Room then checks every table against the version 3 entities, so column names, types, NOT
 * NULL and keys must match them exactly.
 */
package com.torrodor.carradio.reloaded.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * No schema of versions 1 and 2 is kept, so these migrations assume what the code implies about
 * them: version 2 added the registry table of synced settings, and version 3 added the global
 * playlist and the last played station of each playlist. Each step creates the new tables exactly
 * as version 3 declares them and keeps every other table and its rows.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `registry` (`preferenceKey` TEXT NOT NULL, `preferenceValue` TEXT NOT NULL, PRIMARY KEY(`preferenceKey`))")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The key is the pair, so one station id may appear under several countries but each pair
        // only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalPlaylistEntity` (`countryId` TEXT NOT NULL, `stationId` INTEGER NOT NULL, PRIMARY KEY(`countryId`, `stationId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastPlayedCountryStation` (`id` TEXT NOT NULL, `stationId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
