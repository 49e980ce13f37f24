/*
 * Runs a background media browser service that plays radio station streams through an ExoPlayer,
 * publishes the station list to media browser clients and drives a media session and its
 * notification. onCreate builds the repositories and StreamSource first, then the session,
 * listeners and MediaSessionConnector; attaching the player to the connector is what first creates
 * the lazy player. Playback starts from onLoadChildren, the playback preparer or a stream
 * fallback, and all of them go through preparePlayer and applyNewSong. Those post player calls to
 * the main looper. The current song, the active and failed stream lists and a 3 s metadata
 * countdown are state shared by these paths.
 */
package com.torrodor.carradio.reloaded.exoplayer

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_FAST_FORWARD
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_REWIND
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.text.TextUtils
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.torrodor.carradio.reloaded.CarRadioApplication
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.database.AppDatabase
import com.torrodor.carradio.reloaded.exoplayer.callbacks.MusicQueueNavigator
import com.torrodor.carradio.reloaded.exoplayer.callbacks.PlayerNotificationListener
import com.torrodor.carradio.reloaded.exoplayer.callbacks.RadioMediaButtonEventHandler
import com.torrodor.carradio.reloaded.exoplayer.callbacks.RadioNotificationManager
import com.torrodor.carradio.reloaded.exoplayer.callbacks.RadioPlaybackPreparer
import com.torrodor.carradio.reloaded.exoplayer.callbacks.RadioPlayerEventListener
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.ExtensionRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.repository.StreamRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.createMailjetRequest
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RadioService: MediaBrowserServiceCompat() {

    /**
     * Preference store created in initServices; the lazy player reads the saved volume from it, so
     * it must be assigned before the player is first touched.
     */
    internal lateinit var appRegistry: AppRegistry

    /* Repositories */
    private lateinit var stationRepository: StationRepository
    private lateinit var registryRepository: RegistryRepository
    private lateinit var countryRepository: CountryRepository
    private lateinit var favouriteRepository: FavouriteRepository
    private lateinit var streamRepository: StreamRepository
    private lateinit var lastFavouritePositionRepository: LastFavouritePositionRepository
    internal lateinit var lastPlayedCountryStationRepository: LastPlayedCountryStationRepository
    private lateinit var extensionRepository: ExtensionRepository
    /* *********** */

    private val serviceJob = Job()
    /**
     * Coroutines launched here run on the main thread, so the stream lists and current song are
     * changed from one thread; cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /* Data source and media player */
    internal lateinit var streamSource: StreamSource
    /**
     * One HTTP factory reused every time applyNewSong rebuilds the whole media source from
     * StreamSource.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultHttpDataSource.Factory()
    }
    /* *********** */

    private lateinit var playerEventListener: RadioPlayerEventListener
    /**
     * Created with a callback that adds each finished session's play time to the stored running
     * total.
     */
    private lateinit var playbackStatsListener: PlaybackStatsListener

    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var radioNotificationManager: RadioNotificationManager

    /**
     * Stays false until onLoadChildren first prepares a country's playlist; together with the
     * stored country ids it picks between keeping the current station and starting the remembered
     * one.
     */
    private var isPlayerInitialized = false

    /**
     * Maps a failing stream's URI string to its error, while activeStreams holds the current
     * station's alternative streams; refreshStreams clears both when the station changes, and
     * handleUnrecognizedInputFormat compares their sizes to decide whether any stream is left to
     * try.
     */
    private val failedStreams = mutableMapOf<String, Throwable>()
    private val activeStreams = mutableListOf<Stream>()

    /**
     * Last station handed to the player or reported as changed; used to detect station changes and
     * to build session metadata.
     */
    private var curPlayingSong: MediaMetadataCompat? = null
    private var countryChangeRequested: Boolean = false
    private var firstSongOnCountryChange: MediaMetadataCompat? = null
    /**
     * True from the countdown's first tick until it finishes or is cancelled, so a running
     * countdown can be cancelled before a restart or a metadata refresh.
     */
    private var isNotificationTimerRunning: Boolean = false
    var isForegroundService = false

    private lateinit var stateBuilder: PlaybackStateCompat.Builder

    /**
     * Passed to the player with audio focus handling turned on, so other apps' audio focus changes
     * pause or duck playback.
     */
    private val myAudioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

    /**
     * Static handle for other components; it is set in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var serviceInstance: RadioService
            private set
    }

    override fun onCreate() {
        super.onCreate()

        serviceInstance = this

        // Order matters: initRadioServiceComponents and the lazy player read appRegistry and
        // streamSource, which initServices assigns.
        initServices()
        initRadioServiceComponents()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the scope first stops pending coroutines before the player and session they
        // use are released.
        serviceScope.cancel()
        radioNotificationManager.releasePlayer()

        exoPlayer.removeListener(playerEventListener)
        exoPlayer.removeAnalyticsListener(playbackStatsListener)
        exoPlayer.release()
        mediaSession.release()
    }

    /**
     * Every client gets the same root id with no extras, and onLoadChildren only answers that id.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return BrowserRoot("root_id", null)
    }

    /**
     * Runs for 3000 ms with a tick every 500 ms. It is restarted on each station change, and when
     * it finishes it writes the fallback RDS text and republishes metadata. refreshSessionMetadata
     * cancels it first, so that text only appears when no metadata refresh comes within 3 s of a
     * change.
     */
    private val notificationRefreshTimer = object : CountDownTimer(3000, 500) {
        override fun onFinish() {
            /*

                When the timer ends we need to reset the metadata text back to normal

             */
            appRegistry.setPreference(
                "meta_data", "No RDS info was sent by the station"
            )

            refreshSessionMetadata()
            isNotificationTimerRunning = false
        }

        override fun onTick(millisUntilFinished: Long) {
            isNotificationTimerRunning = true
        }
    }

    /**
     * First accessed by mediaSessionConnector.setPlayer, after both listeners it registers are
     * assigned; network wake mode keeps the CPU and Wi-Fi awake while streaming, and noisy-audio
     * handling pauses when headphones are unplugged.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setWakeMode(C.WAKE_MODE_NETWORK)
            setAudioAttributes(myAudioAttributes, true)
            setHandleAudioBecomingNoisy(true)
            addListener(playerEventListener)
            addAnalyticsListener(playbackStatsListener)

            val volumeVal: Float = appRegistry.getPreference("current_volume")
            // A stored value of zero or less is replaced by 0.5, so a muted volume is restored at
            // half volume.
            volume = if (volumeVal > 0.0) volumeVal else 0.5F
        }
    }

    /**
     * After the station list for the current country is fetched and sent, this decides whether to
     * keep the current station or start the country's last played station. The second case covers
     * a first load, a session wake-up or a change of the "country_id" preference since the last
     * load.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        /*
            Load songs into the result - use a data source within a coroutine to initialize the
            songs
         */

        if (parentId == "root_id") {
            // The result must be detached before returning because it is sent from the coroutine;
            // MediaBrowserServiceCompat rejects an onLoadChildren that neither sends nor detaches.
            result.detach() // the result is sent later from the coroutine

            serviceScope.launch {
                try {
                    streamSource.fetchMediaData()

                    // Build in to list of media items for the player
                    result.sendResult(streamSource.asMediaItems())

                    val appCurrentCountryId: String =
                            appRegistry.getPreference("country_id")
                    val currentPlayingCountryId: String =
                            appRegistry.getPreference("playing_country_id")

                    // Matching stored country ids plus an initialized player mean the playlist
                    // belongs to the country already playing.
                    if (appCurrentCountryId == currentPlayingCountryId && isPlayerInitialized) {
                        /*
                            This is a normal start of the service and we are not playing anything
                            new.
                         */

                        curPlayingSong?.apply {
                            val id = description.mediaId

                            // Gives the song with the current id, or the first song if that id is
                            // no longer listed.
                            val metaData = findSongById(id)

                            // When stopped, the station is re-prepared and starts only if a song
                            // was found.
                            if (!exoPlayer.isPlaying) {
                                preparePlayer(
                                        streamSource.mediaMetadataList,
                                        metaData,
                                        metaData != null
                                )
                            } else if (metaData != null && metaData.description.mediaId != id) {
                                preparePlayer(
                                        streamSource.mediaMetadataList,
                                        metaData,
                                        true
                                )
                            }
                        }

                    } else {
                        /*
                            This is either a newly initiated player / wakeup by the media session or
                            a change of country. We update the player to use this to populate the
                            playlist and start playing.
                         */
                        countryChangeRequested = true

                        val lastPlayedCountryStation =
                                lastPlayedCountryStationRepository.find(appCurrentCountryId)

                        // With no remembered station the id is null, matches nothing, and the
                        // first station of the list is chosen.
                        val curSongToPlay = findSongById(
                                lastPlayedCountryStation?.stationId?.toString()
                        )

                        firstSongOnCountryChange = curSongToPlay

                        preparePlayer(
                                streamSource.mediaMetadataList,
                                curSongToPlay,
                                curSongToPlay != null
                        )

                        // Storing the playing country makes the next load for the same country
                        // take the first branch.
                        isPlayerInitialized = true
                        appRegistry.setPreference(
                                "playing_country_id",
                                appCurrentCountryId
                        )
                    }
                } catch (ex: Exception) {
                    // Clients get an empty list and the error is recorded instead of being thrown.
                    result.sendResult(ArrayList())
                    recordFirebaseError(ex)
                }
            }
        }
    }

    /**
     * Builds the database-backed repositories and the preference store, then StreamSource last
     * because it needs appRegistry and two repositories.
     */
    private fun initServices() {
        /* Get an instance to the database */
        val database = AppDatabase(this)

        /* Initialize each repository */
        stationRepository =
                StationRepository(database.stationDao(), database.globalPlaylistEntityDao(), ApiService())

        registryRepository =
                RegistryRepository(database.registryDao(), ApiService())

        countryRepository =
                CountryRepository(database.countryDao(), ApiService())

        favouriteRepository =
                FavouriteRepository(database.favouriteDao(), ApiService())

        streamRepository =
                StreamRepository(database.streamDao(), ApiService())

        lastFavouritePositionRepository =
                LastFavouritePositionRepository(database.lastFavouritePositionDao())

        lastPlayedCountryStationRepository =
                LastPlayedCountryStationRepository(
                        database.lastPlayedCountryStationDao(), ApiService()
                )

        extensionRepository =
                ExtensionRepository()

        appRegistry = AppRegistry(this)

        streamSource = StreamSource(appRegistry, countryRepository, stationRepository)
    }

    /**
     * Ignores null and repeats of the current station id, so repeated reports for one station do
     * not reset its stream lists or restart the countdown. For example, a current id "7" and a new
     * id "7" do nothing, while "7" to "9" updates.
     */
    fun updateCurrentPlayingSong(newSong: MediaMetadataCompat?) {

        if (newSong == null) return

        val curSong = curPlayingSong

        if (curSong == null) {
            updateCurrentPlayingSongData(newSong)
        } else {
            val curSongId = curSong.description?.mediaId
            val newSongId = newSong.description?.mediaId

            if (curSongId != newSongId) {
                updateCurrentPlayingSongData(newSong)
            }
        }
    }

    fun getCurrentPlayingSong(): MediaMetadataCompat? {
        return curPlayingSong
    }

    /**
     * Unlike applyNewSong this records the new station without touching the player. The stream
     * refresh is launched before curPlayingSong is set but runs later on the main thread.
     */
    private fun updateCurrentPlayingSongData(newSong: MediaMetadataCompat) {
        refreshStreams(newSong)
        curPlayingSong = newSong

        updateLastPlayedCountryStation(newSong)

        countryChangeRequested = false

        startNotificationTimer()
    }

    private fun cancelNotificationTimer() {
        notificationRefreshTimer.cancel()
        isNotificationTimerRunning = false
    }

    /**
     * Parses the current media id as an Int to look up the station. A non-numeric id throws and is
     * recorded, and an unknown id publishes nothing.
     */
    fun refreshSessionMetadata(){
        curPlayingSong?.let {  curSong ->
            try {
                val id = curSong.description.mediaId

                val station = streamSource.stationsMap[id?.toInt()]

                station?.let {
                    // Cancelling here keeps the countdown from later overwriting freshly published
                    // metadata with the fallback text.
                    if (isNotificationTimerRunning) {
                        cancelNotificationTimer()
                    }

                    val metaData = streamSource.convertToMediaMetadata(it)
                    mediaSession.setMetadata(metaData)
                    radioNotificationManager.invalidate()
                }


            } catch (ex: Exception){
                recordFirebaseError(ex)
            }
        }
    }

    /**
     * Finds the list index of the station by linear search. The posted check against the player's
     * item count ignores a missing station (-1) and any index past the loaded source.
     */
    fun seekTo(stationId: Int) {
        var newSongPosition = -1;

        for ((index, mediaItem) in streamSource.mediaMetadataList.withIndex()) {
            if (mediaItem.description.mediaId.equals(stationId.toString())) {
                newSongPosition = index
                break
            }
        }

        Handler(Looper.getMainLooper()).post {
            if (newSongPosition > -1 && newSongPosition < exoPlayer.mediaItemCount) {
                exoPlayer.seekTo(newSongPosition, 0)
            }
        }
    }

    /**
     * Every branch marks the current stream as failed through handleUnrecognizedInputFormat. For
     * HTTP errors other than a bad response code the inner cause is passed on, and it then counts
     * as a bad-stream error only if it is itself one of the checked types.
     */
    fun onPlayerError(error: PlaybackException) {
        val cause = error.cause

        if (cause is UnrecognizedInputFormatException) {
            handleUnrecognizedInputFormat(cause)
        } else if (cause is HttpDataSourceException) {

            if (cause is InvalidResponseCodeException) {
                handleUnrecognizedInputFormat(cause)
                recordFirebaseError(cause)
            } else {
                handleUnrecognizedInputFormat(cause.cause ?: cause)
                recordFirebaseError(cause.cause ?: cause)
            }
        } else {
            handleUnrecognizedInputFormat(error)
            recordFirebaseError(error)
        }
    }

    /**
     * Stats are saved before the player stops: the current session adds to the lifetime total and
     * the combined stats replace the last-session value.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        val playbackStats = playbackStatsListener.playbackStats
        extractPlaybackStats(playbackStats)

        val combinedPlaybackStats = playbackStatsListener.combinedPlaybackStats
        extractPlaybackStats(combinedPlaybackStats, true)

        exoPlayer.stop()
    }

    /**
     * Converts play time to whole seconds by integer division, so 125900 ms becomes 125 s.
     * Combined stats overwrite "last_session_total_playtime_seconds", while others are added to
     * "total_playtime_seconds".
     */
    private fun extractPlaybackStats(playbackStats: PlaybackStats?, isCombined: Boolean = false) {
        playbackStats?.let {
            val videoPlayTimeMs = it.totalPlayTimeMs
            val videoPlayTimeSeconds = videoPlayTimeMs / 1000

            if (isCombined){
                appRegistry.setPreference(
                        "last_session_total_playtime_seconds", videoPlayTimeSeconds
                )
            } else {
                val currentPlaytimeSeconds: Long = appRegistry.getPreference(
                        "total_playtime_seconds"
                )

                appRegistry.setPreference(
                        "total_playtime_seconds",
                        currentPlaytimeSeconds + videoPlayTimeSeconds
                )
            }
        }
    }

    /**
     * A null item does nothing. Stream lists are refreshed only when nothing was playing or the
     * station id changed; re-preparing the same station keeps failedStreams, which the stream
     * fallback relies on to move through alternatives.
     */
    private fun preparePlayer(
            songs: List<MediaMetadataCompat>,
            itemToPlay: MediaMetadataCompat?,
            playNow: Boolean
    ) {
        itemToPlay?.apply {
            val curSongIndex = songs.indexOf(itemToPlay)

            val newMediaId = description?.mediaId
            val mediaMetaData = curPlayingSong

            if (mediaMetaData == null) {
                /*
                    We don't have media info somehow so fill it in and play
                */
                applyNewSong(curSongIndex, playNow, itemToPlay)
                refreshStreams(itemToPlay)
                return
            }

            val curMediaId = mediaMetaData.description?.mediaId

            if (newMediaId != curMediaId) {
                applyNewSong(curSongIndex, playNow, itemToPlay)
                refreshStreams(itemToPlay)
            } else {
                applyNewSong(curSongIndex, playNow, itemToPlay)
            }
        }
    }

    /**
     * Records the song and restarts the countdown at once, then posts the player work. Rebuilding
     * the media source picks up any working stream changed in StreamSource. With 10 items and
     * index 3 the player prepares, seeks to item 3 at position 0 and plays if playNow; an index at
     * or past the item count stops playback.
     */
    private fun applyNewSong(songIndex: Int, playNow: Boolean, newSong: MediaMetadataCompat) {
        curPlayingSong = newSong

        updateLastPlayedCountryStation(newSong)

        startNotificationTimer()

        Handler(Looper.getMainLooper()).post {
            exoPlayer.setMediaSource(streamSource.asMediaSource(dataSourceFactory))

            if (exoPlayer.mediaItemCount > songIndex) {
                exoPlayer.prepare()
                exoPlayer.seekTo(songIndex, 0)
                exoPlayer.setPlayWhenReady(playNow)
            } else {
                exoPlayer.setPlayWhenReady(false)
                exoPlayer.stop()
            }
        }
    }

    /**
     * The setter persists the value, which the lazy player reads back on its next creation.
     */
    var volume: Float
        get() = exoPlayer.volume
        set(value) {
            exoPlayer.volume = value
            appRegistry.setPreference("current_volume", value)
        }

    /**
     * Player calls are posted to the main looper because the player was built there and must be
     * used from that thread.
     */
    fun pause() {
        Handler(Looper.getMainLooper()).post {
            exoPlayer.pause()
        }
    }

    fun play() {
        Handler(Looper.getMainLooper()).post {
            exoPlayer.play()
        }
    }

    fun playPause() {
        if (exoPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    fun seekToNext() {
        Handler(Looper.getMainLooper()).post {
            exoPlayer.seekToNextMediaItem()
        }
    }

    fun seekToPrevious() {
        Handler(Looper.getMainLooper()).post {
            exoPlayer.seekToPreviousMediaItem()
        }
    }

    /**
     * On API 23 and above the session activity opens MainActivity with a media button action
     * through an immutable PendingIntent. Below that it uses the package launch intent, which may
     * be null and leave no session activity.
     */
    private fun initRadioServiceComponents() {
        /* Set up a MediaSessionCompat and allow access to controllers and callbacks as
        *  defined behaviors */

        val activityIntentFinal : PendingIntent?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activityIntent = Intent(applicationContext, MainActivity::class.java)
            activityIntent.action = Intent.ACTION_MEDIA_BUTTON

            activityIntentFinal = PendingIntent.getActivity(
                    this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            activityIntentFinal = packageManager.getLaunchIntentForPackage(packageName)?.let {
                PendingIntent.getActivity(this, 0, it, 0)
            }
        }

        mediaSession = MediaSessionCompat(this, "RadioService", null, activityIntentFinal).apply {
            setSessionActivity(activityIntentFinal)
            // Initial actions only; once setPlayer is called the connector publishes its own
            // playback state built from its enabled actions.
            stateBuilder = PlaybackStateCompat.Builder().setActions(
                    ACTION_PLAY_PAUSE or
                    ACTION_PAUSE or
                    ACTION_PLAY or
                            ACTION_SKIP_TO_NEXT or
                            ACTION_SKIP_TO_PREVIOUS
            )
            setPlaybackState(stateBuilder.build())
            // Inside apply, this calls the service's setSessionToken with the session's token;
            // browser clients cannot connect until it is set.
            setSessionToken(this.sessionToken)
            isActive = true
        }

        val sessionToken : MediaSessionCompat.Token = mediaSession.sessionToken

        // Create media service controls based on media session
        radioNotificationManager = RadioNotificationManager(
                this,
                sessionToken,
                PlayerNotificationListener(this)
        )

        // Listen for events
        playerEventListener = RadioPlayerEventListener(
                this,
                appRegistry
        )

        // Keeps stats history, and the callback adds each ended session's play time to the stored
        // total.
        playbackStatsListener = PlaybackStatsListener(true) { _, playbackStats ->
            extractPlaybackStats(playbackStats)
        }

        // Requests to play a chosen item from controllers prepare it against the current list and
        // start at once.
        val radioPlaybackPreparer = RadioPlaybackPreparer(
                streamSource,
        ) {
            preparePlayer(streamSource.mediaMetadataList, it, true)
        }

        val mediaButtonEventHandler = RadioMediaButtonEventHandler(
                this,
                registryRepository,
                appRegistry,
                favouriteRepository,
                lastFavouritePositionRepository
        )

        val musicQueueNavigator = MusicQueueNavigator(mediaSession, this, streamSource)

        // Handlers are installed before setPlayer, which also triggers the lazy creation of the
        // player.
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.setEnabledPlaybackActions(
                ACTION_PLAY or
                        ACTION_PAUSE or
                        ACTION_PLAY_PAUSE or
                        ACTION_STOP or
                        ACTION_SEEK_TO or
                        ACTION_FAST_FORWARD or
                        ACTION_REWIND
        )

        mediaSessionConnector.setMediaButtonEventHandler(mediaButtonEventHandler)
        mediaSessionConnector.setPlaybackPreparer(radioPlaybackPreparer)
        mediaSessionConnector.setQueueNavigator(musicQueueNavigator)
        mediaSessionConnector.setPlayer(exoPlayer)

        radioNotificationManager.showNotification(exoPlayer)
    }

    /**
     * Records the current stream as failed, then either gives up or switches the station to its
     * first stream not yet failed. For a station with streams A, B and C: A fails, so B is saved
     * as working and re-prepared; B fails, so C is tried; C fails, 3 equals 3, and the user is
     * told. A stream is skipped only when the URI string recorded here equals its streamLink.
     */
    private fun handleUnrecognizedInputFormat(throwable: Throwable) {
        serviceScope.launch {
            try {
                val failingSong = getCurrentPlayingSong() ?: return@launch

                failedStreams[failingSong.description.mediaUri.toString()] = throwable

                // Only counts are compared, so the lists must describe the same station;
                // refreshStreams resets both on a station change.
                if (activeStreams.size == failedStreams.size) {
                    val failedStreamThrowables =
                            failedStreams.values.map {
                                if (it is UnrecognizedInputFormatException
                                        || it is HttpDataSourceException
                                        || it is InvalidResponseCodeException) 1 else 0
                            }

                    // Support is emailed only when every recorded error is one of the three
                    // stream-format or HTTP types; the user is notified either way.
                    if (failedStreamThrowables.sum() == failedStreams.size) {
                        val stationToNotifySupportAbout = failingSong.description.mediaId?.toInt()

                        stationToNotifySupportAbout?.let {
                            notifySupportAboutBadStreams(it)
                        }
                    }

                    CarRadioApplication.appInstance.radioServiceConnection
                            .notifyUserNoAvailableStream()
                } else {
                    // First stream of the station that has not failed yet
                    val activeIndex = activeStreams.indexOfFirst {
                        !failedStreams.containsKey(it.streamLink)
                    }

                    // Reached when no listed stream is free of failures, for example while the
                    // refresh coroutine has not yet filled activeStreams: 0 active and 1 failed
                    // takes this branch and playback is left as is.
                    if (activeIndex == -1) {
                        /*
                            No other active streams exist we will keep playing this by default
                         */
                        return@launch
                    }

                    val streamLink = activeStreams[activeIndex].streamLink

                    // Saves the chosen stream both in the database and in StreamSource, so the
                    // rebuilt media source uses it, then re-prepares the same station without
                    // clearing failures.
                    failingSong.description.mediaId?.toInt()?.let { stationId ->

                        stationRepository.updateWorkingStream(stationId, streamLink)

                        streamSource.updateWorkingStream(stationId, streamLink)

                        val song = findSongById(stationId.toString())

                        preparePlayer(
                                streamSource.mediaMetadataList,
                                song,
                                song != null
                        )
                    }
                }
            } catch (ex: Exception) {
                recordFirebaseError(ex)
            }
        }
    }

    /**
     * Returns the song whose media id equals the given id, otherwise the first song; it returns
     * null only for an empty list. A null id matches no song with a media id, so it also yields
     * the first song.
     */
    private fun findSongById(stationId: String?): MediaMetadataCompat? {
        if (streamSource.mediaMetadataList.size == 0) {
            return null
        }

        var curSongToPlayIndex = -1

        if (stationId == null) {
            streamSource.mediaMetadataList[0]
        }

        for ((index, mediaItem) in streamSource.mediaMetadataList.withIndex()) {
            if (mediaItem.description.mediaId.equals(stationId)) {
                curSongToPlayIndex = index
                break
            }
        }

        return if (curSongToPlayIndex == -1) {
            var defaultSong: MediaMetadataCompat? = null

            if (streamSource.mediaMetadataList.isNotEmpty()) {
                defaultSong = streamSource.mediaMetadataList[0]
            }
            defaultSong
        } else {
            streamSource.mediaMetadataList[curSongToPlayIndex]
        }
    }

    /**
     * Saves the station as last played for its country through
     * updateLastPlayedCountryStationRecord in a coroutine; songs without a media id are skipped.
     */
    private fun updateLastPlayedCountryStation(newSong: MediaMetadataCompat?) {
        newSong?.description?.mediaId?.let {
            serviceScope.launch {
                updateLastPlayedCountryStationRecord(it, this@RadioService)
            }
        }
    }

    /**
     * Cancelling first makes the countdown always restart from the full 3 s after each station
     * change.
     */
    private fun startNotificationTimer(){
        if (isNotificationTimerRunning) {
            cancelNotificationTimer()
        }

        notificationRefreshTimer.start()
    }

    /**
     * Clears both stream collections at once, then loads the station's active streams from the
     * repository. Until that finishes activeStreams is empty, which handleUnrecognizedInputFormat
     * treats as having no alternative.
     */
    private fun refreshStreams(itemToPlay: MediaMetadataCompat) {
        serviceScope.launch {
            try {
                failedStreams.clear()
                activeStreams.clear()

                itemToPlay.description.mediaId?.let {
                    val streams = streamRepository.getActiveStreams(it)
                    activeStreams.addAll(streams)
                }
            } catch (ex: Exception) {
                recordFirebaseError(ex)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and silently stops when the station is missing, its country id is
     * blank or not all digits, or the country is missing. Otherwise it sends an email built from
     * string resources naming the station and country through extensionRepository.
     */
    private fun notifySupportAboutBadStreams(stationId: Int) {
        serviceScope.launch(Dispatchers.IO) {
            try {
                val station = stationRepository.getStationDao(stationId) ?: return@launch

                if (station.countryId.isNotBlank() && TextUtils.isDigitsOnly(station.countryId)) {

                    val country = countryRepository.getCountryDao(
                            station.countryId.toInt()
                    ) ?: return@launch

                    // These version values are fixed here and are not read from the installed
                    // package.
                    val versionName = "1.70.0"
                    val versionCode = 71

                    val msgBody = getString(
                            R.string.mailjet_non_working_stream,
                            station.name,
                            country.countryName,
                            versionName,
                            versionCode
                    )

                    val mailjetApiKey = getString(R.string.mailjet_api_key)
                    val mailjetSecretKey = getString(R.string.mailjet_secret_key)
                    val mailjetEmailSubject = getString(R.string.streams_not_working_email_subject)
                    val senderEmail = getString(R.string.mailjet_email)
                    val senderName = getString(R.string.mailjet_sender_name)
                    val receiverEmail = getString(R.string.mailjet_email)
                    val receiverName = getString(R.string.mailjet_receiver_name)

                    val mailjetRequest = createMailjetRequest(
                            senderEmail,
                            senderName,
                            receiverEmail,
                            receiverName,
                            mailjetEmailSubject,
                            msgBody)

                    extensionRepository.sendEmail(mailjetApiKey, mailjetSecretKey, mailjetRequest)
                }
            } catch (ex: Exception) {
                recordFirebaseError(ex)
            }
        }
    }
}
