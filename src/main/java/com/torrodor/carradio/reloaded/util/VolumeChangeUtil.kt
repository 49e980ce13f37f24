/*
 * Adjusts playback loudness based on vehicle speed. A caller passes a rounded km/h value, a
 * step-size setting and a direction flag, and either the player's own volume or the device music
 * stream moves by one step. Speeds from 50 to 1000 km/h are split into ten bands, each 5 km/h wide
 * except the last, which runs from 95 to 1000. The single field remembers the last band entered,
 * so a step is applied only on the call that moves into a different band. Both public entry points
 * read and write that same field, so their calls affect each other. The private helpers do the
 * arithmetic: they lower only above a floor and raise with no ceiling check of their own.
 */
package com.torrodor.carradio.reloaded.util

import android.content.Context
import android.media.AudioManager
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.enums.SpeedRange
import com.torrodor.carradio.reloaded.model.enums.VolumeAdjustControl

/**
 * As a Kotlin object there is one instance per process, so the band memory below lives across
 * calls for as long as the process does and is used by both the app-volume path and the
 * device-volume path.
 */
object VolumeChangeUtil {

    // Last speed band seen; the volume is only changed once when a new band is entered
    private var speedRangeControl = SpeedRange.ZERO

    /**
     * Lowers the player volume held by RadioService.serviceInstance by value. It reads the current
     * level once and writes the difference back in a single assignment.
     */
    private fun adjustMinusAppVolume(value: Float) {
        val currentVolume = RadioService.serviceInstance.volume
        // Floor guard: a reduction happens only when the level is strictly above 0.3, and the step
        // itself is not clamped. From 0.35, a HIGH step of 0.3 writes about 0.05, while a level of
        // 0.3 or less is left unchanged.
        if (currentVolume > 0.3F) {
            RadioService.serviceInstance.volume = (currentVolume - value)
        }
    }

