/*
 * Handles ExoPlayer events for the radio service. Stream ICY titles are cleaned, stored under the
 * "meta_data" preference, and pushed into the session metadata. Item transitions set the service's
 * current song from its stream source list. Playback errors are forwarded to the service, and a
 * player that is ready but paused takes the service out of the foreground.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.similarity

/**
 * Listen to player events.
 */
class RadioPlayerEventListener(
    private val radioService: RadioService,
    private val appRegistry: AppRegistry) : Player.Listener {

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            if (entry is IcyInfo) {
                // A null title counts as empty, and an empty title is replaced by a fixed
                // placeholder message.
                val title = entry.title ?: ""
                // Non-empty titles lose any run of two pipes, text and three pipe-separated
                // alphanumeric fields, then every tilde and asterisk.
                var newRdsString = if (title.isEmpty()) "No RDS info was sent by the station" else title.replace(Regex("\\|{2}[\\sa-zA-Z1-9]+\\|{1}[a-zA-Z0-9]+\\|{1}[a-zA-Z0-9]+\\|{1}[a-zA-Z0-9]+"), "").replace(
                    Regex("[\\~]*"), "").replace(Regex("[\\*]*"),"")

                val currentRdsString = appRegistry.getPreference<String>("meta_data")
                val sim = similarity(currentRdsString, newRdsString) * 100.0
                // The title is stored and the session refreshed only when the scaled score is
                // under 85, so slight variations of the current title cause no refresh.
                if (sim < 85.0){
                    appRegistry.setPreference("meta_data", newRdsString)
                    radioService.refreshSessionMetadata()
                }
            }
        }
    }

    /**
     * A change of station by skipping or by playing on becomes the service's playing song; a new
     * playlist is followed by the seek to the song that preparePlayer already set.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
        // If mediaItem is null or no entry's media id matches, firstOrNull gives null and that
        // null is passed on.
        radioService.updateCurrentPlayingSong(
            radioService.streamSource.mediaMetadataList.firstOrNull { it.description.mediaId == mediaItem?.mediaId }
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The service decides how to react to playback errors.
        radioService.onPlayerError(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        // Ready but not set to play means paused, and passing false leaves the foreground while
        // keeping the notification.
        if (playbackState == Player.STATE_READY && !playWhenReady) {
            radioService.stopForeground(false)
        }
    }
}
