/*
 * Passes purchase records straight through to PurchaseDao, adding no logic of its own: deleting
 * all or by SKU, inserting a PurchaseLog, and exposing as LiveData whether a SKU is owned.
 */
package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.PurchaseDao
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog

class PurchaseRepository(private val purchaseDao: PurchaseDao) {

    suspend fun deleteAll() {
        purchaseDao.deleteAll()
    }

    suspend fun deletePurchase(sku: String) {
        purchaseDao.deletePurchase(sku)
    }

    fun hasProductObservable(sku: String): LiveData<Boolean> {
        return purchaseDao.hasProductObservable(sku)
    }

    suspend fun insert(purchaseLog: PurchaseLog) {
        purchaseDao.insert(purchaseLog)
    }
}
