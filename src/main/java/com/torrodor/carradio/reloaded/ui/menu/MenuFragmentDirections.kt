/*
 * Supplies the navigation actions that lead away from the menu screen. Each companion function
 * wraps one generated action id in an ActionOnlyNavDirections, so a caller can pass the result
 * straight to a navigation controller without building a Bundle.
 */
package com.torrodor.carradio.reloaded.ui.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torrodor.carradio.reloaded.R

/**
 * The private constructor leaves the companion functions as the only way in. None of these actions
 * carries arguments, so each returned object has an empty argument Bundle.
 */
class MenuFragmentDirections private constructor() {
    companion object {
        fun actionMenuFragmentToCountrySelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_countrySelectionFragment)

        fun actionMenuFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_homeFragment)

        fun actionMenuFragmentToPremiumPlayerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_premiumPlayerFragment)

        fun actionMenuFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment)

        fun actionMenuFragmentToShopFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_shopFragment)

        fun actionMenuFragmentToVolumeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_volumeFragment)

    }
}
