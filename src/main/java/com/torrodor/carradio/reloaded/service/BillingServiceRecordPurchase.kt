/*
 * Stores a completed purchase. It sets has_premium or has_subscription when the product matches,
 * then inserts a PurchaseLog row built from the purchase's fields.
 */
package com.torrodor.carradio.reloaded.service

import com.android.billingclient.api.Purchase
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog

internal suspend fun BillingService.recordPurchase(purchase: Purchase) {
    // Only the first product id is checked and logged, and an empty products list throws here.
    val purchasedSkin = purchase.products[0]
    if (purchasedSkin == "premium_pack") {
        appRegistry.setPreference("has_premium", true)
    }
    if (purchasedSkin == "subscription_month") {
        appRegistry.setPreference("has_subscription", true)
    }
    purchaseRepository.insert(PurchaseLog(purchase.purchaseToken, purchase.products[0], purchase.signature, purchase.purchaseTime, purchase.purchaseState, purchase.orderId, purchase.originalJson, purchase.isAcknowledged, purchase.isAutoRenewing, false))
}
