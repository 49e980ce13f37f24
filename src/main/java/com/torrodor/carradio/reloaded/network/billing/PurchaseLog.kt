/*
 * Room entity for the purchase_log table, keyed by purchase token, storing purchase details, raw
 * JSON, and acknowledged, renewing and consumed flags.
 */
package com.torrodor.carradio.reloaded.network.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "purchase_log")
class PurchaseLog(
    @PrimaryKey
    val purchaseToken: String,
    val sku: String,
    val signature: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val orderId: String,
    val originalJson: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val isConsumed: Boolean,
) {
}
