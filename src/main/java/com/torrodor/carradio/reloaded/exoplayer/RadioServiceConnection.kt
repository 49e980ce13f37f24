/*
 * Connects to RadioService as soon as it is built and turns the service's callbacks into LiveData
 * for the UI. The browser's connection callback builds mediaController from the session token and
 * registers a controller callback, which posts every playback state and metadata change.
 * Connection outcomes and the no-stream notice are posted as one-shot Event-wrapped Resources.
 * mediaController, and so transportControls, exists only after isConnected has posted success.
 * subscribe and unsubscribe go straight to the browser.
 */
package com.torrodor.carradio.reloaded.exoplayer

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodor.carradio.reloaded.util.Event
import com.torrodor.carradio.reloaded.util.Resource

/**
 * The app's side of RadioService: a MediaBrowserCompat connected to the service and, once
 * connected, a MediaControllerCompat whose callbacks feed the LiveData below.
 */
class RadioServiceConnection(context: Context) {

    private val _isConnected = MutableLiveData<Event<Resource<Boolean>>>()
    val isConnected: LiveData<Event<Resource<Boolean>>> = _isConnected

    private val _networkError = MutableLiveData<Event<Resource<Boolean>>>()
    val networkError: LiveData<Event<Resource<Boolean>>> = _networkError

    private val _noAvailableStream = MutableLiveData<Event<Resource<Boolean>>>()
    val noAvailableStream: LiveData<Event<Resource<Boolean>>> = _noAvailableStream

    private val _playbackState = MutableLiveData<PlaybackStateCompat>()
    val playbackState: LiveData<PlaybackStateCompat> = _playbackState

    private val _curPlayingStation = MutableLiveData<MediaMetadataCompat>()
    val curPlayingStation: LiveData<MediaMetadataCompat> = _curPlayingStation

    lateinit var mediaController: MediaControllerCompat

    /**
     * Declared before mediaBrowser because that initializer passes it to the browser. Kotlin
     * initializes properties in order, so swapping the two would hand the browser null.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)

    /**
     * connect() runs as soon as this object is built, so the outcome arrives later through
     * mediaBrowserConnectionCallback.
     */
    private val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, RadioService::class.java),
        mediaBrowserConnectionCallback,
        null
    ).apply { connect() }

    /**
     * Throws UninitializedPropertyAccessException if read before onConnected has set
     * mediaController.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    fun notifyUserNoAvailableStream() {
        _noAvailableStream.postValue(Event(Resource.success(true)))
    }

    private inner class MediaBrowserConnectionCallback(
        private val context: Context
    ) : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            // postValue may be called from any thread and delivers on the main thread; when
            // several posts come before delivery, only the last reaches observers.
            _isConnected.postValue(Event(Resource.success(true)))
        }

        override fun onConnectionSuspended() {
            _isConnected.postValue(Event(Resource.error("The connection was suspended", false)))
        }

        override fun onConnectionFailed() {
            _isConnected.postValue(Event(Resource.error("Couldn't connect to the media browser", false)))
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            _playbackState.postValue(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            _curPlayingStation.postValue(metadata)
        }

        override fun onSessionDestroyed() {
            // A destroyed session reports the same error Resource as a suspended connection, so
            // observers of isConnected handle both alike.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }
}
