/*
 * Shows a dialog that lists stations from the view model's database LiveData and filters them as
 * the user types. Tapping a station plays it and closes the dialog, and the add button adds it to
 * a list. onCreateView must run before onViewCreated, because it builds the binding, the view
 * model and the adapter that setupRecyclerView and subscribeToObservers use. The adapter is the
 * shared state: the observer fills it, the search box filters it, and its clicks call back into
 * this fragment as its listener.
 */
package com.torrodor.carradio.reloaded.ui.searchDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSearchDialogBinding
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.util.adapter.StationSearchAdapter
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import com.torrodor.carradio.reloaded.util.extensions.showToast
import com.torrodor.carradio.reloaded.util.listener.StationSearchListener
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class SearchDialogFragment : DialogFragment(), DIAware, StationSearchListener {

    /**
     * The container is built on first access and extends the closest parent container, so bindings
     * such as the view model factory resolve through it.
     */
    override val di: DI by lazy {
        val parentDI by closestDI()
        DI.lazy {
            extend(parentDI)
        }
    }

    /**
     * Resolved through di when first read, which happens in onCreateView.
     */
    private val viewModelFactory: SearchDialogViewModelFactory by instance()

    private lateinit var viewModel: SearchDialogViewModel
    private lateinit var binding: FragmentSearchDialogBinding
    private var currentCountryId: String = ""
    private lateinit var stationSearchAdapter: StationSearchAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the dialog without focus first so the hidden system bars are not brought back
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The dialog is shown while still unfocusable. The immersive flags are then applied and
        // the focus flag is cleared, so the window accepts input again.
        dialog.show()
        dialog.window?.let { window ->
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSearchDialogBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model is returned for as long as the
        // fragment's store lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchDialogViewModel::class.java)
        // Reading it throws if the stored preference is not a String.
        currentCountryId = viewModel.getAppPreference<String>("country_id")
        // The adapter needs the country id read just above, so these two steps must stay in this
        // order.
        stationSearchAdapter = StationSearchAdapter(this, currentCountryId)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        subscribeToObservers()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = stationSearchAdapter
        }

        // The object implements both the platform and AppCompat listener interfaces. Only text
        // changes do work, and submit just consumes the event.
        binding.searchView.setOnQueryTextListener(object :
            android.widget.SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change, including a null or empty text, is passed unchanged to the
                // adapter's filter.
                stationSearchAdapter.filter.filter(newText)
                return true
            }

        })

        binding.back.setOnClickListener {
            safeNavigate(SearchDialogFragmentDirections.actionSearchDialogFrToPlayerFragment())
        }
    }

    private fun subscribeToObservers() {
            viewModel.stationListFromDb.observe(viewLifecycleOwner) { stations ->
                if (stations.isNullOrEmpty()) {
                    showToast(getString(R.string.error_check_connection))
                }
                stationSearchAdapter.setStations(stations)

                binding.recyclerView.apply {
                    adapter = stationSearchAdapter
                }

            }
    }

    override fun onStationItemClick(station: Station, position: Int) {
        // The station's id is converted to a string media id, and the dialog is dismissed right
        // after.
        viewModel.playFromMediaId(station.id.toString())
        dismiss()
    }

    override fun onAddStationClick(station: Station, position: Int) {
        // Adding does not dismiss the dialog, so several stations can be added in a row.
        viewModel.addStationToList(station)
    }

}
