package com.torrodor.carradio.reloaded.model.enums

/**
 * Volume Adjust Control
 *
 * Enum for the different volume adjustment controls. Provides the key of each control.
 */
enum class VolumeAdjustControl(val controlKey: String) {
    /**
     * Volume up adjust control by 5 units
     */
    LOW("volume_up_by_5"),

    /**
     * Volume up adjust control by 10 units
     */
    MEDIUM("volume_up_by_10"),

    /**
     * Volume up adjust control by 20 units
     */
    HIGH("volume_up_by_20");

    companion object {
        /**
         * Returns the first control with this key. An unknown or empty key falls back to LOW, the
         * 5-unit step.
         */
        fun getVolumeControlByKey(controlKey: String): VolumeAdjustControl =
            values().firstOrNull { it.controlKey == controlKey } ?: LOW
    }
}
