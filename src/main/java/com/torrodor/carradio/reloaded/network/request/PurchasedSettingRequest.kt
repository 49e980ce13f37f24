/*
 * Carries one preference as a string key and a string value for a device; Gson writes them as
 * preference_key, preference_value and device_id.
 */
package com.torrodor.carradio.reloaded.network.request

import com.google.gson.annotations.SerializedName

data class PurchasedSettingRequest(
    @SerializedName("preference_key")
    val prefKey: String,
    @SerializedName("preference_value")
    val prefValue: String,
    @SerializedName("device_id")
    val deviceId: String

)
