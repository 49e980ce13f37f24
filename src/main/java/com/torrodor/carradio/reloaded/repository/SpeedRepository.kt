/*
 * Wraps one suspend call: the coordinates go to ApiService.getMaxSpeed after the key argument. No
 * exception escapes, so callers need only test the SpeedData for null.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.response.SpeedData
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

/**
 * Speed limits from the backend's speed-limit endpoint. A failed call is recorded and gives null.
 */
class SpeedRepository(private val apiService: ApiService) {

    suspend fun getMaxSpeed(latitude: Double, longitude: Double): SpeedData? = try {
        apiService.getMaxSpeed("YOUR_API_KEY", latitude, longitude)
    } catch (e: Exception) {
        recordFirebaseError(e)
        null
    }
}
