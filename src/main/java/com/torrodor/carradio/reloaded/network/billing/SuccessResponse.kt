/*
 * Gson-parsed reply to both validation calls, with success as the server's verdict.
 */
package com.torrodor.carradio.reloaded.network.billing

data class SuccessResponse(
    var success: Boolean
)
