/*
 * Builds a Station from the description's id, texts and URIs, with country, frequency and genre
 * read from its extras.
 */
package com.torrodor.carradio.reloaded.exoplayer.extensions

import android.support.v4.media.MediaMetadataCompat
import com.torrodor.carradio.reloaded.model.media.Station

/**
 * A simple extension function which converts [MediaMetadataCompat] to [Station].
 */
fun MediaMetadataCompat.toStation(): Station {
    val metaDescription =  description

    // A missing id gives 0 and missing extras give empty strings. A non-numeric id makes toInt
    // throw, and null texts or URIs become "null".
    return Station(
        id = metaDescription.mediaId?.toInt() ?: 0,
        name = metaDescription.subtitle.toString(),
        artist = metaDescription.description.toString(),
        countryId = metaDescription.extras?.getString("country_id_key") ?: "",
        freq = metaDescription.extras?.getString("freq_id_key") ?: "",
        title = metaDescription.extras?.getString("genre_id_key") ?: "",
        stationLogo = metaDescription.iconUri.toString(),
        workingStream = metaDescription.mediaUri.toString()
    )
}
