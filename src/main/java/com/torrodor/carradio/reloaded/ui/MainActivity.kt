/*
 * Sets up the app's state on launch and keeps the sleep and wake-up alarms in step with the timer
 * settings. Once the view model and the device id exist, it hands billingService the lifecycle and
 * starts the country, last-played and station syncs. After that, any change to one of four timer
 * settings reruns updateAlarms, which reads all four together.
 */
package com.torrodor.carradio.reloaded.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.ActivityMainBinding
import com.torrodor.carradio.reloaded.service.BillingService
import com.torrodor.carradio.reloaded.util.AlarmUtils
import com.torrodor.carradio.reloaded.util.extensions.getUniquePseudoID
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Hosts the navigation graph of the app's screens.
 */
class MainActivity : AppCompatActivity(), DIAware {

    override val di by closestDI()
    private val viewModelFactory: MainActivityViewModelFactory by instance()
    private val billingService: BillingService by instance()
    lateinit var viewModel: MainActivityViewModel
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java]

        // The device id is written once, before anything that reads it (BillingService keeps it)
        if (viewModel.getAppPreference<String>("device_id").isEmpty()) {
            viewModel.setAppPreference("device_id", getUniquePseudoID())
        }
        lifecycle.addObserver(billingService)

        viewModel.syncCountryFromApi()
        viewModel.checkLastPlayedPreferences()
        // Reads device_id only after the check above, so a first launch passes the new id, not an
        // empty one.
        viewModel.refreshStations(viewModel.getAppPreference("device_id"))

        with(viewModel) {
            // Fires once for each source that already holds a value, then on each change; every
            // run sets or cancels both alarms.
            listOf(timerSwitch, periodGroup, sleepTime, wakeUpTime).forEach { it.observe(this@MainActivity) { updateAlarms() } }
        }
    }

    /**
     * Turns the timer settings into the sleep and wake-up alarms: with the timer on, each time
     * that is set ("HH:mm") rings in the chosen period; otherwise its alarm is cancelled.
     */
    private fun updateAlarms() = with(viewModel) {
        // Maps the period to 0 to 3 in the order listed; for example, "weekdays" gives 2. A null
        // setting counts as "once", and an unknown one gives -1.
        val period = listOf("once", "every_day", "weekdays", "weekend").indexOf(periodGroup.value ?: "once")
        val timerOn = timerSwitch.value == "1"
        // "07:30" gives [7, 30]. An unset time, or one that does not split into exactly two
        // numbers, cancels that alarm.
        val sleep = sleepTime.value?.split(":")?.mapNotNull { it.toIntOrNull() }
        val wakeUp = wakeUpTime.value?.split(":")?.mapNotNull { it.toIntOrNull() }
        if (timerOn && sleep?.size == 2) AlarmUtils.setSleepAlarm(this@MainActivity, sleep[0], sleep[1], period)
        else AlarmUtils.cancelSleepAlarm(this@MainActivity)
        if (timerOn && wakeUp?.size == 2) AlarmUtils.setWakeUpAlarm(this@MainActivity, wakeUp[0], wakeUp[1], period)
        else AlarmUtils.cancelWakeUpAlarm(this@MainActivity)
    }
}
