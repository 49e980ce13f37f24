/*
 * Carries a device, country and integer station ID; deviceId and countryId are var, so they can be
 * reassigned after construction, while stationId stays fixed.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

data class LastPlayedStationRequest(
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("country_id")
    var countryId: String,
    @SerializedName("station_id")
    val stationId: Int
)
