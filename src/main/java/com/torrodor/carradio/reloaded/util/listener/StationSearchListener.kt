/*
 * Callbacks from StationSearchAdapter rows: a tap, and the add button of a removed station.
 */
package com.torrodor.carradio.reloaded.util.listener

import com.torrodor.carradio.reloaded.model.media.Station

interface StationSearchListener {
    fun onStationItemClick(station: Station, position: Int)

    fun onAddStationClick(station: Station, position: Int)
}
