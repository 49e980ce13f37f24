/*
 * Gson request body for in-app-purchase validation; SerializedName renames the fields to token,
 * product_id and package_name.
 */
package com.torrodor.carradio.reloaded.network.billing

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OneTimeProductValidationRequest(
    @SerializedName("token")
    val purchaseToken: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("package_name")
    val packageName: String
): Serializable
