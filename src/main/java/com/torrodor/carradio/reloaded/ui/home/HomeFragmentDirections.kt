/*
 * Builds the navigation directions that lead away from the home screen. Three targets carry no
 * arguments and are wrapped in ActionOnlyNavDirections. The dialog target packs three strings into
 * a Bundle. Each factory in the companion returns the NavDirections interface, so callers never
 * see the private dialog type.
 */
package com.torrodor.carradio.reloaded.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

/**
 * The private constructor means the class is only used through its companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two dialog directions with equal message, button and destination strings
   * compare equal.
   */
  private data class ActionHomeFragmentToCarRadioDialogFragment(
    val dialogMessage: String = "Please buy the premium to use this feature.",
    val buttonMessage: String = "Buy",
    val destination: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_carRadioDialogFragment

    /**
     * A new Bundle is built on every read. The keys must match the argument names the dialog
     * destination reads. A null destination is still stored under its key, as a null string.
     */
    override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("dialogMessage", this.dialogMessage)
          result.putString("buttonMessage", this.buttonMessage)
          result.putString("destination", this.destination)
          return result
      }
  }

  companion object {
    public fun actionHomeFragmentToCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_countrySelectionFragment)

    public fun actionHomeFragmentToPremiumPlayerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_premiumPlayerFragment)

    /**
     * The defaults repeat those of the data class. For example, a call with no arguments gives the
     * message "Please buy the premium to use this feature." and the button label "Buy".
     */
    public fun actionHomeFragmentToCarRadioDialogFragment(
      dialogMessage: String = "Please buy the premium to use this feature.",
      buttonMessage: String = "Buy",
      destination: String? = null
    ): NavDirections = ActionHomeFragmentToCarRadioDialogFragment(dialogMessage, buttonMessage,
        destination)

    public fun actionHomeFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_menuFragment)
  }
}
