/*
 * Checks the player's speed-driven features: volume that follows driving speed, the speed and
 * speed-limit display, and the manual volume screen. settings writes preferences through
 * RegistryRepository and grants location permissions, and tests call it before opening the player.
 * drive advances the main looper by one second and feeds a simulated GPS fix to the shadow
 * LocationManager for the player to consume. volume reads the current value from the running
 * RadioService.
 */
package com.torrodor.carradio.reloaded

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedVolumeTest : AppTest() {

    private fun settings(vararg values: Pair<String, String>) = runBlocking {
        values.forEach { (key, value) ->
            get<RegistryRepository>().insertPreference(Registry(key, value), PurchasedSettingRequest(key, value, ""))
        }
        // Permissions are granted here, before the player opens, so that location updates can
        // reach it once it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // A position in Vienna at the given speed, a second after the last one (the player asks for one
    // a second); the speed-limit stand-in gives 40 km/h (25 mph) there
    private fun drive(kmh: Int) {
        // Advancing the clock first keeps successive fixes one second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.21
            longitude = 16.37
            // Location.speed is in metres per second, so 40 km/h becomes 40 / 3.6, about 11.1 m/s.
            speed = kmh / 3.6F
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        idle()
    }

    /**
     * A getter, so every read goes to RadioService.serviceInstance and needs the service to be
     * running after openPlayer.
     */
    private val volume get() = RadioService.serviceInstance.volume

    @Test
    fun risingSpeedRaisesAndFallingSpeedLowersThePlayerVolume() {
        settings("volume_change" to "1", "volume_control_group" to "volume_up_by_10", "volume_control_choose" to "app_control")
        openPlayer()
        drive(40)
        // With volume_up_by_10 and app control, the expected volume is 0.5 at 40 km/h, 0.7 at 58
        // km/h, and back to 0.5 at 52 km/h.
        assertEquals(0.5F, volume, 0.001F)
        drive(58)
        assertEquals(0.7F, volume, 0.001F)
        drive(52)
        assertEquals(0.5F, volume, 0.001F)
    }

    @Test
    fun withDeviceControlTheMusicStreamVolumeChanges() {
        settings("volume_change" to "1", "volume_control_group" to "volume_up_by_10", "volume_control_choose" to "device_control")
        openPlayer()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starts the music stream at 5. After 63 km/h the test expects 7, while the player's own
        // volume stays at 0.5 because device control changes the stream volume instead.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        drive(40)
        drive(63)
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(0.5F, volume, 0.001F)
    }

    @Test
    fun thePlayerShowsTheSpeedAndTheLimitOfThePosition() {
        settings("show_speed" to "1", "show_speed_signs" to "1")
        val activity = openPlayer()
        drive(50)
        val speed = activity.requireViewById<TextView>(R.id.textSpeed)
        // Visibility and text are compared as one pair, so a failure shows both values.
        assertEquals(View.VISIBLE to "50 km/h", speed.visibility to speed.text.toString())
        val sign = activity.requireViewById<TextView>(R.id.speedSignKmHText)
        // The limit sign fills in after the limit is fetched for the position, so the test waits
        // for it.
        waitUntil { sign.visibility == View.VISIBLE && sign.text == "40" }
    }

    @Test
    fun theVolumeScreenRaisesAndLowersThePlayerVolumeAndStoresIt() {
        val activity = openPlayer()
        activity.requireViewById<View>(R.id.volumeControl).performClick()
        idle()
        assertEquals(R.id.volumeFragment, activity.destination)
        activity.requireViewById<View>(R.id.volumeUp).performClick()
        // Starting from 0.5, one press up gives 0.6 and two presses down give 0.4. The stored
        // current_volume follows each change, and the label shows the value as a percent.
        assertEquals(0.6F, volume, 0.001F)
        assertEquals(0.6F, get<AppRegistry>().getPreference<Float>("current_volume"), 0.001F)
        activity.requireViewById<View>(R.id.volumeDown).performClick()
        activity.requireViewById<View>(R.id.volumeDown).performClick()
        assertEquals(0.4F, get<AppRegistry>().getPreference<Float>("current_volume"), 0.001F)
        assertEquals("40 %", activity.requireViewById<TextView>(R.id.volumeLevel).text.toString())
    }
}
