/*
 * Handled errors go to Timber at error level; handleDeviceNotFoundError logs only a Retrofit 404
 * at debug level and passes every other exception to recordFirebaseError.
 */
package com.torrodor.carradio.reloaded.util.helper

import retrofit2.HttpException
import timber.log.Timber

/**
 * Records an error that the caller has handled. No crash-report service is used: the error goes
 * to the log.
 */
fun recordFirebaseError(error: Throwable) {
    Timber.e(error)
}

fun Exception.recordFirebaseError() = recordFirebaseError(this)

/**
 * The backend answers 404 for a device it has no data for yet, which is not an error.
 */
fun handleDeviceNotFoundError(e: Exception) {
    // Any other status code or exception type is recorded as an error.
    if (e is HttpException && e.code() == 404) {
        Timber.d("Device not found on the backend")
    } else {
        recordFirebaseError(e)
    }
}
