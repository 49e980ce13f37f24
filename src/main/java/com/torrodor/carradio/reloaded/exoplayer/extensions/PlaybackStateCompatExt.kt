package com.torrodor.carradio.reloaded.exoplayer.extensions

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Returns whether [PlaybackStateCompat] is in a prepared state.
 */
fun PlaybackStateCompat.isPrepared() =
    state == PlaybackStateCompat.STATE_BUFFERING ||
        state == PlaybackStateCompat.STATE_PLAYING ||
        state == PlaybackStateCompat.STATE_PAUSED

/**
 * Returns `true` if the state is [PlaybackStateCompat.STATE_BUFFERING] or [PlaybackStateCompat.STATE_PLAYING].
 */
fun PlaybackStateCompat.isPlaying() =
    state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING

/**
 * Returns `true` if playing can be started, either via [PlaybackStateCompat.ACTION_PLAY]
 * or via [PlaybackStateCompat.ACTION_PLAY_PAUSE] while paused.
 */
fun PlaybackStateCompat.isPlayEnabled(): Boolean =
        actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
                (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                        state == PlaybackStateCompat.STATE_PAUSED)
