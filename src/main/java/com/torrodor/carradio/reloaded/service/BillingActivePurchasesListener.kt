/*
 * Forwards the billing library's purchase-query callback to
 * BillingService.handleQueryPurchasesResult, passing along the service instance given at
 * construction.
 */
package com.torrodor.carradio.reloaded.service

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class BillingActivePurchasesListener(
    val billingService: BillingService
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        // The result code and purchase list are passed on unchanged.
        BillingService.handleQueryPurchasesResult(billingService, billingResult, list)
    }
}
