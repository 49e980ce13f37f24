/*
 * doWork reads the device_id preference, passes it to syncStationData and reports success once
 * that call returns. The repository and registry come in through the constructor, so WorkManager
 * has to build this worker through DataSyncWorkerFactory rather than by reflection.
 */
package com.torrodor.carradio.reloaded.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import java.util.concurrent.TimeUnit

/**
 * Pulls the device's stations and streams from the backend into the local database.
 */
class DataSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val dataSyncRepository: DataSyncRepository,
    private val appRegistry: AppRegistry
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        dataSyncRepository.syncStationData(appRegistry.getPreference<String>("device_id"))
        // Success is returned whatever the sync did, as long as syncStationData did not throw.
        return Result.success()
    }

    companion object {
        /**
         * KEEP matches queued work by this name, so renaming it would queue a second daily job
         * beside the old one.
         */
        const val WORK_NAME = "data_sync"

        // Once a day while a network is available; a second call keeps the work already queued
        fun enqueue(context: Context) {
            val request = PeriodicWorkRequestBuilder<DataSyncWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
