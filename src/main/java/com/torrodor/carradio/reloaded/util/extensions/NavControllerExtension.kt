package com.torrodor.carradio.reloaded.util.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only while the [Fragment] is added and the current destination of its
 * [NavController] knows the action.
 */
fun Fragment.safeNavigate(direction: NavDirections, args: Bundle? = null) {
    if (isAdded) {
        findNavController().safeNavigate(direction, args)
    }
}

fun NavController.safeNavigate(direction: NavDirections, args: Bundle? = null) {
    // Does nothing when there is no destination or it lacks the action, instead of letting
    // navigate throw.
    currentDestination?.getAction(direction.actionId)?.run {
        if (args == null) {
            navigate(direction)
        } else {
            // Passed args replace the arguments carried by the direction.
            navigate(direction.actionId, args)
        }
    }
}
