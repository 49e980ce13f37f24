/*
 * Activity helpers: one checks that every given permission is granted, and one builds a UUID from
 * hashes of build-property digits and the Android ID.
 */
package com.torrodor.carradio.reloaded.util.extensions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.UUID

fun AppCompatActivity.allPermissionsGranted(permissions: Array<String>): Boolean {
    // An empty array returns true.
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Return pseudo unique ID
 * @return ID
 */
fun Activity.getUniquePseudoID(): String {
    // Each property length modulo 10 is appended as a digit, but the last four are summed first,
    // so lengths ending in 5, 7, 3 and 4 append 19.
    val devIdShort = "35" +
            Build.BOARD.length % 10 + Build.BRAND.length % 10 +
            (if (Build.SUPPORTED_ABIS.isNotEmpty()) "${Build.SUPPORTED_ABIS[0].length % 10}" else "") +
            (Build.DEVICE.length % 10 +
            Build.MANUFACTURER.length % 10 +
            Build.MODEL.length % 10 +
            Build.PRODUCT.length % 10)
    return try {
        // A null result fails the non-null declaration and lands in the catch branch.
        val androidId: String =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        UUID(devIdShort.hashCode().toLong(), androidId.hashCode().toLong()).toString()
    } catch (e: Exception) {
        UUID(devIdShort.hashCode().toLong(), 1131700170L).toString()
    }
}