    /**
     * Device-wide counterpart of adjustMinusAppVolume. It works in integer index units of the
     * music stream rather than in the player's float volume.
     */
    private fun adjustMinusDeviceVolume(value: Int, context: Context) {
        // The AudioManager is looked up from the given Context on every call rather than kept
        // between calls.
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only an index strictly above 3 is lowered, and the step is subtracted as it is. With
        // index 4 and a HIGH step of 3 the new index is 1, while an index of 3 or less stays where
        // it is.
        if (currentVolume > 3) {
            // The flags argument 0 sets none of the AudioManager flags, so the system volume panel
            // is not shown and no feedback sound is played for the change.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (currentVolume - value),
                0
            )
        }
    }

    /**
     * Raises the player volume by value. Unlike the lowering helper there is no guard here, so the
     * sum is handed to the volume setter whatever the current level is: 0.9 plus a MEDIUM step
     * passes roughly 1.1.
     */
    private fun adjustPlusAppVolume(value: Float) {
        val currentVolume = RadioService.serviceInstance.volume
        RadioService.serviceInstance.volume = (currentVolume + value)
    }

    /**
     * Raises the music stream index by value. This code makes no comparison against the stream's
     * maximum index, so the new index is passed straight to setStreamVolume.
     */
    private fun adjustPlusDeviceVolume(value: Int, context: Context) {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The current index is read fresh on each call, so a change the user made with the
        // hardware keys is the base the step is added to.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Flags 0 again keep the change silent, with no volume panel and no sound.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (currentVolume + value),
            0
        )
    }

    /**
     * Applies one player-volume step when kmhSpeedRounded lands in a band other than the one last
     * recorded. increaseSpeed chooses between raising and lowering, and volumeAdjustControl
     * chooses the step size. The step is the same however many bands were skipped: going from 52
     * to 68 km/h moves VERY_SLOW to FAST in one call and still applies a single step.
     */
    fun changeAppVolumeBySpeed(
        kmhSpeedRounded: Int,
        volumeAdjustControl: VolumeAdjustControl,
        increaseSpeed: Boolean
    ) {
        // LOW, MEDIUM and HIGH map to steps of 0.1, 0.2 and 0.3. Any other VolumeAdjustControl
        // value reaches the empty else branch, which changes nothing and leaves the recorded band
        // as it was.
        when (volumeAdjustControl) {
            // All ten bands in this branch use a step of 0.1.
            VolumeAdjustControl.LOW -> {
                // Bands are tested from top to bottom, each with an inclusive lower bound and an
                // exclusive upper bound, so a speed matches at most one branch. A speed under 50,
                // or of 1001 and above, matches none, and then neither the volume nor the recorded
                // band changes.
                when {
                    // First band, 50 through 54 km/h. Because speeds under 50 leave the field
                    // alone, dropping to 30 and coming back to 52 after this band was recorded
                    // applies no step.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        // Skipped when this band is already the recorded one. That is what stops
                        // repeated readings such as 51, 53 and 54 from stacking steps; only the
                        // first of them applies one.
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        // Assigned outside the if, so the band is recorded whether or not a step
                        // was applied, and a later call in the same band then does nothing.
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    // 55 through 59 km/h. Moving from 54 to 56 changes the recorded band from
                    // VERY_SLOW to SLOW and applies one 0.1 step.
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    // 60 through 64 km/h. A reading that flips between 59 and 60 alternates
                    // between SLOW and MIDDLE, so each flip applies another step in the direction
                    // of increaseSpeed.
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    // 65 through 69 km/h. The direction comes only from increaseSpeed, not from
                    // comparing this band with the previous one, so moving from VERY_FAST down
                    // into FAST with increaseSpeed true still raises the volume.
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    // 70 through 74 km/h.
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    // 75 through 79 km/h.
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    // 80 through 84 km/h.
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    // 85 through 89 km/h.
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    // 90 through 94 km/h.
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // The top band covers 95 through 1000 km/h as a single band, so climbing from
                    // 100 to 200 km/h applies no further step once this band is recorded.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.1f)
                            else adjustMinusAppVolume(0.1f)
                        }
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            // Same band layout as LOW with a 0.2 step. Lowering from 0.6 gives about 0.4 and then
            // about 0.2, after which the floor check above 0.3 blocks any further reduction.
            VolumeAdjustControl.MEDIUM -> {
                when {
                    // 50 through 54 km/h. Entering from ZERO, the initial value of the field,
                    // always counts as a new band, so the first call in range applies a step.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // Top band for MEDIUM, 95 through 1000 km/h, recorded as XXXL_FAST just like
                    // in the LOW branch.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.2f)
                            else adjustMinusAppVolume(0.2f)
                        }
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            // HIGH uses a 0.3 step. From 0.5 one downward step gives about 0.2, and the floor
            // check then blocks any further lowering, while upward steps keep adding 0.3 with no
            // guard.
            VolumeAdjustControl.HIGH -> {
                when {
                    // 50 through 54 km/h with the 0.3 step. The band names match those used by LOW
                    // and MEDIUM, so switching the setting between calls does not reset the memory
                    // of the current band.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // 95 through 1000 km/h, the last band HIGH handles. Anything faster matches no
                    // branch.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusAppVolume(0.3f)
                            else adjustMinusAppVolume(0.3f)
                        }
                        // After this, the field stays XXXL_FAST until a reading falls into another
                        // band from 50 to 94 km/h.
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Device-stream version of changeAppVolumeBySpeed. It uses the same bands, the same band
     * memory and the same one-step-per-band rule, but steps are whole stream index units of 1, 2
     * or 3, and it needs a Context to reach AudioManager. Because speedRangeControl is shared,
     * calling this right after changeAppVolumeBySpeed with a speed in the same band finds that
     * band already recorded and makes no device change.
     */
    fun changeDeviceVolumeBySpeed(
        kmhSpeedRounded: Int,
        volumeAdjustControl: VolumeAdjustControl,
        context: Context,
        increaseSpeed: Boolean
    ) {
        // LOW, MEDIUM and HIGH give steps of 1, 2 and 3 index units; other values fall to the
        // empty else branch and keep the recorded band.
        when (volumeAdjustControl) {
            // Step of 1 index unit. Lowering from index 6 goes 5, 4, 3 over three band changes and
            // then stops at the floor.
            VolumeAdjustControl.LOW -> {
                when {
                    // 50 through 54 km/h. Readings below 50 do not clear the recorded band here
                    // either.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        // Only a band change triggers the AudioManager call, so steady driving
                        // within one band costs no system service lookups.
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        // Recorded even when the lowering helper declined to act because the index
                        // was already 3 or less.
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    // 55 through 59 km/h, one unit per entry.
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // Top band, 95 through 1000 km/h, with one unit per entry.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(1, context)
                            else adjustMinusDeviceVolume(1, context)
                        }
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            // Step of 2. Lowering from index 5 gives 3, after which the floor check (index above
            // 3) blocks further reductions.
            VolumeAdjustControl.MEDIUM -> {
                when {
                    // 50 through 54 km/h with the 2-unit step.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // Top band for MEDIUM device steps, 95 through 1000 km/h.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(2, context)
                            else adjustMinusDeviceVolume(2, context)
                        }
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            // Step of 3. Lowering from index 6 gives 3 and stops there, while lowering from 4
            // gives 1.
            VolumeAdjustControl.HIGH -> {
                when {
                    // 50 through 54 km/h with the 3-unit step. Raising from index 12 passes 15 to
                    // setStreamVolume without any check in this code.
                    50 <= kmhSpeedRounded && kmhSpeedRounded < 55 -> {
                        if (speedRangeControl != SpeedRange.VERY_SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.VERY_SLOW
                    }
                    55 <= kmhSpeedRounded && kmhSpeedRounded < 60 -> {
                        if (speedRangeControl != SpeedRange.SLOW) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.SLOW
                    }
                    60 <= kmhSpeedRounded && kmhSpeedRounded < 65 -> {
                        if (speedRangeControl != SpeedRange.MIDDLE) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.MIDDLE
                    }
                    65 <= kmhSpeedRounded && kmhSpeedRounded < 70 -> {
                        if (speedRangeControl != SpeedRange.FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.FAST
                    }
                    70 <= kmhSpeedRounded && kmhSpeedRounded < 75 -> {
                        if (speedRangeControl != SpeedRange.VERY_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.VERY_FAST
                    }
                    75 <= kmhSpeedRounded && kmhSpeedRounded < 80 -> {
                        if (speedRangeControl != SpeedRange.ULTRA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.ULTRA_FAST
                    }
                    80 <= kmhSpeedRounded && kmhSpeedRounded < 85 -> {
                        if (speedRangeControl != SpeedRange.MEGA_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.MEGA_FAST
                    }
                    85 <= kmhSpeedRounded && kmhSpeedRounded < 90 -> {
                        if (speedRangeControl != SpeedRange.XL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.XL_FAST
                    }
                    90 <= kmhSpeedRounded && kmhSpeedRounded < 95 -> {
                        if (speedRangeControl != SpeedRange.XXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        speedRangeControl = SpeedRange.XXL_FAST
                    }
                    // Last band, 95 through 1000 km/h. As elsewhere, 1001 and above matches
                    // nothing and leaves both the volume and the band untouched.
                    95 <= kmhSpeedRounded && kmhSpeedRounded < 1001 -> {
                        if (speedRangeControl != SpeedRange.XXXL_FAST) {
                            if (increaseSpeed) adjustPlusDeviceVolume(3, context)
                            else adjustMinusDeviceVolume(3, context)
                        }
                        // The band recorded here is what the next call on either public method
                        // compares against.
                        speedRangeControl = SpeedRange.XXXL_FAST
                    }
                }
            }
            else -> {}
        }
    }

}
