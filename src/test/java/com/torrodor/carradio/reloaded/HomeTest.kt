/*
 * Starts the app under Robolectric and follows the home screen. It checks the device id and
 * dependency bindings at start, the location permission dialog's deny and grant paths into the
 * country-choice dialog, and the home view model's station refresh. Navigation is checked through
 * activity.destination after idle or waitUntil lets queued work run. Permission grants and the GPS
 * provider state are set on Robolectric's shadows before startApp, so they are in place when the
 * dialog appears.
 */
package com.torrodor.carradio.reloaded

import android.Manifest
import android.content.DialogInterface
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.home.HomeViewModel
import com.torrodor.carradio.reloaded.ui.home.HomeViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.type.TypeToken
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * The cast fails if the latest dialog is not an AppCompat AlertDialog; the result is the
     * permission prompt only if no other dialog has been shown since start.
     */
    private fun permissionDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Looks the button up inside the view of the DialogFragment currently shown.
     */
    private fun MainActivity.dialogButton(id: Int) =
        screen<androidx.fragment.app.DialogFragment>().requireView().requireViewById<View>(id)

    @Test
    fun appStartsToHomeWithItsDeviceIdAndEveryBindingResolves() {
        val activity = startApp()
        assertEquals(R.id.homeFragment, activity.destination)
        assertTrue(get<AppRegistry>().getPreference<String>("device_id").isNotEmpty())
        // Only the app's own bindings are kept, filtered by qualified type name, so library
        // bindings in the container are left out.
        val keys = app.di.container.tree.bindings.keys.filter {
            it.type.qualifiedDispString().startsWith("com.torrodor")
        }
        // A lower count would mean the filter matched too little for the loop below to prove much.
        assertTrue(keys.size > 30)
        // Resolving each binding with its tag makes any binding whose dependencies cannot be built
        // throw; the cast is unchecked because the keys' types are not Any-typed tokens.
        @Suppress("UNCHECKED_CAST")
        keys.forEach { app.di.direct.Instance(it.type as TypeToken<Any>, it.tag) }
    }

    @Test
    fun denyLeadsToTheChooseCountryDialogWhichLeadsToCountrySelection() {
        val activity = startApp()
        permissionDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the queued main-looper work so the navigation triggered by the click has happened.
        idle()
        assertEquals(R.id.carRadioDialogFragment, activity.destination)

        // with country selection as its destination, cancel keeps the dialog open
        activity.dialogButton(R.id.cancelButton).performClick()
        idle()
        assertEquals(R.id.carRadioDialogFragment, activity.destination)

        // Positive moves on to country selection.
        activity.dialogButton(R.id.positiveButton).performClick()
        idle()
        assertEquals(R.id.countrySelectionFragment, activity.destination)
    }

    @Test
    fun grantWithNoKnownPositionEndsInTheChooseCountryDialog() {
        // Permissions are granted but no GPS position is simulated, so the last known location
        // handed back is null.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = startApp()
        permissionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.destination == R.id.carRadioDialogFragment }
    }

    @Test
    fun grantWithTheGpsOffEndsInTheChooseCountryDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission is still granted, but with GPS disabled this takes a different branch
        // from the test above.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = startApp()
        permissionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.destination == R.id.carRadioDialogFragment }
    }

    @Test
    fun theDialogComparesDestinationsWithTheirPinnedIds() {
        // Fails whenever resource generation gives these two action ids values other than the
        // literals, which anything comparing against those literals depends on.
        assertEquals(2131361851, R.id.action_carRadioDialogFragment_to_countrySelectionFragment)
        assertEquals(2131361853, R.id.action_carRadioDialogFragment_to_settingsVolumeFragment)
    }

    @Test
    fun refreshStationsFillsTheStationsAndSetsAsyncDone() {
        // Built through its factory in a fresh store without any screen, so only the refresh
        // itself drives isAsyncDone.
        val viewModel = ViewModelProvider(ViewModelStore(), get<HomeViewModelFactory>())[HomeViewModel::class.java]
        assertEquals(false, viewModel.isAsyncDone.value)
        viewModel.refreshStations("home-test-device")
        waitUntil { viewModel.isAsyncDone.value == true }
        // After refreshing for an arbitrary device id, eight stations end up in the local store.
        assertEquals(8, runBlocking { get<StationRepository>().getAllStationsDao() }.size)
    }
}
