/*
 * Resolves the user's country when the home screen opens and falls back to manual selection
 * whenever that fails. On view creation it subscribes to the view model and connectivity LiveData,
 * asks the view model to load settings for the stored device id, and shows a dialog asking for
 * location permission. Granting runs the permission launcher and then getLocation, which asks the
 * fused location client for a high-accuracy fix. processLocation reverse-geocodes that fix, stores
 * every country whose ISO code matches, and refreshes stations. Denials, a disabled GPS provider,
 * a null fix, geocoder errors and task failures all route to showDialog with a message and the id
 * of an action toward country selection. onCreateView must run first, because it initialises the
 * lateinit fields the other methods read.
 */
package com.torrodor.carradio.reloaded.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentHomeScreenBinding
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import com.torrodor.carradio.reloaded.util.extensions.showToast
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError
import com.torrodor.carradio.reloaded.util.network.ConnectionLiveData
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.Copy
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI
import java.util.Locale

class HomeFragment : Fragment(), DIAware {
    /**
     * Built lazily on first access by extending the container found by closestDI, so
     * viewModelFactory below resolves against the parent's bindings.
     */
    override val di by DI.lazy(false) {
        extend(parentDI, copy = Copy.NonCached)
    }
    private val parentDI by closestDI()
    private val viewModelFactory: HomeViewModelFactory by instance()
    lateinit var viewModel: HomeViewModel
    private lateinit var binding: FragmentHomeScreenBinding
    private lateinit var connectionLiveData: ConnectionLiveData
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationManager: LocationManager? = null

    /**
     * Created once per fragment instance; its token is passed to each current-location request so
     * that request can be cancelled through this source.
     */
    private val cancellationTokenSource = CancellationTokenSource()

    /**
     * Stays false until viewModel.hasPremium emits, so a denial tapped before the first emission
     * always takes the chooseCountryDialog branch.
     */
    private var hasPremium = false

    /**
     * Registered while fields are initialised, because AndroidX requires registerForActivityResult
     * to be called before the fragment reaches the created state.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allowed = permissions.filterKeys { it in Constants.REQUIRED_PERMISSIONS }

        // An empty filtered map, for example when the request is cancelled and returns no entries,
        // still calls getLocation, which checks the permissions again itself. If fine location is
        // granted but coarse location is denied, all() is false and the country dialog is shown.
        if (allowed.isEmpty() || allowed.values.all { it }) {
            getLocation()
        } else {
            chooseCountryDialog()
        }
    }

    /**
     * Runs the block with the hosting activity as receiver only while the fragment is added and
     * has a context; otherwise the block is dropped silently. This matters because location
     * callbacks can arrive after the fragment has detached.
     */
    private fun checkIfActivityAttached(operation: Context.() -> Unit) {
        if (!isAdded || context == null) return
        val context = requireActivity()
        operation(context)
    }

