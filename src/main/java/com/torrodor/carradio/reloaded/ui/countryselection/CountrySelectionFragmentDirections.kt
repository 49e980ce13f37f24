/*
 * Builds the navigation directions for leaving the country selection screen. Companion factory
 * functions return NavDirections for a NavController to follow. Four routes carry only an action
 * id, while the dialog route also packs three string arguments into a Bundle.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

class CountrySelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each parameter can be omitted and then takes the same default as the data class. A null
     * destination is passed through unchanged.
     */
    public fun actionCountrySelectionFragmentToCarRadioDialogFragment(dialogMessage: String =
        "Please buy the premium to use this feature.", buttonMessage: String = "Buy", destination:
        String? = null): NavDirections = ActionCountrySelectionFragmentToCarRadioDialogFragment(dialogMessage,
        buttonMessage, destination)

    public fun actionCountrySelectionFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_menuFragment)

    public fun actionCountrySelectionFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_homeFragment)

    public fun actionCountrySelectionFragmentToVolumeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_volumeFragment)

    public fun actionCountrySelectionFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_settingsFragment)
  }

  /**
   * As a data class, two instances with the same three values compare equal.
   */
  private data class ActionCountrySelectionFragmentToCarRadioDialogFragment(
    val dialogMessage: String = "Please buy the premium to use this feature.",
    val buttonMessage: String = "Buy",
    val destination: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_countrySelectionFragment_to_carRadioDialogFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so editing a returned bundle never changes later
        // ones.
        val result = Bundle()
        result.putString("dialogMessage", this.dialogMessage)
        result.putString("buttonMessage", this.buttonMessage)
        // A null destination is stored under its key as a null string, not left out.
        result.putString("destination", this.destination)
        return result
      }
  }
}
