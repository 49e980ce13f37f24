package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBinding

class SettingsVolumeFragment : SettingsPage() {

    private lateinit var binding: FragmentSettingsVolumeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_volume, container, false)
        return binding.root
    }
}