    /**
     * Same guard as checkIfActivityAttached, but the receiver is the fragment's own context.
     */
    private fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (!isAdded || context == null) return
        val context = requireContext()
        operation(context)
    }

    fun chooseCountryDialog() {
        checkIfFragmentAttached {
            val message = this.getString(R.string.message_choose_country)
            val button = requireContext().getString(R.string.ok)
            showDialog(message, button)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // requireContext throws when the fragment is detached; that exception is recorded here,
        // and the fallback dialog is then skipped by its own attachment guard.
        try {
            locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // If the GPS provider is off, or neither fine nor coarse location is granted, no
            // lookup starts and the country dialog is shown.
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The success listener can receive a null Location when no fix is available,
                    // and processLocation treats that as a failure.
                    fusedLocationClient.getCurrentLocation(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        cancellationTokenSource.token
                    )
                        .addOnSuccessListener { location -> processLocation(location) }
                        .addOnCanceledListener { chooseCountryDialog() }
                        .addOnFailureListener { chooseCountryDialog() }
                } else {
                    chooseCountryDialog()
                }
            } else {
                chooseCountryDialog()
            }
        } catch (e: Exception) {
            recordFirebaseError(e)
            chooseCountryDialog()
        }
    }

    private fun permissionAlert() {
        checkIfFragmentAttached {
            val message = this.getString(R.string.message_country_selection_alert)
            val button = requireContext().getString(R.string.ok)
            showDialog(message, button)
        }
    }

    private fun processLocation(location: Location?) {
        checkIfActivityAttached {
            if (location != null) {
                try {
                    val lat: Double = location.latitude
                    val lng: Double = location.longitude
                    val geocoder = Geocoder(requireActivity(), Locale.getDefault())
                    // Requests at most one address, so only addresses[0] is consulted. countryCode
                    // may be null, and then no country below matches.
                    val addresses: MutableList<Address>? = geocoder.getFromLocation(lat, lng, 1)
                    if (addresses.isNullOrEmpty()) {
                        chooseCountryDialog()
                    } else {
                        val countryCode = addresses[0].countryCode
                        // Reading it throws if the stored value is not a String, which is also
                        // caught below.
                        val deviceId = viewModel.getAppPreference<String>("device_id")
                        // All countries are scanned without stopping early. If two entries shared
                        // an ISO code, both would be inserted and the last one's id would end up
                        // in the preferences. If none match, nothing is stored, but
                        // refreshStations still runs.
                        viewModel.countries.forEach { country ->
                            if (country.isoCode == countryCode) {
                                val countryId = country.id.toString()
                                viewModel.insertCountry(country, deviceId, countryId)
                                viewModel.setAppPreference("has_favourite_countries", true)
                                viewModel.setAppPreference("country_id", countryId)
                                viewModel.setAppPreference("stored_country_id", countryId)
                            }
                        }
                        viewModel.refreshStations(deviceId)
                    }
                } catch (e: Exception) {
                    recordFirebaseError(e)
                    chooseCountryDialog()
                }
            } else {
                chooseCountryDialog()
            }
        }
    }

    // Set local settings
    private fun setLocalSettingsFromDb() {
        // Unlike processLocation, a failing read here is not caught.
        val deviceId = viewModel.getAppPreference<String>("device_id")
        // Passes the same device id that processLocation later uses for insertCountry and
        // refreshStations.
        viewModel.getAllRemoteSettingsToSetLocal(deviceId)
    }

    /**
     * Called from every onViewCreated, so the permission prompt appears again each time the view
     * is recreated.
     */
    private fun setupBindings() {
        // manual country picker flow
        binding.menu.setOnClickListener {
            safeNavigate(
                HomeFragmentDirections
                    .actionHomeFragmentToCountrySelectionFragment()
            )
        }

        // Set up the dialog builder
        val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_CarRadioApp_AlertDialog)
        // Deny never requests permissions. It chooses between two messages, and both lead to the
        // same country-selection dialog destination.
        builder.setTitle(getString(R.string.title_location_permission))
            .setMessage(getString(R.string.message_location_permission))
            .setPositiveButton(getString(R.string.button_grant)) { _, _ ->
                requestPermissionLauncher.launch(Constants.REQUIRED_PERMISSIONS)
            }
            .setNegativeButton(getString(R.string.button_deny)) { _, _ ->
                if (hasPremium) {
                    permissionAlert()
                } else {
                    chooseCountryDialog()
                }
            }

        // Create the AlertDialog object and display it
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The third argument is the integer id of a navigation action turned into a decimal string, so
     * the receiving dialog must parse it back to an Int.
     */
    private fun showDialog(message: String, button: String) {
        val action = HomeFragmentDirections
            .actionHomeFragmentToCarRadioDialogFragment(
                message,
                button,
                R.id.action_carRadioDialogFragment_to_countrySelectionFragment.toString()
            )
        safeNavigate(action)
    }

    private fun subscribeToObservers() {
        // A null emission is treated as no premium.
        viewModel.hasPremium.observe(viewLifecycleOwner) {
            hasPremium = it ?: false
        }

        connectionLiveData.observe(viewLifecycleOwner) { isConnected ->
            if (!isConnected) {
                showToast(getString(R.string.error_check_connection))
            }
        }

        // True moves to the premium player. False reveals the loading text and starts the
        // animation, which stay shown until a later true emission navigates away.
        viewModel.isAsyncDone.observe(viewLifecycleOwner) { isAsyncStatus ->
            if (isAsyncStatus) {
                safeNavigate(
                    HomeFragmentDirections
                        .actionHomeFragmentToPremiumPlayerFragment()
                )
            } else {
                binding.loadingText.visibility = VISIBLE
                binding.animationView.playAnimation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit field except binding's consumers is assigned here. The view model comes
        // from the DI-provided factory scoped to this fragment, so it survives configuration
        // changes while the fragment instance lives.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_screen, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        connectionLiveData = ConnectionLiveData(requireContext())
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on viewModel and connectionLiveData from onCreateView. Observers are tied to
        // viewLifecycleOwner, so they are removed when the view is destroyed.
        subscribeToObservers()
        setLocalSettingsFromDb()
        setupBindings()
    }
}
