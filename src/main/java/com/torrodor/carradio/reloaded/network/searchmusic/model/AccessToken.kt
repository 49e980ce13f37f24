package com.torrodor.carradio.reloaded.network.searchmusic.model

import com.google.gson.annotations.SerializedName

/**
 * Spotify's client-credentials token.
 */
data class AccessToken(
    @SerializedName("access_token")
    val accessToken: String
)
