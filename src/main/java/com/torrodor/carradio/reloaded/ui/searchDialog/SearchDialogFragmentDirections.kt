/*
 * Gives the search dialog a single argument-free navigation action to the player screen, and the
 * private constructor prevents instances of the class.
 */
package com.torrodor.carradio.reloaded.ui.searchDialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

class SearchDialogFragmentDirections private constructor() {
  companion object {
    fun actionSearchDialogFrToPlayerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchDialogFr_to_PlayerFragment)
  }
}
