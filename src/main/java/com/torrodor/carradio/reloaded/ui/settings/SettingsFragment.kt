/*
 * Shows the settings screen: it inflates a data-bound layout, gets an activity-scoped
 * SettingsViewModel from a factory resolved through a fragment-local DI container, and fills a
 * ViewPager2 whose tab titles come from the same adapter. The ViewModel's LiveData controls clock
 * visibility and the themed background. The back and volume buttons navigate through generated
 * directions. onCreateView must run first, because it sets binding and viewModel, which the
 * observers and click handlers read.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class SettingsFragment : Fragment(), DIAware {

    private val parentDI: DI by closestDI()
    /**
     * Built lazily on first use, which is the factory lookup in onCreateView. It extends the
     * closest parent container without sharing that container's cached instances. With
     * allowSilentOverride = false, a binding here that clashes with the parent fails unless it is
     * marked as an override.
     */
    override val di: DI by DI.lazy(allowSilentOverride = false) {
        extend(parentDI, copy = Copy.NonCached)
    }

    private val viewModelFactory: SettingsViewModelFactory by instance()

    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: FragmentSettingsBinding

    private var currentTheme: Theme = Constants.AppTheme.DEFAULT_THEME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        )

        // Scoped to the activity, so other fragments of that activity that use the same provider
        // share this instance, and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToObservers()
        setupBindings()

        val pagerAdapter = SettingsViewPagerAdapter(this, requireContext())
        binding.viewPager.adapter = pagerAdapter
        // attach() needs the adapter to be set on the ViewPager2 already, which is why it follows
        // the assignment above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }.attach()
    }

    private fun setupBindings() {
        binding.back.setOnClickListener {
            navigateToMenu()
        }

        binding.volumeControl.setOnClickListener {
            navigateToVolume()
        }

        binding.versionText.text = getString(R.string.label_version_number, "1.70.0", 71)
    }

    private fun subscribeToObservers() {
        // Only the exact string "1" shows the clock; any other value hides it with GONE, so it
        // takes no layout space.
        viewModel.clockVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding.textClock.visibility = if (isVisible == "1") View.VISIBLE else View.GONE
        }

        viewModel.selectedSkin.observe(viewLifecycleOwner) { theme ->
            val selectedTheme = Theme.getThemeByName(theme)
            currentTheme = selectedTheme

            view?.setBackgroundResource(selectedTheme.background)
        }
    }

    private fun navigateToVolume() = safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToVolumeFragment())
    private fun navigateToMenu() = safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToMenuFragment())
}
