/*
 * Knows one worker class: createWorker compares the requested class name with DataSyncWorker's and
 * hands the held repository and registry to its constructor.
 */
package com.torrodor.carradio.reloaded.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.util.AppRegistry

/**
 * Builds DataSyncWorker with its dependencies; for any other worker class it returns null, so
 * the delegating factory asks the next one.
 */
class DataSyncWorkerFactory(
    private val dataSyncRepository: DataSyncRepository,
    private val appRegistry: AppRegistry
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // WorkManager passes the fully qualified name stored with each request, hence the
        // comparison with java.class.name.
        DataSyncWorker::class.java.name ->
            DataSyncWorker(appContext, workerParameters, dataSyncRepository, appRegistry)
        else -> null
    }
}
