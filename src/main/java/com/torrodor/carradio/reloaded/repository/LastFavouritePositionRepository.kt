/*
 * Reads and stores the last favourite position for each country ID by passing calls straight to
 * LastFavouritePositionDao, with no caching or checks.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.database.dao.LastFavouritePositionDao
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition

class LastFavouritePositionRepository(private val lastFavouritePositionDao: LastFavouritePositionDao) {
    /**
     * The nullable result lets callers handle a country with no stored position.
     */
    suspend fun find(countryId: String) : LastFavouritePosition? {
        return lastFavouritePositionDao.find(countryId)
    }

    suspend fun insert(lastFavouritePosition: LastFavouritePosition) {
        lastFavouritePositionDao.insert(lastFavouritePosition)
    }
}
