// Stands in on the host for the device's location: Google Play services' fused location client
// and Android's geocoding provider, neither of which Robolectric has.

package com.torrodor.carradio.reloaded

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy

/**
 * Stands in for Google Play services' fused location provider, which the host lacks: the client
 * answers getCurrentLocation with the device's last known GPS position as Robolectric's
 * LocationManager holds it (null when none is known). Its other members stay unanswered.
 */
@Implements(LocationServices::class)
class HostedLocationServices {
    companion object {
        /**
         * Only the getCurrentLocation overload whose first argument is an Int is answered; any
         * other call throws, so an unexpected use fails instead of quietly returning null.
         */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { _, method, args ->
                if (method.name != "getCurrentLocation" || args[0] !is Int) {
                    throw UnsupportedOperationException("${method.name} is not answered on the host")
                }
                // The service is looked up on each call, so a location simulated after the client
                // was created is still seen.
                val manager = context.getSystemService(LocationManager::class.java)!!
                // Tasks.forResult returns an already completed task, so listeners get the result
                // without waiting; the remaining arguments are ignored.
                Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            } as FusedLocationProviderClient
    }
}

/**
 * Stands in for the device's geocoding provider, which the host lacks: every Geocoder answers
 * getFromLocation with the addresses a test or run gives it here.
 */
@Implements(Geocoder::class)
class HostedGeocoder {
    /**
     * The coordinates are ignored; take returns at most maxResults entries, fewer when fewer are
     * set, and throws on a negative count.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses.take(maxResults)

    companion object {
        // Shared by every Geocoder in the process; a test sets it before the app asks for an
        // address.
        var addresses: List<Address> = emptyList()

        // Robolectric calls resetters between tests, so addresses set by one test do not carry
        // into the next.
        @JvmStatic
        @Resetter
        fun reset() {
            addresses = emptyList()
        }
    }
}
