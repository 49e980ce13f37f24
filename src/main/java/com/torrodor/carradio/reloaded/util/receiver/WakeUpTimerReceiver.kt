package com.torrodor.carradio.reloaded.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torrodor.carradio.reloaded.CarRadioApplication

/**
 * The wake-up alarm: starts playback.
 */
class WakeUpTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        CarRadioApplication.appInstance.radioServiceConnection.transportControls.play()
    }
}
