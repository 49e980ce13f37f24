/*
 * Sets up the app process by building a lazily resolved Kodein container from the androidX,
 * common, DAO, repository and view-model-factory modules. It also keeps a static handle to itself
 * and one radio service connection. WorkManager is started by hand, with a worker factory whose
 * DataSyncRepository and AppRegistry come from that container. In onCreate, WorkManager has to be
 * initialized with that configuration before the data sync worker is enqueued.
 */
package com.torrodor.carradio.reloaded

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.torrodor.carradio.reloaded.exoplayer.RadioServiceConnection
import com.torrodor.carradio.reloaded.kodein.commonModule
import com.torrodor.carradio.reloaded.kodein.daoModule
import com.torrodor.carradio.reloaded.kodein.repositoryModule
import com.torrodor.carradio.reloaded.kodein.viewModelFactoryModule
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.worker.DataSyncWorker
import com.torrodor.carradio.reloaded.worker.DataSyncWorkerFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.instance

class CarRadioApplication : Application(), DIAware, Configuration.Provider {

    companion object {
        /**
         * Set only in onCreate, so reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appInstance: CarRadioApplication
            private set
    }

    lateinit var radioServiceConnection: RadioServiceConnection
        private set

    /**
     * DI.lazy builds the container on first access, which here is the instance lookups in
     * getWorkManagerConfiguration during onCreate.
     */
    override val di: LazyDI by DI.lazy {
        import(androidXModule(this@CarRadioApplication))
        import(commonModule)
        import(daoModule)
        import(repositoryModule)
        import(viewModelFactoryModule)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        appInstance = this
        radioServiceConnection = RadioServiceConnection(applicationContext)
        // Must come before the enqueue call below, which runs with the worker factory configured
        // here.
        WorkManager.initialize(applicationContext, workManagerConfiguration)
        DataSyncWorker.enqueue(applicationContext)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        // DelegatingWorkerFactory asks each added factory in turn; if all return null, WorkManager
        // falls back to its default reflective creation.
        val workerFactory = DelegatingWorkerFactory()

        // These `by instance` delegates resolve only when read, which happens when the
        // DataSyncWorkerFactory constructor below receives them.
        val dataSyncRepository by instance<DataSyncRepository>()
        val appRegistry by instance<AppRegistry>()

        workerFactory.addFactory(
            DataSyncWorkerFactory(
                dataSyncRepository,
                appRegistry
            )
        )

        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    }
}
