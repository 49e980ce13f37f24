package com.torrodor.carradio.reloaded.model.enums

/**
 * Speed Range
 *
 * Value indicating speed range the vehicle is in.
 */
enum class SpeedRange {
    /**
     * Constants run slowest to fastest, so ordinal and compareTo follow speed.
     */
    ZERO,
    VERY_SLOW,
    SLOW,
    MIDDLE,
    FAST,
    VERY_FAST,
    ULTRA_FAST,
    MEGA_FAST,
    XL_FAST,
    XXL_FAST,
    XXXL_FAST
}
