/*
 * Checks the sleep and wake-up timers. sleepAlarms narrows the shadow AlarmManager's scheduled
 * alarms to those whose PendingIntent targets SleepTimerReceiver. The first test owns the timer
 * product through a purchase record inserted before startup, opens the timer page of settings,
 * picks a time and toggles the timer, then inspects the alarm's trigger time and interval. The
 * second test sends both receivers' broadcasts to a running player and waits for the pause and
 * then for playback.
 */
package com.torrodor.carradio.reloaded

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.ui.settings.SettingsViewModel
import com.torrodor.carradio.reloaded.util.receiver.SleepTimerReceiver
import com.torrodor.carradio.reloaded.util.receiver.WakeUpTimerReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimerTest : AppTest() {

    /**
     * Matching on the receiver's class name leaves out any other alarms the app schedules.
     */
    private fun sleepAlarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == SleepTimerReceiver::class.java.name }

    @Test
    fun theTimerPageSchedulesADailySleepAlarmAndSwitchingItOffCancelsIt() {
        runBlocking {
            // Inserted before startApp, so the timer product is owned from the first screen on.
            get<PurchaseRepository>().insert(PurchaseLog("timer-token", "timer", "", 0, Purchase.PurchaseState.PURCHASED, "", "", true, false, false))
        }
        val activity = startApp()
        activity.navHost.navController.navigate(R.id.action_homeFragment_to_menuFragment)
        idle()
        activity.requireViewById<View>(R.id.settingsButton).performClick()
        idle()
        val pager = activity.requireViewById<ViewPager2>(R.id.viewPager)
        // Page 1 holds the timer controls. The pager builds it lazily, so the test waits for its
        // toggle.
        pager.currentItem = 1
        waitUntil { pager.findViewById<View>(R.id.timerToggle) != null }
        // The clicks below rely on the view model already seeing the timer premium, so the test
        // waits for that flag.
        waitUntil { ViewModelProvider(activity)[SettingsViewModel::class.java].hasTimerPremium.value == true }

        // an hour that has passed today rings first tomorrow
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 23) % 24
        pager.requireViewById<View>(R.id.everyDayBtn).performClick()
        pager.requireViewById<View>(R.id.selectSleepTime).performClick()
        // The time picker is the latest dialog shown. updateTime followed by the positive button
        // selects 15 minutes past the chosen hour.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pager.requireViewById<View>(R.id.timerToggle).performClick()

        waitUntil { sleepAlarms().isNotEmpty() }
        val alarm = sleepAlarms().single()
        // Expects one alarm that repeats daily, fires at the chosen hour and minute, and lies in
        // the future.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val ringsAt = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(hour to 15, ringsAt.get(Calendar.HOUR_OF_DAY) to ringsAt.get(Calendar.MINUTE))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())

        // A second click on the toggle switches the timer off, which must cancel the alarm.
        pager.requireViewById<View>(R.id.timerToggle).performClick()
        waitUntil { sleepAlarms().isEmpty() }

        // weekdays ring on each day from Monday to Friday, not only on today's weekday
        pager.requireViewById<View>(R.id.weekdayBtn).performClick()
        pager.requireViewById<View>(R.id.timerToggle).performClick()
        // Weekday mode still schedules one daily alarm, but its intent carries the days extra,
        // which the every-day alarm above did not need.
        waitUntil { sleepAlarms().singleOrNull()?.let { shadowOf(it.operation).savedIntent.hasExtra("days") } == true }
        assertEquals(AlarmManager.INTERVAL_DAY, sleepAlarms().single().interval)
    }

    @Test
    fun theSleepAlarmPausesAndTheWakeUpAlarmStartsPlayback() {
        openPlayer()
        // Explicit broadcasts reach the receivers directly, as a firing alarm would.
        app.sendBroadcast(Intent(app, SleepTimerReceiver::class.java))
        waitUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
        app.sendBroadcast(Intent(app, WakeUpTimerReceiver::class.java))
        waitUntil { isPlaying }
    }
}
