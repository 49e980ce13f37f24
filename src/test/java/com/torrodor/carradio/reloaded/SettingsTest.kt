/*
 * Drives the app's menu and settings screens under Robolectric and checks what they store, send
 * and show. Each test starts the app through startApp or openPlayer and then uses the private
 * helpers. openMenu navigates straight to the menu, click presses a view and runs pending work,
 * and openSettings combines both and then waits until the settings pager has built its first page.
 * Results are read from three places: the registry repository, the ApiService queries, and the
 * message list that outbox fetches over HTTP. The message tests compare outbox sizes before and
 * after their action, so messages that were already there do not count.
 */
package com.torrodor.carradio.reloaded

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.repository.StreamRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.stationrequest.StationRequestFragment
import com.torrodor.carradio.reloaded.ui.stationrequest.StationRequestViewModel
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /** The messages the Mailjet stand-in (stubs/mailjet.py) received. */
    private fun outbox(): List<JSONObject> {
        // The whole list is fetched on every call, so callers that compare counts must take the
        // first count before their own action. Each element is read with getJSONObject, which
        // throws if an element is not a JSON object.
        val messages = JSONArray(URL("http://127.0.0.1:8089/messages").readText())
        return (0 until messages.length()).map { messages.getJSONObject(it) }
    }

    private fun MainActivity.click(id: Int) {
        // idle after performClick lets navigation or other posted work finish before the caller
        // checks the destination or views.
        requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * The navigation action is triggered directly rather than through a button, and also runs idle
     * so the menu is shown when this returns.
     */
    private fun MainActivity.openMenu() = navHost.navController.navigate(R.id.action_homeFragment_to_menuFragment).also { idle() }

    private fun MainActivity.openSettings() {
        openMenu()
        click(R.id.settingsButton)
        // The pager builds its pages lazily, so the clock toggle exists only once the first page
        // is laid out. Waiting for it keeps later requireViewById calls on that page from
        // throwing.
        waitUntil { requireViewById<ViewPager2>(R.id.viewPager).findViewById<View>(R.id.clockToggle) != null }
    }

    @Test
    fun menuButtonsReachTheirScreensAndBackDependsOnAFavouriteCountry() {
        val activity = startApp()
        activity.openMenu()
        // Each pair is a menu button and the destination it must open. The back stack is popped
        // after each check, so the next button is pressed from the menu again.
        for ((button, screen) in listOf(
            R.id.settingsButton to R.id.settingsFragment,
            R.id.countryButton to R.id.countrySelectionFragment,
            R.id.volumeControl to R.id.volumeFragment,
            R.id.premiumButton to R.id.shopFragment
        )) {
            activity.click(button)
            assertEquals(screen, activity.destination)
            activity.navHost.navController.popBackStack()
            idle()
        }
        // With no favourite-countries preference, back from the menu returns to home. After the
        // preference is set to true, the same back leads to the premium player instead.
        activity.click(R.id.back)
        assertEquals(R.id.homeFragment, activity.destination)

        get<AppRegistry>().setPreference("has_favourite_countries", true)
        activity.openMenu()
        activity.click(R.id.back)
        assertEquals(R.id.premiumPlayerFragment, activity.destination)
    }

    @Test
    fun aGeneralSettingIsStoredSentAndObservedAndPremiumOnesAskForThePremium() {
        val activity = startApp()
        // Read before the click so the server query below asks for this device's purchased
        // settings.
        val device = get<AppRegistry>().getPreference<String>("device_id")
        activity.openSettings()
        val page = activity.requireViewById<ViewPager2>(R.id.viewPager)
        // One click on the clock toggle must produce three effects: show_clock stored as "0"
        // locally, the same value stored on the server, and the clock hidden.
        page.requireViewById<View>(R.id.clockToggle).performClick()

        // The repository is read on Dispatchers.IO inside runBlocking, so the condition can be
        // checked synchronously by waitUntil.
        waitUntil { runBlocking { withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("show_clock") } }?.preferenceValue == "0" }
        waitUntil {
            // runCatching turns a failed request into null, so a server error makes this round
            // false and waitUntil tries again instead of failing the test.
            runBlocking { runCatching { get<ApiService>().getPurchasedSettings(device).data }.getOrNull() }
                ?.any { it.prefKey == "show_clock" && it.prefValue == "0" } == true
        }
        activity.click(R.id.back)
        assertEquals(R.id.menuFragment, activity.destination)
        // textClock is looked up on the activity and not on the settings page, so its visibility
        // shows that a screen outside settings observed the new value.
        waitUntil { activity.requireViewById<View>(R.id.textClock).visibility == View.GONE }

        activity.click(R.id.settingsButton)
        // Waits for searchToggle for the same reason openSettings waits for the clock toggle: the
        // pager builds the page lazily.
        waitUntil { activity.requireViewById<ViewPager2>(R.id.viewPager).findViewById<View>(R.id.searchToggle) != null }
        val search = activity.requireViewById<ViewPager2>(R.id.viewPager).requireViewById<SwitchCompat>(R.id.searchToggle)
        search.performClick()
        idle()
        // Search is a premium setting the user does not own, so the click opens the car radio
        // dialog instead of storing anything. Cancelling that dialog must leave the switch
        // unchecked.
        assertEquals(R.id.carRadioDialogFragment, activity.destination)
        activity.screen<DialogFragment>().requireView().requireViewById<View>(R.id.cancelButton).performClick()
        idle()
        assertFalse(search.isChecked)
    }

    @Test
    fun aStationRequestNeedsANameAndSendsOneMessageWithNameAndCountry() {
        val activity = startApp()
        activity.openSettings()
        activity.requireViewById<ViewPager2>(R.id.viewPager).requireViewById<View>(R.id.stationRequestBtn).performClick()
        waitUntil { runCatching { activity.screen<StationRequestFragment>().view }.getOrNull() != null }
        val dialog = activity.screen<StationRequestFragment>().requireView()
        // Taken after the dialog appears and before any submit, so only this test's submit can
        // raise the count.
        val sentBefore = outbox().size

        // With the name field empty, submit shows this toast. ShadowToast returns the text of the
        // most recent toast.
        dialog.requireViewById<View>(R.id.submitBtn).performClick()
        assertEquals(app.getString(R.string.please_enter_the_station_name), ShadowToast.getTextOfLatestToast())

        val countries = dialog.requireViewById<Spinner>(R.id.countrySelector)
        // The country list fills asynchronously. The test waits for all three entries before
        // choosing index 1, which the final check expects to be Germany.
        waitUntil { countries.adapter?.count == 3 }
        countries.setSelection(1)
        idle()
        dialog.requireViewById<EditText>(R.id.editStationName).setText("Radio Alpenklang")
        // The fragment's private viewModel field is read by reflection so its scope can still be
        // checked after the fragment closes.
        val sending = StationRequestFragment::class.java.getDeclaredField("viewModel")
            .apply { isAccessible = true }.get(activity.screen<StationRequestFragment>()) as StationRequestViewModel
        dialog.requireViewById<View>(R.id.submitBtn).performClick()
        idle()
        // the dialog is gone, but the send it started goes on
        assertTrue(sending.viewModelScope.isActive)
        // The count must reach exactly one more. If two messages were sent at once, the count
        // would skip past the target and waitUntil would time out.
        waitUntil { outbox().size == sentBefore + 1 }
        val text = outbox().last().getString("text")
        assertTrue(text, "Radio Alpenklang" in text && "Germany" in text)
        // After a successful submit, the dialog is dismissed and navigation is back on the
        // settings screen.
        assertEquals(R.id.settingsFragment, activity.destination)
    }

    @Test
    fun aStationWhoseEveryStreamFailsIsReportedToSupport() {
        openPlayer()
        val broken = "http://127.0.0.1:8087/broken"
        // Station 2 is left with one stream at the broken address, and that address is also made
        // its working stream, so none of its streams can play.
        runBlocking {
            get<StreamRepository>().deleteStream(3)
            get<StreamRepository>().insertStream(listOf(Stream(60, "2", "1", broken, "9")))
            get<StationRepository>().updateWorkingStream(2, broken)
        }
        // Tells subscribers of root_id that its children changed, so the player's list is rebuilt
        // from the edited tables before playback is requested.
        RadioService.serviceInstance.notifyChildrenChanged("root_id")
        idle()
        val sentBefore = outbox().size
        connection.transportControls.playFromMediaId("2", null)
        // When every stream of the station fails, exactly one message naming the station and its
        // country must be sent.
        waitUntil { outbox().size == sentBefore + 1 }
        val text = outbox().last().getString("text")
        assertTrue(text, "Radio Donau" in text && "Austria" in text)
    }
}
