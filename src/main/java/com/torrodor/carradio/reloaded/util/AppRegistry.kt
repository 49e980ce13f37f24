/*
 * Reads and writes app settings in one private SharedPreferences file. The typed getter or putter
 * is chosen by which private key array holds the key. Keys in none of the arrays, such as
 * LAST_PLAYED_COUNTRY or DEVICE_ID, are read and written as strings. Callers pass the public key
 * constants in the companion object to both methods.
 */
package com.torrodor.carradio.reloaded.util

import android.content.Context
import android.content.SharedPreferences

class AppRegistry(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * The stored value is read; a non-null defaultValue stands in for a missing key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreference(key: String, defaultValue: T? = null): T {
        // The parameter is shadowed by a var so the result can reuse the name, and from the branch
        // below on it holds the stored value, not just the default.
        var defaultValue = defaultValue

        // The list holding the key decides which type is read. Missing keys with no default give
        // -1 for ints and longs, 0F for floats, false for booleans and "" for strings.
        when (key) {
            in integerPreferences -> {
                // A caller default whose type differs from the key's makes this cast throw
                // ClassCastException.
                defaultValue = sharedPreferences.getInt(key, defaultValue as Int? ?: -1) as T?
            }
            in longPreferences -> {
                // For example, getPreference<Long>(TOTAL_PLAYTIME_SECONDS) with nothing stored and
                // no default comes here and returns -1L.
                defaultValue = sharedPreferences.getLong(key, defaultValue as Long? ?: -1L) as T?
            }
            in floatPreferences -> {
                defaultValue = sharedPreferences.getFloat(key, defaultValue as Float? ?: 0F) as T?
            }
            in booleanPreferences -> {
                defaultValue = sharedPreferences.getBoolean(key, defaultValue as Boolean? ?: false) as T?
            }
            else -> {
                defaultValue = sharedPreferences.getString(key, defaultValue as String? ?: "") as T?
            }
        }

        return defaultValue as T
    }

    /**
     * The value must have the type of the key's array. Otherwise the cast in its branch throws
     * ClassCastException before anything is written, and a String key with a non-String value
     * fails the same way.
     */
    fun <T> setPreference(key: String, value: T) {
        val pref = this.sharedPreferences.edit()

        when (key) {
            in integerPreferences -> {
                pref.putInt(key, value as Int)
            }
            in longPreferences -> {
                pref.putLong(key, value as Long)
            }
            in floatPreferences -> {
                pref.putFloat(key, value as Float)
            }
            in booleanPreferences -> {
                pref.putBoolean(key, value as Boolean)
            }
            else -> {
                pref.putString(key, value as String)
            }
        }
        pref.commit()
        pref.apply()
    }

    companion object {
        /**
         * The when blocks test these arrays in the order integer, long, float, boolean, so a key
         * listed in two of them would take the type of the first match.
         */
        private val integerPreferences =
            arrayOf(STATION_ID)

        private val longPreferences =
            arrayOf(TOTAL_PLAYTIME_SECONDS, LAST_SESSION_TOTAL_PLAYTIME_SECONDS)

        private val floatPreferences =
            arrayOf(CURRENT_VOLUME)

        private val booleanPreferences =
            arrayOf(IS_PLAYLIST_GLOBAL,
                HAS_PREMIUM,
                HAS_SUBSCRIPTION,
                HAS_FAVOURITE_COUNTRIES,
                IS_USER_RATED_THE_APP)

        const val LAST_PLAYED_COUNTRY = "last_played_country"
        const val TOTAL_PLAYTIME_SECONDS = "total_playtime_seconds"
        const val LAST_SESSION_TOTAL_PLAYTIME_SECONDS = "last_session_total_playtime_seconds"
        const val HAS_FAVOURITE_COUNTRIES = "has_favourite_countries"
        const val CURRENT_VOLUME = "current_volume"
        const val META_DATA = "meta_data"
        const val PLAYING_COUNTRY_ID = "playing_country_id"
        const val COUNTRY_ID = "country_id"
        const val STORED_COUNTRY_ID = "stored_country_id"
        const val STATION_ID = "station_id"
        const val IS_PLAYLIST_GLOBAL = "is_playlist_global"
        const val HAS_PREMIUM = "has_premium"
        const val HAS_SUBSCRIPTION = "has_subscription"
        const val IS_USER_RATED_THE_APP = "is_user_rated_the_app"
        const val DEVICE_ID = "device_id"
        const val SHARED_PREFS_FILE = "car_radio_app_preferences"
    }
}
