/*
 * Supplies the navigation actions that leave the premium player screen. Three actions carry no
 * arguments and are built from ActionOnlyNavDirections. The fourth opens a dialog and passes a
 * message, a button label and an optional destination through a Bundle. That action is a private
 * data class that callers can reach only through its companion factory function.
 */
package com.torrodor.carradio.reloaded.ui.playback

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torrodor.carradio.reloaded.R

class PremiumPlayerFragmentDirections private constructor() {
    private data class ActionPremiumPlayerFragmentToCarRadioDialogFragment(
        val dialogMessage: String = "Please buy the premium to use this feature.",
        val buttonMessage: String = "Buy",
        val destination: String? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_premiumPlayerFragment_to_carRadioDialogFragment

        /**
         * Builds a new Bundle on each read, and destination is stored even when it is null. The
         * labelled this is needed because inside apply the bare receiver is the Bundle.
         */
        override val arguments: Bundle
            get() {
            return Bundle().apply {
                putString("dialogMessage", this@ActionPremiumPlayerFragmentToCarRadioDialogFragment.dialogMessage)
                putString("buttonMessage", this@ActionPremiumPlayerFragmentToCarRadioDialogFragment.buttonMessage)
                putString("destination", this@ActionPremiumPlayerFragmentToCarRadioDialogFragment.destination)
            }
        }
    }

    companion object {
        fun actionPremiumPlayerFragmentToMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_premiumPlayerFragment_to_menuFragment)

        fun actionPremiumPlayerFragmentToSearchDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_premiumPlayerFragment_to_searchDialogFragment)

        fun actionPremiumPlayerFragmentToVolumeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_premiumPlayerFragment_to_volumeFragment)

        /**
         * The defaults here repeat the data class's own, so a call with no arguments gives the
         * stock premium prompt. Changing one default means changing both.
         */
        fun actionPremiumPlayerFragmentToCarRadioDialogFragment(
            dialogMessage: String = "Please buy the premium to use this feature.",
            buttonMessage: String = "Buy",
            destination: String? = null
        ): NavDirections =
            ActionPremiumPlayerFragmentToCarRadioDialogFragment(dialogMessage, buttonMessage, destination)
    }
}
