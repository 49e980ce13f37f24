/*
 * Shows the player's volume as a percentage and steps it up or down by one tenth per click,
 * reading and writing the volume on RadioService.serviceInstance directly. The back button returns
 * to the premium player.
 */
package com.torrodor.carradio.reloaded.ui.volumechange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentVolumeControlBinding
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import kotlin.math.roundToInt

/**
 * Raises and lowers the player's volume in tenths; RadioService stores it as current_volume.
 */
class VolumeFragment : Fragment() {

    private lateinit var binding: FragmentVolumeControlBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_volume_control, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVolume()
        binding.volumeUp.setOnClickListener { changeVolume(0.1F) }
        binding.volumeDown.setOnClickListener { changeVolume(-0.1F) }
        binding.back.setOnClickListener {
            safeNavigate(VolumeFragmentDirections.actionVolumeFragmentToPremiumPlayerFragment())
        }
    }

    private fun changeVolume(step: Float) {
        val service = RadioService.serviceInstance
        // Scaling to tenths and rounding removes float drift, and the clamp keeps the volume
        // within 0..1. For example, 0.7 + 0.1 gives 8 and so 0.8, while 1.0 + 0.1 gives 11, which
        // is clamped to 10 and stays 1.0.
        service.volume = ((service.volume + step) * 10).roundToInt().coerceIn(0, 10) / 10F
        showVolume()
    }

    private fun showVolume() {
        // For example, a volume of 0.8 shows as "80 %".
        binding.volumeLevel.text = "${(RadioService.serviceInstance.volume * 100).roundToInt()} %"
    }
}
