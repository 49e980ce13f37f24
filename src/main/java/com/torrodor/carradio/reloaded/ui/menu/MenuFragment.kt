/*
 * Runs the menu screen: it inflates a data-bound layout, gets a MenuViewModel through a factory
 * resolved by dependency injection, and wires the buttons to navigation actions. Observers on the
 * view model's LiveData cache the premium and subscription flags and restyle the screen from the
 * selected skin. The back button combines those flags with stored preferences and permission state
 * to pick the player or the home screen. onCreateView must run before onViewCreated, because it
 * assigns both lateinit properties that the observers and listeners read.
 */
package com.torrodor.carradio.reloaded.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentMenuBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.extensions.allPermissionsGranted
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.subDI
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class MenuFragment : Fragment(), DIAware {
    /**
     * Child DI scope on the nearest enclosing container, adding no bindings; the factory below is
     * resolved from it lazily on first access.
     */
    override val di: DI by subDI(closestDI()) {}
    private val viewModelFactory: MenuViewModelFactory by instance()

    private lateinit var viewModel: MenuViewModel
    private lateinit var binding: FragmentMenuBinding

    /**
     * Filled from LiveData and false until the first emission, so a back tap before then treats
     * the user as having neither premium nor a subscription.
     */
    private var hasPremium: Boolean = false
    private var hasSubscription: Boolean = false
    private var hasFavouriteCountry: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false)
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MenuViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, which exists only once the view is created, and they
        // stop when the view is destroyed.
        subscribeToObservers()
        setupBindings()
    }

    private fun setupBindings() {
        binding.settingsButton.setOnClickListener { safeNavigate(MenuFragmentDirections.actionMenuFragmentToSettingsFragment()) }

        binding.countryButton.setOnClickListener { safeNavigate(MenuFragmentDirections.actionMenuFragmentToCountrySelectionFragment()) }

        binding.premiumButton.setOnClickListener { safeNavigate(MenuFragmentDirections.actionMenuFragmentToShopFragment()) }

        binding.back.setOnClickListener {
            // Go to the player when favourites exist, when permissions are granted and a country is stored, or for premium users; otherwise go home.
            val storedCountryId: String = viewModel.getAppPreference<String>("stored_country_id")
            val hasFavouriteCountries: Boolean = viewModel.getAppPreference<Boolean>("has_favourite_countries")
            // Favourites decide alone, with no permission, country or premium check. Example:
            // favourites false, permissions granted and stored id "" fails the first branch; then
            // hasPremium false and hasSubscription false leads to home.
            if (hasFavouriteCountries)
                safeNavigate(MenuFragmentDirections.actionMenuFragmentToPremiumPlayerFragment())
            else {
                when {
                    allPermissionsGranted(Constants.REQUIRED_PERMISSIONS) && storedCountryId.isNotEmpty() -> {
                        safeNavigate(MenuFragmentDirections.actionMenuFragmentToPremiumPlayerFragment())
                    }
                    hasPremium || hasSubscription -> {
                        safeNavigate(MenuFragmentDirections.actionMenuFragmentToPremiumPlayerFragment())
                    }
                    else -> {
                        safeNavigate(MenuFragmentDirections.actionMenuFragmentToHomeFragment())
                    }
                }
            }
        }

        binding.volumeControl.setOnClickListener { safeNavigate(MenuFragmentDirections.actionMenuFragmentToVolumeFragment()) }
    }

    private fun subscribeToObservers() {
        // A null emission counts as false.
        viewModel.hasPremium.observe(viewLifecycleOwner, Observer { hasPremium = it ?: false })

        viewModel.hasSubscription.observe(
            viewLifecycleOwner,
            Observer { hasSubscription = it ?: false }
        )

        // Null and an empty collection both mean there are no favourites.
        viewModel.favouriteCountries.observe(viewLifecycleOwner, Observer { hasFavouriteCountry = !(it == null || it.isEmpty()) })

        // Only the exact string "1" shows the clock; null or any other value hides it.
        viewModel.clockVisibility.observe(viewLifecycleOwner, Observer { binding.textClock.visibility = if (it == "1") View.VISIBLE else View.GONE })

        viewModel.selectedSkin.observe(viewLifecycleOwner, Observer {
            // The theme supplies the background and the three button images, so a skin change
            // restyles these at once.
            val theme = Theme.getThemeByName(it)

            // view is the fragment's root, so this sets the whole screen's background; if there is
            // no view, the call is skipped.
            view?.setBackgroundResource(theme.background)

            binding.settingsButton.setImageResource(theme.settingsButton)
            binding.countryButton.setImageResource(theme.countryButton)
            binding.premiumButton.setImageResource(theme.premiumButton)
        })
    }
}
