/*
 * Grants location at a chosen position and country code, then follows the app from the permission
 * dialog into the player. It checks what the app stores as current and favourite countries, both
 * locally and on the backend. grantAt sets the position on Robolectric's LocationManager and the
 * address on HostedGeocoder, and gives the app a fresh device id. It then starts the app and waits
 * for the home screen's countries before accepting the dialog, so the country lookup runs against
 * a loaded list. One test uses a country the backend lists, the other a code it lacks.
 */
package com.torrodor.carradio.reloaded

import android.Manifest
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.home.HomeFragment
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LocationTest : AppTest() {

    /**
     * A getter, since grantAt replaces the id before the app starts.
     */
    private val device get() = get<AppRegistry>().getPreference<String>("device_id")

    /**
     * Names only, so the comparisons ignore the other country fields.
     */
    private fun storedLocally() = runBlocking { get<CountryRepository>().getCountriesDao().map { it.countryName } }

    private fun storedOnBackend() = runBlocking {
        // A failed backend call counts as no stored countries.
        runCatching { get<ApiService>().getStoredCountries(device).data.map { it.countryName } }.getOrDefault(emptyList())
    }

    /** Puts the device at a position whose address has the country code, then grants as a user does. */
    private fun grantAt(latitude: Double, longitude: Double, countryCode: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The simulated fix becomes the last known GPS location, which HostedLocationServices
        // hands back.
        val position = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(position)
        // Only the country code is set; the geocoder returns this list whatever coordinates it is
        // asked about.
        HostedGeocoder.addresses = listOf(Address(Locale.getDefault()).apply { this.countryCode = countryCode })
        // the app's own device id is the same in every test, and the backend stand-in keeps what tests before stored for it
        get<AppRegistry>().setPreference("device_id", "location-" + UUID.randomUUID())
        val activity = startApp()
        // the home screen knows the backend's countries a moment after it opens
        waitUntil { activity.screen<HomeFragment>().viewModel.countries.size == 3 }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity
    }

    @Test
    fun grantInGermanyPlaysAGermanStationWithGermanyAsFavouriteCountry() {
        val activity = grantAt(52.52, 13.40, "DE")
        waitUntil { isPlaying && playingId == "4" }
        assertEquals("2", get<AppRegistry>().getPreference<String>("country_id"))
        assertEquals(true, get<AppRegistry>().getPreference<Boolean>("has_favourite_countries"))
        assertEquals(listOf("Germany"), storedLocally())
        // The backend is polled because its write is not known to have finished when the local
        // check passes.
        waitUntil { storedOnBackend() == listOf("Germany") }

        // the strip under the favourite slots shows Bayern Welle's frequency
        val strip = activity.requireViewById<ViewPager2>(R.id.frequencyViewPager)
        // ViewPager2 holds its pages in an internal RecyclerView at child 0, and the holder for
        // currentItem gives the page shown; the !! fails the test if that page is not bound.
        val page = (strip.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(strip.currentItem)!!.itemView
        val frequency = page.requireViewById<TextView>(R.id.frequencyCode)
        assertEquals("89.0", frequency.text.toString())
        // A width above zero shows the text view was laid out and not just filled.
        assertTrue(frequency.width > 0)
    }

    @Test
    fun grantWhereTheBackendKnowsNoCountryLeavesTheFavouriteCountriesEmpty() {
        // "FR" is a code the backend's countries do not include; the player must still open with
        // all eight stations while no favourite country is stored anywhere.
        val activity = grantAt(48.86, 2.35, "FR")
        waitUntil { activity.destination == R.id.premiumPlayerFragment }
        assertEquals(8, runBlocking { get<StationRepository>().getAllStationsDao() }.size)
        assertEquals(false, get<AppRegistry>().getPreference<Boolean>("has_favourite_countries"))
        assertEquals(emptyList<String>(), storedLocally())
        assertEquals(emptyList<String>(), storedOnBackend())
    }
}
