/*
 * Bundles device, country and integer station IDs into one immutable body, which Gson writes under
 * device_id, country_id and station_id.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

data class GlobalPlaylistRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("station_id")
    val stationId: Int
)
