/*
 * Builds argument-free NavDirections for the four actions leading out of the car radio dialog.
 * Each one wraps only an action id from R, so navigating with it carries no arguments.
 */
package com.torrodor.carradio.reloaded.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
public class CarRadioDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionCarRadioDialogFragmentToCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carRadioDialogFragment_to_countrySelectionFragment)

    public fun actionCarRadioDialogFragmentToSettingsBaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carRadioDialogFragment_to_settingsBaseFragment)

    public fun actionCarRadioDialogFragmentToSettingsVolumeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carRadioDialogFragment_to_settingsVolumeFragment)

    public fun actionCarRadioDialogFragmentToShopFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_carRadioDialogFragment_to_shopFragment)
  }
}
