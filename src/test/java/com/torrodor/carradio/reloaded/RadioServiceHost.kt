/*
 * Lets RadioService and its media session run inside Robolectric as they would on a device:
 * binding the service creates it, and controllers reach the session's callback. RadioServiceHost
 * answers bindService for RadioService. HostedMediaSession records each session's callback and
 * handler and pushes metadata to the controllers with that token. HostedMediaController and
 * HostedTransportControls turn media buttons and transport commands into posted calls on that
 * callback. Sessions and controllers are matched only by token, through two shared companion
 * collections.
 */
package com.torrodor.carradio.reloaded

import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric is the app's host: when the app binds RadioService (its media browser does so at
 * start), this creates the service and hands its binder back, as the system would.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class RadioServiceHost : ShadowContextImpl() {

    @Implementation
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        // Every other bind keeps Robolectric's own behaviour.
        if (service.component?.className != RadioService::class.java.name) {
            return super.bindService(service, conn, flags)
        }
        // Posted to the main looper, so onServiceConnected arrives after bindService has returned
        // true, not during it.
        Handler(Looper.getMainLooper()).post {
            val controller = Robolectric.buildService(RadioService::class.java, service).create()
            // A later bind replaces the previous controller here.
            hosted = controller
            // The binder handed on is whatever the service returns from its own onBind.
            conn.onServiceConnected(service.component, controller.get().onBind(service))
        }
        return true
    }

    companion object {
        // The service of the running test, which the test ends with it
        var hosted: ServiceController<RadioService>? = null
    }
}

/**
 * Robolectric keeps a media controller apart from its session; as the system would, the host
 * hands the session's metadata on to the controllers of that session, and their
 * transport controls and media buttons on to the session's callback.
 */
@Implements(MediaSession::class)
class HostedMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        // A null callback is ignored, so an earlier registration for the token stays; without a
        // handler, callbacks run on the main looper.
        if (callback != null) callbacks[session.sessionToken] = callback to (handler ?: Handler(Looper.getMainLooper()))
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        // Each controller stores the metadata before its listeners are told, so a listener reading
        // the metadata sees the new value.
        controllersOf(session.sessionToken).forEach {
            it.setMetadata(metadata)
            it.executeOnMetadataChanged(metadata)
        }
    }

    companion object {
        /**
         * One callback per token, a later setCallback replacing the earlier one; controllers are
         * added as they are constructed.
         */
        val callbacks = mutableMapOf<MediaSession.Token, Pair<MediaSession.Callback, Handler>>()
        val controllers = mutableListOf<HostedMediaController>()

        /**
         * A token may have several controllers, and all of them get the metadata.
         */
        fun controllersOf(token: MediaSession.Token) = controllers.filter { it.token == token }

        fun send(token: MediaSession.Token, call: MediaSession.Callback.() -> Unit) {
            // With no callback registered for the token, the call is dropped; otherwise it runs
            // later on the session's handler, never inline.
            callbacks[token]?.let { (callback, handler) -> handler.post { callback.call() } }
        }
    }
}

@Implements(MediaController::class)
class HostedMediaController : ShadowMediaController() {
    lateinit var token: MediaSession.Token

    @Implementation
    override fun __constructor__(context: Context, sessionToken: MediaSession.Token) {
        super.__constructor__(context, sessionToken)
        // The token is kept so metadata and commands can be matched to this controller's session.
        token = sessionToken
        HostedMediaSession.controllers += this
    }

    @Implementation
    fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean {
        // Sent as an ACTION_MEDIA_BUTTON intent carrying the key event; true is returned at once,
        // whether or not a callback exists.
        HostedMediaSession.send(token) {
            onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent))
        }
        return true
    }
}

@Implements(className = "android.media.session.MediaController\$TransportControls")
class HostedTransportControls {
    @RealObject
    private lateinit var controls: Any

    /**
     * TransportControls is an inner class whose synthetic this$0 field holds the owning
     * MediaController, and that controller's session token routes the command.
     */
    private val token: MediaSession.Token
        get() = (controls.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }
            .get(controls) as MediaController).sessionToken

    /**
     * Each command only posts to the callback, so its effect is seen after the looper runs.
     */
    @Implementation
    fun play() = HostedMediaSession.send(token) { onPlay() }

    @Implementation
    fun pause() = HostedMediaSession.send(token) { onPause() }

    @Implementation
    fun stop() = HostedMediaSession.send(token) { onStop() }

    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) = HostedMediaSession.send(token) { onPlayFromMediaId(mediaId, extras) }
}
