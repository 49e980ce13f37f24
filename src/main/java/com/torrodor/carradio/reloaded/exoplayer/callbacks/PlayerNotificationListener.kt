/*
 * Keeps the radio service's foreground state in step with the notification that ExoPlayer's
 * notification manager posts. An ongoing notification posted while the service's
 * isForegroundService flag is false starts the service and promotes it to foreground with that
 * notification. Cancelling the notification demotes and stops the service. The shared flag keeps
 * repeated posts from restarting it.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.torrodor.carradio.reloaded.exoplayer.RadioService

/**
 * This class handles the notification
 * and also the foreground service
 */
class PlayerNotificationListener(
    private val radioService: RadioService
): PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        // Non-ongoing notifications, for example while paused, never promote the service, and one
        // that is already in the foreground stays so.
        if (ongoing && !radioService.isForegroundService) {
            ContextCompat.startForegroundService(
                radioService,
                Intent(radioService.applicationContext, radioService.javaClass)
            )

            // 10 is the notification id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the foreground service type is given explicitly as media
                // playback; older versions use the two-argument overload.
                radioService.startForeground(10, notification, FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            else {
                radioService.startForeground(10, notification)
            }
            radioService.isForegroundService = true
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // Passing true also removes the notification. The flag is reset so that a later ongoing
        // post promotes the service again.
        radioService.stopForeground(true)
        radioService.isForegroundService = false
        radioService.stopSelf()
    }
}
