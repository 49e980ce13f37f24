/*
 * Checks the player's Apple Music and Spotify buttons. For a song listed in songs.json they open
 * that song's link, and for an unknown title they show the no-info toast and open nothing.
 * Playback is stopped before each lookup so the title cannot change under it. search returns the
 * started activity's intent, or null once a toast appears.
 */
package com.torrodor.carradio.reloaded

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The player looks the playing song up with the iTunes and Spotify stand-ins
 * (stubs/music_search.py), which know the songs of stubs/songs.json, the titles of the radio
 * stand-in's streams.
 */
@RunWith(RobolectricTestRunner::class)
class MusicSearchTest : AppTest() {

    /**
     * The path is relative to the test's working directory; each entry supplies artist, title,
     * apple and spotify fields.
     */
    private val songs = JSONArray(File("../stubs/songs.json").readText()).let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }
    }

    /**
     * Read through the current player screen on each access.
     */
    private val MainActivity.player get() = screen<PremiumPlayerFragment>().viewModel

    // Stopped, the player loads no more of the stream, so no new title arrives while a search runs
    private fun stop() {
        connection.transportControls.stop()
        waitUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_NONE }
    }

    // Clicks the button and returns the link it opened, if any
    private fun MainActivity.search(button: Int): Intent? {
        requireViewById<View>(button).performClick()
        var opened: Intent? = null
        // Stops at the first toast or started activity; nextStartedActivity removes the intent it
        // returns, so it is kept in opened when seen.
        waitUntil { ShadowToast.getLatestToast() != null || shadowOf(this).nextStartedActivity?.also { opened = it } != null }
        return opened
    }

    @Test
    fun theButtonsOpenTheLinksOfTheSongThatIsPlaying() {
        val activity = openPlayer()
        // Waits until the metadata equals some song as "artist - title".
        waitUntil { songs.any { it.getString("artist") + " - " + it.getString("title") == activity.player.metadata.value } }
        stop()
        val nowPlaying = activity.player.metadata.value!!
        val song = songs.first { it.getString("artist") + " - " + it.getString("title") == nowPlaying }
        // For a null intent, ?.data.toString() gives "null", so a missing link fails the
        // comparison instead of throwing.
        assertEquals(song.getString("apple"), activity.search(R.id.searchAppleMusic)?.data.toString())
        assertEquals(song.getString("spotify"), activity.search(R.id.searchSpotify)?.data.toString())
    }

    @Test
    fun anUnknownSongShowsTheNoInfoMessageAndOpensNothing() {
        val activity = openPlayer()
        stop()
        for (button in listOf(R.id.searchAppleMusic, R.id.searchSpotify)) {
            // Cleared for each button, since an old toast would end the wait in search at once.
            ShadowToast.reset()
            // The unknown title is written to the preference and pushed to the screen before each
            // click.
            activity.player.setAppPreference("meta_data", "Nobody - Unknown Song")
            activity.player.updateMetadata()
            idle()
            assertNull(activity.search(button))
            assertEquals(app.getString(R.string.no_info_about_the_music), ShadowToast.getTextOfLatestToast())
        }
    }
}
