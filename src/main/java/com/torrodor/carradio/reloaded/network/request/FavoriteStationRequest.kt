/*
 * Describes one station for a device and country, with the station's integer ID, its name and a
 * position; Gson writes the annotated fields under snake_case keys.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

/**
 * position has no SerializedName, so Gson writes it under its Kotlin name, position.
 */
data class FavoriteStationRequest(
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("station_id")
    val stationId: Int,
    @SerializedName("station_name")
    val stationName: String,
    val position: Int
)
