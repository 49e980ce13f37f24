package com.torrodor.carradio.reloaded

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.impl.WorkManagerImpl
import com.torrodor.carradio.reloaded.database.AppDatabase
import org.junit.After
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric builds a new CarRadioApplication for every test but keeps static state: the
 * database and WorkManager singletons are dropped after each test so the next one starts clean.
 */
abstract class AppTest {

    val app: CarRadioApplication get() = RuntimeEnvironment.getApplication() as CarRadioApplication

    inline fun <reified T : Any> get(): T = app.di.direct.instance()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Observes the LiveData until it holds a value that passes the check (Room computes on its own
     * threads and posts to the main looper), then returns that value.
     */
    fun <T> LiveData<T>.observed(check: (T?) -> Boolean = { true }): T? {
        var value: T? = null
        var emitted = false
        observeForever { value = it; emitted = true }
        val end = System.currentTimeMillis() + 5000
        while (!(emitted && check(value)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return value
    }

    @After
    fun resetSingletons() {
        val companion = AppDatabase.Companion
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(companion) as AppDatabase?)?.close()
        field.set(companion, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
