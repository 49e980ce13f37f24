package com.torrodor.carradio.reloaded.network.response

import com.google.gson.annotations.SerializedName

/**
 * Global playlist
 */
data class GlobalPlaylistResponse(
        @SerializedName("country_id")
        val countryId: String,
        @SerializedName("station_id")
        val stationId: Int
)
