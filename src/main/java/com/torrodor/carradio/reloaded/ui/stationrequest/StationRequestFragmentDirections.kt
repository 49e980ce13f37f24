/*
 * Provides the navigation directions for this screen: one argument-free action that leads to the
 * settings screen through its action id.
 */
package com.torrodor.carradio.reloaded.ui.stationrequest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

class StationRequestFragmentDirections private constructor() {
  companion object {
    fun actionStationRequestFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stationRequestFragment_to_settingsFragment)
  }
}
