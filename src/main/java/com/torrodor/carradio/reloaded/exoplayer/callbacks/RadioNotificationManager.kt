/*
 * Builds and drives the media-style playback notification for a player through ExoPlayer's
 * PlayerNotificationManager, reading its title, subtitle, tap action and icon from the media
 * session via a MediaControllerCompat. The builder in init wires the channel, the description
 * adapter and the caller's listener. After that, showNotification attaches a player and
 * releasePlayer detaches it. The large icon is fetched with Glide on the IO dispatcher, cached by
 * URI and delivered later through the library's bitmap callback.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.torrodor.carradio.reloaded.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope makes the adapter's launch run on the main thread, so the
 * cache fields and the bitmap callback are touched there.
 */
class RadioNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
) : CoroutineScope by MainScope() {

    private val notificationManager: PlayerNotificationManager

    fun invalidate() {
        notificationManager.invalidate()
    }

    fun releasePlayer() {
        notificationManager.setPlayer(null)
    }

    fun showNotification(player: Player) {
        notificationManager.setPlayer(player)
    }

    init {
        val mediaController = MediaControllerCompat(context, sessionToken)

        // The Builder's arguments are the notification id and the channel id, and the channel name
        // and description resources are used when the channel is created.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            10,
            "radio"
        )
            .setChannelNameResourceId(R.string.notification_channel_name)
            .setChannelDescriptionResourceId(R.string.notification_channel_description)
            .setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)
            .build()
            .apply {
                // Public visibility shows the full notification, including playback controls, on
                // the lock screen.
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setUsePreviousActionInCompactView(true)
                setUseNextActionInCompactView(true)
                setSmallIcon(R.drawable.ic_music_note)
                // Passing the session token ties the notification to the media session, so system
                // media surfaces treat it as that session's controls.
                setMediaSessionToken(sessionToken)
            }
    }

    private inner class DescriptionAdapter(
        private val mediaController: MediaControllerCompat,
    ) : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Together with currentBitmap, this caches the last requested icon URI so repeated
         * notification refreshes for the same item don't reload the image.
         */
        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            mediaController.sessionActivity

        override fun getCurrentContentText(player: Player) =
            (mediaController.metadata.description.subtitle ?: "").toString()

        override fun getCurrentContentTitle(player: Player) =
            (mediaController.metadata.description.title ?: "").toString()

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback,
        ): Bitmap? {
            val iconUri = mediaController.metadata.description.iconUri
            // A load starts when the URI changes or no bitmap is cached yet. The first call
            // returns null, and after an item change the old bitmap is returned until the callback
            // delivers the new one.
            return if (currentIconUri != iconUri || currentBitmap == null) {
                currentIconUri = iconUri
                launch {
                    // A null URI or a failed load falls back to the bundled default drawable.
                    currentBitmap = iconUri?.let {
                        resolveUriAsBitmap(it)
                    } ?: getDefaultBitmap(context)
                    currentBitmap?.let { callback.onBitmap(it) }
                }
                currentBitmap
            } else {
                currentBitmap
            }
        }

        private fun getDefaultBitmap(context: Context): Bitmap? =
            ContextCompat.getDrawable(context, R.drawable.ic_default_notification_icon)?.toBitmap()

        /**
         * Glide's get() blocks, so the request runs on Dispatchers.IO and is decoded at 300 by
         * 300.
         */
        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? =
            withContext(Dispatchers.IO) {
                try {
                    val requestOptions = RequestOptions()
                        .fallback(R.drawable.ic_default_notification_icon)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    Glide.with(context)
                        .applyDefaultRequestOptions(requestOptions)
                        .asBitmap()
                        .load(uri)
                        .submit(300, 300)
                        .get()
                } catch (e: Exception) {
                    // No bitmap if the image cannot be loaded, so the caller shows the default icon
                    null
                }
            }
    }
}
