/*
 * Base class for the Robolectric tests: get resolves the app's DI bindings, while idle, waitUntil
 * and observed drive the main looper. The MainActivity extensions and the connection properties
 * read navigation and player state. openPlayer seeds the registry and database before startApp, so
 * the app finds a device, a country and stations when it starts. resetSingletons runs after each
 * test.
 */
package com.torrodor.carradio.reloaded

import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import com.torrodor.carradio.reloaded.database.AppDatabase
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * Robolectric builds a new CarRadioApplication for every test but keeps static state: the
 * database and WorkManager singletons are dropped after each test so the next one starts clean.
 */
abstract class AppTest {

    /**
     * Read on each access, since each test gets a new application.
     */
    val app: CarRadioApplication get() = RuntimeEnvironment.getApplication() as CarRadioApplication

    inline fun <reified T : Any> get(): T = app.di.direct.instance()

    /**
     * Runs the tasks queued on the main looper now, without advancing its clock to delayed ones.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the condition holds. Robolectric's clock moves at half the real
     * pace, so the player's threads get their timed work and a stream arrives faster than it plays.
     * Robolectric's audio track takes each buffer at once, so the player passes through PLAYING
     * only briefly between rebuffers, about every five seconds; the wait leaves room for several.
     */
    fun waitUntil(seconds: Int = 40, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        var reached = condition()
        while (!reached && System.currentTimeMillis() < end) {
            // Each round advances looper time by 10 ms while sleeping 20 ms; e.g. the default 40 s
            // wait moves the looper clock by at most about 20 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
            reached = condition()
        }
        assertTrue("condition not reached in time", reached)
    }

    /** Starts the app's activity as a user does, with the navigation graph's first screen. */
    fun startApp(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    val MainActivity.navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    val MainActivity.destination: Int? get() = navHost.navController.currentDestination?.id

    /** The fragment on top of the navigation host. */
    inline fun <reified T : Fragment> MainActivity.screen(): T =
        navHost.childFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Observes the LiveData until it holds a value that passes the check (Room computes on its own
     * threads and posts to the main looper), then returns that value.
     */
    fun <T> LiveData<T>.observed(check: (T?) -> Boolean = { true }): T? {
        var value: T? = null
        var emitted = false
        observeForever { value = it; emitted = true }
        val end = System.currentTimeMillis() + 5000
        // Stops at the first emitted value that passes check, or after 5 s; on timeout it returns
        // the last emitted value, possibly null, without failing.
        while (!(emitted && check(value)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return value
    }

    val connection get() = app.radioServiceConnection
    /**
     * The media id is a string, e.g. "3" for Klassik Tirol, and null before any station is set.
     */
    val playingId get() = connection.curPlayingStation.value?.description?.mediaId
    /**
     * True only in STATE_PLAYING, so buffering counts as not playing.
     */
    val isPlaying get() = connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING

    /**
     * Opens the player on Austria (country 1) of the backend stand-in, whose stations play streams
     * of stubs/radio_stream.py; by frequency they are Klassik Tirol (3, no frequency), Radio Donau
     * (2) and Antenne Wien (1, whose first stream fails). Klassik Tirol starts playing.
     */
    fun openPlayer(): MainActivity {
        val registry = get<AppRegistry>()
        // A new random device id on each run keeps data stored for earlier devices out of this
        // one.
        registry.setPreference("device_id", "player-" + UUID.randomUUID())
        registry.setPreference("country_id", "1")
        registry.setPreference("stored_country_id", "1")
        runBlocking {
            // Stations are synced for the fixed id player-test, not for the random id stored
            // above.
            get<DataSyncRepository>().syncStationData("player-test")
            get<CountryRepository>().insertCountry(Country(1, "Austria", null, "AT", "43"), CountrySaveRequest("", "1"))
        }
        val activity = startApp()
        activity.navHost.navController.navigate(R.id.action_homeFragment_to_premiumPlayerFragment)
        // Waits up to the default 40 s for media id "3", Klassik Tirol, in STATE_PLAYING.
        waitUntil { playingId == "3" && isPlaying }
        return activity
    }

    @After
    fun resetSingletons() {
        // Destroys the radio service this test hosted and forgets it, so the next test hosts a new
        // one.
        RadioServiceHost.hosted?.destroy()
        RadioServiceHost.hosted = null
        val companion = AppDatabase.Companion
        // Reflection reads the private instance field of AppDatabase, closes that database and
        // clears the field, so the next application opens a new one.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(companion) as AppDatabase?)?.close()
        field.set(companion, null)
        // Both WorkManager statics are cleared, so the next application initializes its own
        // WorkManager.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
