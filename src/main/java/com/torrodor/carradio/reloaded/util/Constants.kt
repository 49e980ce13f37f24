/*
 * Holds the app-wide constants used by the settings code: the location permissions, how themes are
 * split between the free one and the paid packs, and the store product ids.
 */
package com.torrodor.carradio.reloaded.util

import android.Manifest
import com.torrodor.carradio.reloaded.model.enums.Theme

object Constants {

    // Location picks the user's country on the first run and gives the speed on the player
    val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * DEFAULT_THEME is free; every other theme belongs to exactly one of the three lists, which
     * are unlocked by premium_pack, color1_pack and color2_pack.
     */
    object AppTheme {
        val DEFAULT_THEME = Theme.GREY
        // Each list holds three themes, and a theme's list decides which ownership LiveData
        // SettingsBaseFragment checks before storing it.
        val PREMIUM_COLORS = listOf(Theme.YELLOW, Theme.TURKIZ, Theme.LIME)
        val COLOR_PACK_1 = listOf(Theme.RED, Theme.BLUE, Theme.GREEN)
        val COLOR_PACK_2 = listOf(Theme.ORANGE, Theme.PINK, Theme.MAGENTA)
    }

    object Products {
        // One-time (INAPP) products
        val NON_CONSUMABLE_PRODUCTS = listOf(
            "premium_pack", "color1_pack", "color2_pack", "arrow_buttons", "speed_volume", "timer"
        )
        /**
         * ALL_PRODUCTS joins these two with the six one-time ids, giving eight ids in all.
         */
        val SUBSCRIPTIONS = listOf("subscription_month", "here_subscription")

        // Features that the monthly subscription also unlocks
        val SUBSCRIPTION_BASED_PRODUCTS = listOf(
            "arrow_buttons", "color1_pack", "color2_pack", "timer", "speed_volume"
        )
        val ALL_PRODUCTS = NON_CONSUMABLE_PRODUCTS + SUBSCRIPTIONS
    }
}
