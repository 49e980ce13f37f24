/*
 * Holds a backend answer whose JSON field data carries the list of stations.
 */
package com.torrodor.carradio.reloaded.model.media

import com.google.gson.annotations.SerializedName

data class Stations(
    @SerializedName("data")
    var data: List<Station>
)
