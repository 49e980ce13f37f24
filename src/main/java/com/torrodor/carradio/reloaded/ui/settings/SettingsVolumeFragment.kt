/*
 * Edits the volume tab in the same way as the other tabs: ownership is observed first, clicks
 * write preferences through upsertIfOwned, and show callbacks redraw every control from the stored
 * values. Everything except the speed-limit signs goes through upsertVolumeSetting, so it needs
 * speed_volume or the monthly subscription. The signs need their own subscription alone.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBinding
import com.torrodor.carradio.reloaded.model.enums.VolumeAdjustControl

/**
 * The volume tab: volume by speed (its step and whether the app's or the device's volume changes),
 * the speed shown on the player and its unit (speed_volume product), and the speed-limit signs
 * (here_subscription).
 */
class SettingsVolumeFragment : SettingsPage() {

    private lateinit var binding: FragmentSettingsVolumeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_volume, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hasSpeedLimitSubscription has to be observed here as well, since a product that is not
        // observed counts as not owned when the speed-sign switch is clicked.
        observeOwnership(viewModel.hasSubscription, viewModel.hasVolumeChangePremium, viewModel.hasSpeedLimitSubscription)
        setupBindings()
        subscribeToObservers()
    }

    private fun upsertVolumeSetting(prefKey: String, prefValue: String) =
        upsertIfOwned(prefKey, prefValue, viewModel.hasVolumeChangePremium)

    private fun setupBindings() = with(binding) {
        volumeToggle.setOnClickListener { upsertVolumeSetting("volume_change", volumeToggle.value()) }
        // Each step button stores its enum's controlKey, which is the same key
        // getVolumeControlByKey reads back when the value is shown.
        mapOf(upByLowBtn to VolumeAdjustControl.LOW, upByMediumBtn to VolumeAdjustControl.MEDIUM, upByHighBtn to VolumeAdjustControl.HIGH)
            .forEach { (button, control) -> button.setOnClickListener { upsertVolumeSetting("volume_control_group", control.controlKey) } }
        appControl.setOnClickListener { upsertVolumeSetting("volume_control_choose", "app_control") }
        deviceControl.setOnClickListener { upsertVolumeSetting("volume_control_choose", "device_control") }
        speedToggle.setOnClickListener { upsertVolumeSetting("show_speed", speedToggle.value()) }
        kmhBtn.setOnClickListener { upsertVolumeSetting("speed_format", "kmh") }
        mileshBtn.setOnClickListener { upsertVolumeSetting("speed_format", "mph") }
        speedSignToggle.setOnClickListener {
            // bySubscription = false leaves the monthly subscription out, so the signs are stored
            // only while hasSpeedLimitSubscription is owned.
            upsertIfOwned("show_speed_signs", speedSignToggle.value(), viewModel.hasSpeedLimitSubscription, bySubscription = false)
        }
    }

    private fun subscribeToObservers() = with(viewModel) {
        show(volumeChange) { binding.volumeToggle.isChecked = it == "1" }
        show(volumeControlGroup) {
            binding.volumeControlBtnGroup.check(
                when (VolumeAdjustControl.getVolumeControlByKey(it)) {
                    VolumeAdjustControl.LOW -> R.id.upByLowBtn
                    VolumeAdjustControl.MEDIUM -> R.id.upByMediumBtn
                    VolumeAdjustControl.HIGH -> R.id.upByHighBtn
                }
            )
        }
        // Any value other than device_control, including none, shows app control. Likewise, kmh is
        // shown unless mph is stored.
        show(chooseVolumeControl) {
            binding.chooseControlBtnGroup.check(if (it == "device_control") R.id.deviceControl else R.id.appControl)
        }
        show(showSpeed) { binding.speedToggle.isChecked = it == "1" }
        show(speedFormat) {
            binding.speedFormatBtnGroup.check(if (it == "mph") R.id.mileshBtn else R.id.kmhBtn)
        }
        show(showSpeedSigns) { binding.speedSignToggle.isChecked = it == "1" }
    }
}
