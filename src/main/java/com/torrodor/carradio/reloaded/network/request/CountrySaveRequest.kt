/*
 * Holds a device ID and a country ID, which Gson writes under the JSON keys device_id and
 * country_id.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

data class CountrySaveRequest(
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("country_id")
    var countryId: String
)
