/*
 * Supplies the media session's queue item description for a player window index, reading it from
 * the stream source's metadata list. When the entry's media id parses to an integer key found in
 * the stations map, a description rebuilt from that station is returned instead of the stored one.
 * Indices past the end of the list fall back to the current playing song's description, and then
 * to the first list entry.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.exoplayer.StreamSource
import com.torrodor.carradio.reloaded.model.media.Station

/**
 * Provides the media session queue item descriptions
 * from the stream source's metadata list
 */
class MusicQueueNavigator(
    mediaSession: MediaSessionCompat,
    private val radioService: RadioService,
    private val streamSource: StreamSource
) : TimelineQueueNavigator(mediaSession) {

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        return if (windowIndex < streamSource.mediaMetadataList.size) {
            val mediaItem = streamSource.mediaMetadataList[windowIndex]
            var existingItem: MediaMetadataCompat? = null
            mediaItem.description.mediaId?.let {
                // toInt throws NumberFormatException for a non-numeric media id, and that
                // exception is not caught here; a numeric id with no station leaves existingItem
                // null.
                val station = streamSource.stationsMap[it.toInt()]
                station?.let { station ->
                    existingItem = streamSource.convertToMediaMetadata(station)
                }
            }
            existingItem?.let {
                // prefer the metadata built from the station itself
                return existingItem?.description!!
            } ?: mediaItem.description
        } else {
            // index beyond the list: fall back to the currently playing song
            radioService.getCurrentPlayingSong()?.let {
                // A current song with a null description falls through to the first list entry.
                if (it.description != null) {
                    return it.description!!
                }
            }
            // With an empty metadata list this indexing throws IndexOutOfBoundsException, because
            // no check guards it.
            streamSource.mediaMetadataList[0].description
        }
    }

}
