package com.torrodor.carradio.reloaded.network.response

import com.google.gson.annotations.SerializedName

/**
 * Speed limit response from backend
 */
data class SpeedResponse(
        @SerializedName("miles_per_hour")
        val milesPHour: Int = 0,
        @SerializedName("kilometers_per_hour")
        val kmPHour: Int = 0
)
