package com.torrodor.carradio.reloaded.network.response

import com.google.gson.annotations.SerializedName

/**
 * Purchased settings response from backend
 */
data class PurchasedSettingsResponse(
        @SerializedName("preference_key")
        val prefKey: String,
        @SerializedName("preference_value")
        val prefValue: String
)
