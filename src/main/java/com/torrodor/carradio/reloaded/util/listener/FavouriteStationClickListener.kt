/*
 * Callbacks for a tap and a long press on a favourite station, with its row position.
 */
package com.torrodor.carradio.reloaded.util.listener

import com.torrodor.carradio.reloaded.model.media.Favourite

interface FavouriteStationClickListener {
    fun onFavouriteStationItemClick(favourite: Favourite, position: Int)

    fun onFavouriteStationLongClick(favourite: Favourite, position: Int)
}
