/*
 * Builds the navigation actions available from the settings screen. The companion offers one
 * factory per action: five carry no arguments, and one builds a data class that packs dialog text
 * and an optional destination into a Bundle.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

public class SettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same three values compare equal.
   */
  private data class ActionSettingsFragmentToCarRadioDialogFragment(
    val dialogMessage: String = "Please buy the premium to use this feature.",
    val buttonMessage: String = "Buy",
    val destination: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_carRadioDialogFragment

    /**
     * A new Bundle is built on every read, and a null destination is still stored under its key as
     * a null String.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dialogMessage", this.dialogMessage)
        result.putString("buttonMessage", this.buttonMessage)
        result.putString("destination", this.destination)
        return result
      }
  }

  public companion object {
    /**
     * Called with no arguments, it yields the premium-purchase prompt with a Buy button and no
     * destination.
     */
    public fun actionSettingsFragmentToCarRadioDialogFragment(
      dialogMessage: String = "Please buy the premium to use this feature.",
      buttonMessage: String = "Buy",
      destination: String? = null
    ): NavDirections = ActionSettingsFragmentToCarRadioDialogFragment(dialogMessage, buttonMessage,
        destination)

    public fun actionSettingsFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_homeFragment)

    public fun actionSettingsFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_menuFragment)

    public fun actionSettingsFragmentToCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_countrySelectionFragment)

    public fun actionSettingsFragmentToStationRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_stationRequestFragment)

    public fun actionSettingsFragmentToVolumeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_volumeFragment)
  }
}
