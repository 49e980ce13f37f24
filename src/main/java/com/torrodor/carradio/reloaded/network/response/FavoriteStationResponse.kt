package com.torrodor.carradio.reloaded.network.response

import com.google.gson.annotations.SerializedName

/**
 * User favorite stations from backend
 */
data class FavoriteStationResponse(
        @SerializedName("station_id")
        val stationId: Int,
        @SerializedName("country_id")
        val countryId: String,
        val position: Int,
        @SerializedName("station_name")
        val stationName: String
)
