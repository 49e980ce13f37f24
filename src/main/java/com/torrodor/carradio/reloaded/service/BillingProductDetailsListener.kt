/*
 * Ties a product-details query to the activity and product id that started it. When the billing
 * library answers, handleProductDetails gets that context together with the result and details
 * list.
 */
package com.torrodor.carradio.reloaded.service

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

class BillingProductDetailsListener(
    val billingService: BillingService,
    val activity: Activity,
    val productId: String
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        BillingService.handleProductDetails(billingService, activity, productId, billingResult, list)
    }
}
