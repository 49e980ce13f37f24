/*
 * Lets a media session prepare playback only by media id. It waits until the stream source is
 * ready, looks up the matching metadata and passes it to the playerPrepared callback. It also
 * handles a "disconnect" custom command by stopping the running RadioService.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.exoplayer.StreamSource

class RadioPlaybackPreparer(
    private val streamSource: StreamSource,
    private val playerPrepared: (MediaMetadataCompat?) -> Unit
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * Plain prepare is a no-op, so playback starts only through the media-id path.
     */
    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        streamSource.whenReady {
            // If no item has the requested id, the callback receives null.
            val itemToPlay: MediaMetadataCompat? = streamSource.mediaMetadataList.find { mediaId == it.description.mediaId }
            playerPrepared(itemToPlay)
        }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    /**
     * Returning false reports the command as unhandled, even after a disconnect has been carried
     * out.
     */
    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ) = false.also {
        if (command == "disconnect") {
            // Calling stopForeground(true) removes the foreground notification before the service
            // stops itself.
            RadioService.serviceInstance.stopForeground(true)
            RadioService.serviceInstance.stopSelf()
        }
    }

    /**
     * Only preparing or playing by media id is advertised, matching the single non-empty prepare
     * method.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
}
