/*
 * Sends one-time product and subscription validation requests through ApiService and turns any
 * thrown Exception into SuccessResponse(false), so callers get a result object rather than an
 * exception. Both methods suspend and must run inside a coroutine.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.billing.OneTimeProductValidationRequest
import com.torrodor.carradio.reloaded.network.billing.SubscriptionValidationRequest
import com.torrodor.carradio.reloaded.network.billing.SuccessResponse
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class BillingValidationRepository(private val apiService: ApiService) {

    suspend fun acknowledgeInAppPurchase(
        oneTimeProductValidationRequest: OneTimeProductValidationRequest
    ): SuccessResponse {
        // Returning from inside try means the fallback below runs only when the call throws.
        try {
            return apiService.acknowledgeInAppPurchase(
                "YOUR_API_KEY",
                oneTimeProductValidationRequest
            )
        }catch (e: Exception) {
            // The exception is recorded and then swallowed, so the caller sees only the false
            // result.
            recordFirebaseError(e)
        }

        return SuccessResponse(false)
    }

    suspend fun acknowledgeSubscription(
        subscriptionValidationRequest: SubscriptionValidationRequest
    ): SuccessResponse {

        try {
            return apiService.acknowledgeSubscription(
                "YOUR_API_KEY", subscriptionValidationRequest
            )
        }catch (e: Exception) {
            // This follows the same path as the one-time product method: the error is recorded,
            // then control falls through to SuccessResponse(false).
            recordFirebaseError(e)
        }

        return SuccessResponse(false)
    }

}
