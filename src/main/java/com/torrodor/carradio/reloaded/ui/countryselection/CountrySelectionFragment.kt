/*
 * Shows the country list in a RecyclerView. Three view-model LiveData feed its adapter with
 * countries, favourites and stations, and the adapter calls back into the view model to add or
 * remove a favourite. The view model comes from a factory resolved through the fragment's DI,
 * which extends the parent container found through its context. The menu and volume buttons
 * navigate through safeNavigate, and the clock and skin settings adjust the screen.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentCountrySelectionBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.util.adapter.CountryAdapter
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Lists every country that has stations; the user marks the favourite countries to listen to.
 */
class CountrySelectionFragment : Fragment(), DIAware {

    /**
     * Built on first use, so parentDI, found through the attached context, is only needed when
     * viewModelFactory is read in onCreateView.
     */
    override val di by DI.lazy(false) {
        extend(parentDI, copy = Copy.NonCached)
    }
    private val parentDI by closestDI()
    private val viewModelFactory: CountrySelectionViewModelFactory by instance()
    lateinit var viewModel: CountrySelectionViewModel
    private lateinit var binding: FragmentCountrySelectionBinding
    private lateinit var countryAdapter: CountryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_selection, container, false)
        // Scoped to this fragment, so the same view model outlives a recreated view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CountrySelectionViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countryAdapter = CountryAdapter(viewModel::markAsFavourite, viewModel::removeFavourite)
        binding.countryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.countryRecyclerView.adapter = countryAdapter
        // Runs after the adapter is assigned, because the observers call countryAdapter, a
        // lateinit that would throw if a value came first.
        subscribeToObservers()

        binding.menu.setOnClickListener {
            safeNavigate(CountrySelectionFragmentDirections.actionCountrySelectionFragmentToMenuFragment())
        }
        binding.volumeControl.setOnClickListener {
            safeNavigate(CountrySelectionFragmentDirections.actionCountrySelectionFragmentToVolumeFragment())
        }
    }

    private fun subscribeToObservers() {
        // Observed with viewLifecycleOwner, so a recreated view does not stack old observers on
        // top of the new adapter.
        viewModel.getCountryList().observe(viewLifecycleOwner) { countryAdapter.setCountries(it) }
        viewModel.getFavouriteCountries().observe(viewLifecycleOwner) { countryAdapter.setFavourites(it) }
        viewModel.getStationListFromDb().observe(viewLifecycleOwner) { countryAdapter.setStations(it) }
        viewModel.getClockVisibility().observe(viewLifecycleOwner) {
            // Only "1" shows the clock; any other value, or null, hides it.
            binding.textClock.visibility = if (it == "1") View.VISIBLE else View.GONE
        }
        viewModel.getSelectedSkin().observe(viewLifecycleOwner) {
            binding.root.setBackgroundResource(Theme.getThemeByName(it).background)
        }
    }
}
