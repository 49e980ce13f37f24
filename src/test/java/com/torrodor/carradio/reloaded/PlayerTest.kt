/*
 * Drives RadioService through the player screen, the session's transport controls and media button
 * events. It checks navigation, track order, stream fallback, metadata, list delivery and the rate
 * prompt. Checks poll playingId, isPlaying or the playback state after each command, because the
 * session callback runs from posted handler work. The tests expect next from station 3 to reach 2
 * and previous to return to 3. Registry, favourite and position rows are written straight to the
 * repositories to set a case up.
 */
package com.torrodor.carradio.reloaded

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.home.HomeFragment
import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerFragment
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {

    private fun pressMediaButton(keyCode: Int) {
        // A full press is a down event followed by an up event; each one is posted to the session
        // callback separately.
        connection.mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        connection.mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    @Test
    fun theHomeScreenMovesToThePlayerOnceTheStationSyncIsDone() {
        val activity = startApp()
        // The refresh is started by hand with an arbitrary device id; the screen moves on only
        // once the sync is done.
        activity.screen<HomeFragment>().viewModel.refreshStations("player-test")
        waitUntil { activity.destination == R.id.premiumPlayerFragment }
    }

    @Test
    fun aClosedPlayerNoLongerReceivesTheStationList() {
        val player = openPlayer().screen<PremiumPlayerFragment>()
        var lists = 0
        // Counts every list the view model publishes to this observer.
        player.viewModel.mediaItems.observeForever { lists++ }
        // Clearing the store clears the view model, as when the screen is closed for good.
        player.viewModelStore.clear()
        // The snapshot is taken after clearing, so any later increase can only come from the
        // notification below.
        val seen = lists
        RadioService.serviceInstance.notifyChildrenChanged("root_id")
        // About two seconds of looper turns give a late delivery time to arrive; the count must
        // stay the same.
        repeat(100) { idle(); Thread.sleep(20) }
        assertEquals(seen, lists)
    }

    @Test
    fun playNextPreviousAndPauseFromThePlayerScreen() {
        val activity = openPlayer()
        assertEquals(R.id.premiumPlayerFragment, activity.destination)
        // Next from 3 moves to 2, previous moves back to 3, and play-pause then pauses.
        activity.requireViewById<android.view.View>(R.id.nextBtn).performClick()
        waitUntil { playingId == "2" && isPlaying }
        activity.requireViewById<android.view.View>(R.id.prevBtn).performClick()
        waitUntil { playingId == "3" && isPlaying }
        activity.requireViewById<android.view.View>(R.id.playPauseBtn).performClick()
        waitUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun theNowPlayingTextFollowsTheStreamTitle() {
        val activity = openPlayer()
        val songs = JSONArray(File("../stubs/songs.json").readText())
        val titles = (0 until songs.length()).map { songs.getJSONObject(it).let { s -> s.getString("artist") + " - " + s.getString("title") } }
        val viewModel = activity.screen<PremiumPlayerFragment>().viewModel
        // Polls until the stream title is one of the listed songs, then checks that the session's
        // current item carries the same title.
        waitUntil { viewModel.metadata.value in titles }
        assertEquals(viewModel.metadata.value, connection.curPlayingStation.value?.description?.title)
    }

    @Test
    fun aStationWhoseFirstStreamFailsPlaysItsNextStream() {
        openPlayer()
        connection.transportControls.playFromMediaId("1", null)
        // the player retries the failing stream before it gives up on it
        waitUntil { playingId == "1" && isPlaying }
        // Both the session's media URI and the stored workingStream must name the stream that
        // actually played, so the fallback is remembered for the station.
        assertEquals("http://127.0.0.1:8087/stream/1", connection.curPlayingStation.value?.description?.mediaUri.toString())
        assertEquals("http://127.0.0.1:8087/stream/1", runBlocking { get<StationRepository>().getStationDao(1) }?.workingStream)
    }

    @Test
    fun aPlaylistThatFailsToLoadHoldsNoPlaybackBack() {
        openPlayer()
        // A station with "n/a" as its frequency and empty other fields is added and the service is
        // told of the changed list; playing another station must still work.
        runBlocking { get<StationRepository>().insertStations(listOf(Station(98, "Radio Unknown", "", "1", "n/a", "", "", ""))) }
        RadioService.serviceInstance.notifyChildrenChanged("root_id")
        idle()
        connection.transportControls.playFromMediaId("2", null)
        waitUntil { playingId == "2" && isPlaying }
    }

    @Test
    fun carMediaButtonsMoveByFrequencyOrThroughTheFavourites() {
        openPlayer()
        // With the default wheel setting, next moves from station 3 to 2.
        pressMediaButton(KeyEvent.KEYCODE_MEDIA_NEXT)
        waitUntil { playingId == "2" }

        // Switches the wheel to favourites, with station 1 in slot 0, station 3 in slot 4, and
        // slot 0 as the last used position.
        runBlocking {
            get<RegistryRepository>().insertPreference(Registry("wheel_button_function", "favourites"), PurchasedSettingRequest("wheel_button_function", "favourites", ""))
            get<FavouriteRepository>().insertFavourite(Favourite("1", 1, "Antenne Wien", 0), FavoriteStationRequest("", "1", 1, "Antenne Wien", 0))
            get<FavouriteRepository>().insertFavourite(Favourite("1", 3, "Klassik Tirol", 4), FavoriteStationRequest("", "1", 3, "Klassik Tirol", 4))
            get<LastFavouritePositionRepository>().insert(LastFavouritePosition("1", 0))
        }
        // Next from slot 0 goes to the next filled slot, 4, plays station 3 and records 4 as the
        // last position.
        pressMediaButton(KeyEvent.KEYCODE_MEDIA_NEXT)
        waitUntil { playingId == "3" }
        assertEquals(4, runBlocking { get<LastFavouritePositionRepository>().find("1") }?.position)
    }

    @Test
    fun theRatePromptShowsAfterTwoHoursUntilTheUserRated() {
        // 7300 seconds is just over the two hours, 7200 seconds, named in the test.
        get<AppRegistry>().setPreference("total_playtime_seconds", 7300L)
        openPlayer()
        // The prompt must be the latest dialog right after the player opens; the cast fails
        // otherwise.
        val prompt = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(prompt.isShowing)
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // without Google Play the store page opens
        waitUntil { get<AppRegistry>().getPreference<Boolean>("is_user_rated_the_app") }
        // Only the action is checked, not the target of the opened intent.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
    }

    @Test
    fun noRatePromptOnceTheUserRated() {
        get<AppRegistry>().setPreference("total_playtime_seconds", 7300L)
        get<AppRegistry>().setPreference("is_user_rated_the_app", true)
        openPlayer()
        // Passes if the latest dialog is of another type, is not showing or has another message,
        // so only the rate prompt itself is ruled out.
        val latest = ShadowDialog.getLatestDialog()
        assertFalse(latest is androidx.appcompat.app.AlertDialog && latest.isShowing &&
            latest.findViewById<android.widget.TextView>(android.R.id.message)?.text == app.getString(R.string.message_rate_app))
    }
}
