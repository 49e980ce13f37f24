/*
 * Edits the timer tab, and every write, including clearing a time, goes through
 * upsertTimerSetting, so each one needs the timer product or the monthly subscription. Times come
 * from a 24-hour TimePickerDialog and are stored as zero-padded text. The show callbacks redraw
 * the switch, the period buttons and the two time labels from the stored values.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBinding

/**
 * The timer tab: the timer switch, how often it rings, and the sleep and wake-up times ("HH:mm",
 * or the "select time" text when none is chosen). The timer is a product of its own.
 */
class SettingsTimerFragment : SettingsPage() {

    private lateinit var binding: FragmentSettingsTimerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_timer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOwnership(viewModel.hasSubscription, viewModel.hasTimerPremium)
        setupBindings()
        subscribeToObservers()
    }

    private fun upsertTimerSetting(prefKey: String, prefValue: String) =
        upsertIfOwned(prefKey, prefValue, viewModel.hasTimerPremium)

    private fun setupBindings() = with(binding) {
        timerToggle.setOnClickListener { upsertTimerSetting("timer_switch", timerToggle.value()) }
        // Each period button writes its own value, and the map only pairs a button with the value
        // it stores.
        mapOf(onceBtn to "once", everyDayBtn to "every_day", weekdayBtn to "weekdays", weekendBtn to "weekend")
            .forEach { (button, period) -> button.setOnClickListener { upsertTimerSetting("period_group", period) } }
        selectSleepTime.setOnClickListener { pickTime("sleep_time") }
        selectWakeUpTime.setOnClickListener { pickTime("wake_up_time") }
        // Clearing a time stores the "select time" text itself, so the label reads the same as
        // when no time was ever stored.
        resetSleepText.setOnClickListener { upsertTimerSetting("sleep_time", getString(R.string.select_time)) }
        resetWakeUpText.setOnClickListener { upsertTimerSetting("wake_up_time", getString(R.string.select_time)) }
    }

    private fun pickTime(prefKey: String) {
        // The dialog always opens at 07:00 and reports a time only when it is confirmed. For
        // example, hour 9 and minute 5 are stored as "09:05".
        TimePickerDialog(requireContext(), { _, hour, minute ->
            upsertTimerSetting(prefKey, "%02d:%02d".format(hour, minute))
        }, 7, 0, true).show()
    }

    private fun subscribeToObservers() = with(viewModel) {
        show(timerSwitch) { binding.timerToggle.isChecked = it == "1" }
        // Any other period value, including none, shows the once button.
        show(periodGroup) {
            binding.periodBtnGroup.check(
                when (it) {
                    "every_day" -> R.id.everyDayBtn
                    "weekdays" -> R.id.weekdayBtn
                    "weekend" -> R.id.weekendBtn
                    else -> R.id.onceBtn
                }
            )
        }
        // The explicit String? type lets a missing time reach showTime, which then shows the
        // "select time" text.
        show(sleepTime) { time: String? -> binding.selectSleepTime.showTime(time) }
        show(wakeUpTime) { time: String? -> binding.selectWakeUpTime.showTime(time) }
    }

    private fun TextView.showTime(time: String?) {
        text = time ?: getString(R.string.select_time)
    }
}
