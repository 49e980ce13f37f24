package com.torrodor.carradio.reloaded.network.response

import com.google.gson.annotations.SerializedName

/**
 * Speed limit data response from backend
 */
data class SpeedData(@SerializedName("data") val speedResponseLimit: SpeedResponse)
