package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBinding

class SettingsTimerFragment : SettingsPage() {

    private lateinit var binding: FragmentSettingsTimerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_timer, container, false)
        return binding.root
    }
}
