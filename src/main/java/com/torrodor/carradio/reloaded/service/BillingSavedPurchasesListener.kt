/*
 * Attaches previously saved purchases to a purchase query, so that handleSavedPurchasesResult gets
 * both that saved list and the purchases the billing library returns.
 */
package com.torrodor.carradio.reloaded.service

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class BillingSavedPurchasesListener(
    val billingService: BillingService,
    val savedPurchases: List<*>
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        BillingService.handleSavedPurchasesResult(billingService, savedPurchases, billingResult, list)
    }
}
