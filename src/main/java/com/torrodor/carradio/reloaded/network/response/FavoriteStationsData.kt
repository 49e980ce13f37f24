package com.torrodor.carradio.reloaded.network.response

/**
 * User favorite stations from backend
 */
data class FavoriteStationsData(val data: List<FavoriteStationResponse>)
