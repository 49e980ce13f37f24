package com.torrodor.carradio.reloaded.network.response

/**
 * Speed limit data response from backend
 */
data class SpeedData(val speedResponseLimit: SpeedResponse)
