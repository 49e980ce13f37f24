package com.torrodor.carradio.reloaded.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.ActivityMainBinding
import com.torrodor.carradio.reloaded.service.BillingService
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
        viewModel.refreshStations(viewModel.getAppPreference("device_id"))
    }
}
