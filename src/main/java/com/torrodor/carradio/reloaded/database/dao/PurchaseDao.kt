/*
 * Keeps a log of billing purchases in purchase_log, with rows removable per sku or all at once.
 * hasProductObservable reports whether a sku is currently held in a given purchase state.
 */
package com.torrodor.carradio.reloaded.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog

@Dao
interface PurchaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchaseLog: PurchaseLog)

    /**
     * Deletes every row with this sku, whatever its purchase state.
     */
    @Query("DELETE FROM purchase_log WHERE sku = :sku")
    suspend fun deletePurchase(sku: String)

    @Query("DELETE FROM purchase_log")
    suspend fun deleteAll()

    /**
     * EXISTS yields 0 or 1, which Room maps to Boolean. The LiveData re-emits when purchase_log
     * changes, and the state defaults to the billing library's PURCHASED.
     */
    @Query("SELECT EXISTS(SELECT * FROM purchase_log WHERE sku = :sku AND purchaseState = :purchaseState)")
    fun hasProductObservable(sku: String, purchaseState: Int = Purchase.PurchaseState.PURCHASED): LiveData<Boolean>

}
