/*
 * Brings stored purchases in line with the ids of active products. Each id in
 * Constants.Products.ALL_PRODUCTS that is not active has its purchase record deleted and its
 * feature reset. Most branches first ask shouldResetFeature, which is told whether
 * subscription_month is active; premium_pack, subscription_month and here_subscription reset
 * without that check.
 */
package com.torrodor.carradio.reloaded.service

import com.torrodor.carradio.reloaded.util.Constants

internal suspend fun BillingService.syncPurchasedProducts(activeProducts: List<String>) {
    val hasSubscription = activeProducts.contains("subscription_month")
    for (str in Constants.Products.ALL_PRODUCTS) {
        // If activeProducts is empty, records for every id in ALL_PRODUCTS are deleted. Ids
        // outside that set are never touched.
        if (!activeProducts.contains(str)) {
            purchaseRepository.deletePurchase(str)
            // An id with no branch below only loses its purchase record.
            when (str) {
                "arrow_buttons" -> {
                    if (shouldResetFeature(str, hasSubscription)) {
                        resetArrowPositionFeature()
                    }
                }
                "premium_pack" -> {
                    // Gets the subscription flag itself and decides inside resetPremiumFeatures.
                    resetPremiumFeatures(hasSubscription)
                }
                "subscription_month" -> {
                    resetSubscriptionFeatures(activeProducts)
                }
                "color1_pack" -> {
                    if (shouldResetFeature(str, hasSubscription)) {
                        resetThemeRegistry(Constants.AppTheme.COLOR_PACK_1)
                    }
                }
                "color2_pack" -> {
                    if (shouldResetFeature(str, hasSubscription)) {
                        resetThemeRegistry(Constants.AppTheme.COLOR_PACK_2)
                    }
                }
                "here_subscription" -> {
                    resetSpeedLimitFeatures()
                }
                "speed_volume" -> {
                    if (shouldResetFeature(str, hasSubscription)) {
                        resetVolumeFeatures()
                    }
                }
                "timer" -> {
                    if (shouldResetFeature(str, hasSubscription)) {
                        resetAlarmFeatures()
                    }
                }
            }
        }
    }
}
