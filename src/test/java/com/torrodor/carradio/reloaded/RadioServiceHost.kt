package com.torrodor.carradio.reloaded

import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Robolectric is the app's host: when the app binds RadioService (its media browser does so at
 * start), this creates the service and hands its binder back, as the system would.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class RadioServiceHost : ShadowContextImpl() {

    @Implementation
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        if (service.component?.className != RadioService::class.java.name) {
            return super.bindService(service, conn, flags)
        }
        Handler(Looper.getMainLooper()).post {
            val radioService = Robolectric.buildService(RadioService::class.java, service).create().get()
            conn.onServiceConnected(service.component, radioService.onBind(service))
        }
        return true
    }
}
