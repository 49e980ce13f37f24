/*
 * Receives the sleep alarm's broadcast, returns early unless AlarmUtils.ringsToday accepts the
 * intent, and otherwise pauses through the application-wide radio service connection.
 */
package com.torrodor.carradio.reloaded.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torrodor.carradio.reloaded.CarRadioApplication
import com.torrodor.carradio.reloaded.util.AlarmUtils

/**
 * The sleep alarm: pauses playback.
 */
class SleepTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!AlarmUtils.ringsToday(intent)) return
        CarRadioApplication.appInstance.radioServiceConnection.transportControls.pause()
    }
}
