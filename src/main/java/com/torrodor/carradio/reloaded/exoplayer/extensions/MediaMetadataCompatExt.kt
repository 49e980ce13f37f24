package com.torrodor.carradio.reloaded.exoplayer.extensions

import android.support.v4.media.MediaMetadataCompat
import com.torrodor.carradio.reloaded.model.media.Station

/**
 * A simple extension function which converts [MediaMetadataCompat] to [Station].
 */
fun MediaMetadataCompat.toStation(): Station {
    val metaDescription =  description

    // A null media id becomes 0 and a non-numeric one throws; missing extras give empty strings,
    // while null text or URIs become the string "null".
    return Station(
        id = metaDescription.mediaId?.toInt() ?: 0,
        text = metaDescription.subtitle.toString(),
        desc = metaDescription.description.toString(),
        countryCode = metaDescription.extras?.getString("country_id_key") ?: "",
        frequency = metaDescription.extras?.getString("freq_id_key") ?: "",
        genre = metaDescription.extras?.getString("genre_id_key") ?: "",
        image = metaDescription.iconUri.toString(),
        streamUrl = metaDescription.mediaUri.toString()
    )
}
