/*
 * Names a station by device, integer station ID and country, plus a Boolean is_removed flag; Gson
 * writes the property deviceID under the key device_id.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

data class RemoveStationRequest(
    @SerializedName("device_id")
    val deviceID: String,
    @SerializedName("station_id")
    val stationId: Int,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("is_removed")
    val isRemoved: Boolean
)
