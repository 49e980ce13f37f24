/*
 * Fragment helpers for permission checks, dp and pixel conversion, dialogs and toasts. Alerts are
 * built with the app's dialog theme, and showAlert can show them in immersive mode through a
 * private AlertDialog extension. The rating prompt compares total playtime with the two-hour
 * threshold defined at the top of the file.
 */
package com.torrodor.carradio.reloaded.util.extensions

import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torrodor.carradio.reloaded.R
import timber.log.Timber

private const val appRateThresholdInHours = 2
private const val appRateThresholdInMinutes = appRateThresholdInHours * 60
/**
 * Two hours as seconds: 2 * 60 * 60 = 7200.
 */
private const val appRateThresholdInSeconds = appRateThresholdInMinutes * 60

fun Fragment.allPermissionsGranted(permissions: Array<String>): Boolean {
    // Every permission must be granted, and an empty array returns true.
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun Fragment.convertDpToPixel(dp: Int): Int {
    val metrics: DisplayMetrics = resources.displayMetrics
    // Scales by densityDpi over the 160 dpi baseline and truncates, so 10 dp at 480 dpi gives 30
    // px.
    return (dp * (metrics.densityDpi.toFloat() / 160f)).toInt()
}

fun Fragment.convertPixelsToDp(px: Int): Int {
    val metrics: DisplayMetrics = resources.displayMetrics
    // Inverse of convertDpToPixel, also truncating: 100 px at 480 dpi gives 33 dp.
    return (px / (metrics.densityDpi.toFloat() / 160f)).toInt()
}

fun Fragment.logDisplayDetails() {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    val displayDetails: String = "Display details: " +
            "densityDpi: ${displayMetrics.densityDpi}, " +
            "heightPixels: ${displayMetrics.heightPixels}, " +
            "widthPixels: ${displayMetrics.widthPixels}, " +
            "xdpi: ${displayMetrics.xdpi}, " +
            "ydpi: ${displayMetrics.ydpi}, " +
            "scaledDensity: ${displayMetrics.scaledDensity}, " +
            "density: ${displayMetrics.density}"
    showAlert("Display details", displayDetails)
    Timber.i(displayDetails)
}

fun Fragment.rateAppIfUserReachedThreshold(
    isUserRatedTheApp: Boolean,
    totalPlaytimeSeconds: Long,
    launchReviewFlow: () -> Unit
) {
    // Prompts only if the user has not rated yet and has played at least 7200 seconds. Choosing
    // later just closes the dialog, so the prompt returns on the next call that meets the
    // condition.
    if (isUserRatedTheApp.not() && totalPlaytimeSeconds >= appRateThresholdInSeconds) {
        AlertDialog.Builder(requireContext(), R.style.Theme_CarRadioApp_AlertDialog)
                .setTitle(R.string.title_rate_app)
                .setMessage(R.string.message_rate_app)
                .setPositiveButton(R.string.button_rate_now) { _, _ -> launchReviewFlow() }
                .setNegativeButton(R.string.button_later) { _, _ -> }
                .create()
                .show()
    }
}

fun Fragment.showAlert(
    title: String,
    message: String,
    immersiveMode: Boolean = false,
    neutralAction: () -> Unit = {}
) {
    val alertDialog = AlertDialog.Builder(requireActivity(), R.style.Theme_CarRadioApp_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton(R.string.ok) { _, _ -> neutralAction() }
            .create()
    if (immersiveMode) {
        alertDialog.showAlertDialogInImmersiveMode()
    } else {
        alertDialog.show()
    }
}

private fun AlertDialog.showAlertDialogInImmersiveMode() {
    // The window is made non-focusable before show, so the immersive system UI flags can be set on
    // the decor view before the dialog takes focus. Clearing the flag afterwards lets it accept
    // input again.
    window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )
    show()
    window?.apply {
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(requireContext(), message, duration).show()
}
