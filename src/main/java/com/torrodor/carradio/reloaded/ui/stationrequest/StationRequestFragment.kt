/*
 * Shows a dialog where the user types a station name and picks a country from a spinner, then
 * passes both to the view model's requestStation together with credential and subject strings from
 * resources, and returns to settings. The country spinner is filled from an observed list, and a
 * selection listener copies the chosen name into requestedCountry. onCreateView must set binding
 * and viewModel before onViewCreated subscribes and wires the buttons, while onCreateDialog
 * separately sets up the window so the navigation bar stays hidden.
 */
package com.torrodor.carradio.reloaded.ui.stationrequest

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentStationRequestBinding
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import com.torrodor.carradio.reloaded.util.extensions.showToast
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class StationRequestFragment : DialogFragment(), DIAware {

    // Sub-DI extending the closest parent DI without caching copied bindings
    override val di: DI by DI.lazy {
        extend(parentDI, copy = Copy.NonCached)
    }
    /**
     * Resolved from the nearest enclosing DI container and read by di when di is first accessed.
     */
    private val parentDI by closestDI()

    /**
     * Resolved through di on first access, which happens in onCreateView when the view model is
     * built.
     */
    private val viewModelFactory: StationRequestViewModelFactory by instance()
    private lateinit var binding: FragmentStationRequestBinding
    private lateinit var viewModel: StationRequestViewModel
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Stays empty until the spinner reports a selection, and submit refuses to send while it is
     * empty.
     */
    private var requestedCountry = ""
    private var requestedStation = ""
    private var countryNameList = listOf<String>()

    private fun setupBindings() {

        binding.countrySelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast holds because subscribeToObservers only ever installs an adapter of
                // Strings.
                requestedCountry = parent?.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.submitBtn.setOnClickListener {
            when {
                // isEmpty is true only for null or zero-length text, so a name made only of spaces
                // is accepted.
                TextUtils.isEmpty(binding.editStationName.text) -> {
                    showToast(getString(R.string.please_enter_the_station_name))
                }
                // The station name is checked first, so when both are missing only the station
                // message is shown.
                TextUtils.isEmpty(requestedCountry) -> {
                    showToast(getString(R.string.message_please_select_country))
                }
                else -> {
                    requestedStation = binding.editStationName.text.toString()
                    viewModel.requestStation(
                        getString(R.string.mailjet_api_key),
                        getString(R.string.mailjet_secret_key),
                        getString(R.string.station_request_email_subject),
                        requestedStation,
                        requestedCountry
                    )
                    // The toast and navigation run straight after the call, without waiting for
                    // any result from the view model.
                    showToast(getString(R.string.message_request_sent))
                    safeNavigate(StationRequestFragmentDirections.actionStationRequestFragmentToSettingsFragment())
                }
            }
        }

        binding.cancelBtn.setOnClickListener {
            safeNavigate(StationRequestFragmentDirections.actionStationRequestFragmentToSettingsFragment())
        }
    }

    private fun subscribeToObservers() {
        // Each emitted list replaces the whole adapter instead of updating the existing one.
        viewModel.countryNameList.observe(viewLifecycleOwner, {
            countryNameList = it
            adapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                countryNameList
            )
            binding.countrySelector.adapter = adapter
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The order matters: the window is made unfocusable, shown, given the immersive flags, and
        // only then made focusable again.
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the dialog unfocusable first so the immersive system UI flags stick
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.show()
        dialog.window?.let { window ->
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Clearing the flag makes the window focusable again, so the station name field can
            // take keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored, because the inflated binding root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStationRequestBinding.inflate(inflater, container, false)
        // Scoped to the activity, so a send still running when the dialog closes is not cancelled;
        // it must be set here before onViewCreated uses it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(StationRequestViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the listeners are wired, and both rely on the binding
        // and viewModel set in onCreateView.
        subscribeToObservers()
        setupBindings()
    }

}
