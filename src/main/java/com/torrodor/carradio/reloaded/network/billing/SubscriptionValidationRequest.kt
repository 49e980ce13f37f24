/*
 * Gson request body for subscription validation, serialized with the JSON keys token,
 * subscription_id and package_name.
 */
package com.torrodor.carradio.reloaded.network.billing

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionValidationRequest(
    @SerializedName("token")
    val purchaseToken: String,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("package_name")
    val packageName: String
): Serializable
