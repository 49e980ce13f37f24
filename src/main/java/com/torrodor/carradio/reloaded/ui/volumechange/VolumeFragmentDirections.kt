/*
 * Gives the navigation action from the volume screen to the premium player screen as NavDirections
 * that carry only the action id and no arguments.
 */
package com.torrodor.carradio.reloaded.ui.volumechange

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torrodor.carradio.reloaded.R

class VolumeFragmentDirections private constructor() {
    companion object {
        fun actionVolumeFragmentToPremiumPlayerFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_volumeFragment_to_premiumPlayerFragment)
        }
    }
}
