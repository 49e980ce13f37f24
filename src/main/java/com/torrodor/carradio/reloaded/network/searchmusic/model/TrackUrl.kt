/*
 * Gson reads each track's external_urls object; ExternalUrls keeps only its spotify link.
 */
package com.torrodor.carradio.reloaded.network.searchmusic.model

import com.google.gson.annotations.SerializedName

/**
 * One Spotify track: the link that opens it in Spotify.
 */
data class TrackUrl(
    @SerializedName("external_urls")
    val externalUrls: ExternalUrls
)

data class ExternalUrls(val spotify: String)
