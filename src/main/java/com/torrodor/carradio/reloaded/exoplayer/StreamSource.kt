/*
 * Turns the stations stored for the chosen country, or the global playlist, into a
 * frequency-sorted list of MediaMetadataCompat. That list is then offered as browser media items
 * or as one ExoPlayer playlist source. fetchMediaData loads the list on the IO dispatcher and
 * moves the state machine; whenReady lets callers wait until loading succeeds or fails.
 * stationsMap and mediaMetadataList are replaced on each load and read by the other methods, so
 * asMediaItems and asMediaSource give empty results until a load has finished.
 */
package com.torrodor.carradio.reloaded.exoplayer

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamSource(
    private val appRegistry: AppRegistry,
    private val countryRepository: CountryRepository,
    private val stationRepository: StationRepository
) {

    /**
     * CREATED and INITIALIZING make whenReady queue its action; INITIALIZED and ERROR are final
     * states that run and release the queue.
     */
    enum class State {
        STATE_CREATED,
        STATE_INITIALIZING,
        STATE_INITIALIZED,
        STATE_ERROR
    }

    /**
     * Keyed by station id and refilled on every load; updateWorkingStream changes the Station
     * objects held here.
     */
    var stationsMap: MutableMap<Int, Station> = mutableMapOf()
        private set

    // Reaching a final state notifies every listener waiting in whenReady
    private var state: State = State.STATE_CREATED
        set(value) {
            if (value == State.STATE_INITIALIZED || value == State.STATE_ERROR) {
                // The new value is stored inside the lock before the listeners run, so each
                // listener reads it: true for INITIALIZED, false for ERROR.
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener ->
                        listener(state == State.STATE_INITIALIZED)
                    }
                    // Each waiting action runs once, not again on a later load
                    onReadyListeners.clear()
                }
            } else {
                // Non-final states are stored without touching the queued listeners.
                field = value
            }
        }
    /**
     * Replaced as a whole by createMediaMetadataList, never changed in place; empty before the
     * first load.
     */
    var mediaMetadataList = emptyList<MediaMetadataCompat>()
        private set
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Create a MediaItem with a [Uri] and an optional Media ID.
     *
     * @param uri [Uri]
     * @param mediaId (Optional) Unique identifier [String]
     */
    private fun buildMediaItem(uri: Uri, mediaId: String?): MediaItem {
        val mediaItemBuilder: MediaItem.Builder = MediaItem.Builder()
            .setUri(uri)

        // Only apply the mediaId param if its not null
        mediaId?.let { mediaItemBuilder.setMediaId(it) }

        return mediaItemBuilder.build()
    }

    /**
     * Convert a [MediaMetadataCompat] to a [MediaBrowserCompat.MediaItem]
     *
     * @param mediaMetadata [MediaMetadataCompat]
     * @return [MediaBrowserCompat.MediaItem]
     */
    private fun convertToMediaItem(mediaMetadata: MediaMetadataCompat): MediaBrowserCompat.MediaItem {
        // Copies values back out under plain keys, so name_key holds the station name (stored as
        // display subtitle) and genre_id_key holds station.title.
        val extras = Bundle()
        extras.putString(
            "name_key",
            mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)
        )
        extras.putString(
            "logo_key",
            mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
        )
        extras.putString(
            "genre_id_key",
            mediaMetadata.getString("genre_id_key")
        )
        extras.putString(
            "country_id_key",
            mediaMetadata.getString("country_id_key")
        )
        extras.putString(
            "freq_id_key",
            mediaMetadata.getString("freq_id_key")
        )

        // The title comes from the display title, which convertToMediaMetadata fills with the RDS
        // text, not the station name.
        val mediaDescriptionCompat = MediaDescriptionCompat.Builder()
            .setMediaUri(Uri.parse(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)))
            .setTitle(mediaMetadata.description.title)
            .setSubtitle(mediaMetadata.description.subtitle)
            .setMediaId(mediaMetadata.description.mediaId)
            .setIconUri(mediaMetadata.description.iconUri)
            .setDescription(mediaMetadata.description.description)
            .setExtras(extras)
            .build()

        // Marked playable only, so a browser lists each station as a leaf that can be started.
        return MediaBrowserCompat.MediaItem(
            mediaDescriptionCompat,
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

    /**
     * Keeps the frequency order of mediaMetadataList and returns a fresh list on each call.
     */
    fun asMediaItems() = mediaMetadataList.map { mediaItem ->
        convertToMediaItem(mediaItem)
    }.toMutableList()

    // Builds one playlist source, choosing the source type from each stream's URI
    fun asMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()

        // One child per metadata entry in list order, so playlist index n is mediaMetadataList[n].
        mediaMetadataList.forEach { mediaItem ->
            val uri = Uri.parse(mediaItem.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
            val builtMediaItem = buildMediaItem(
                uri,
                mediaItem.description?.mediaId
            )
            // Inferred from the URI path, e.g. a stream ending in .m3u8 gives TYPE_HLS and .mpd
            // gives TYPE_DASH.
            val mediaSource = when (Util.inferContentType(uri)) {
                C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(builtMediaItem)
                C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(builtMediaItem)
                C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(builtMediaItem)
                // Plain stream URLs without a known manifest extension land here; the TS flag lets
                // MPEG-TS playback start at keyframes that are not IDR frames.
                C.TYPE_OTHER -> {
                    val defaultExtractorsFactory = DefaultExtractorsFactory().apply {
                        setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES)
                    }

                    ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                        .createMediaSource(builtMediaItem)
                }
                else -> ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(builtMediaItem)
            }

            concatenatingMediaSource.addMediaSource(mediaSource)

        }

        return concatenatingMediaSource
    }

    /**
     * The RDS text is read from preferences on every call, so one load gives every station the
     * same title text.
     */
    fun convertToMediaMetadata(station: Station): MediaMetadataCompat {
        // Reading it throws ClassCastException if the stored preference is not a String.
        var metaData = appRegistry.getPreference<String>("meta_data")
        // Fall back to a placeholder when no metadata is stored
        if (metaData.isEmpty()) metaData = "No RDS info was sent by the station"

        // Title fields carry the RDS text, subtitle and artist carry the station name, and the
        // logo fills all three image keys.
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, metaData)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, metaData)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, station.name)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, station.name)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, station.artist)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, station.stationLogo)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, station.stationLogo)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, station.stationLogo)
            .putString("country_id_key", station.countryId)
            .putString("freq_id_key", station.freq)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, station.workingStream)
            .putString("genre_id_key", station.title)
            .build()
    }

    private fun createMediaMetadataList(stationData: List<Station>) {
        mediaMetadataList =
            stationData.sortedBy {
                if (it.freq.isNotEmpty()) {
                    (it.freq).toDouble()
                } else 0.0
            }.map { station ->
                convertToMediaMetadata(
                    station
                )
            }

    }

    /**
     * Reads preferences and repositories off the main thread; the result is stored in the shared
     * fields, not returned.
     */
    private suspend fun finalizePlaylist() = withContext(Dispatchers.IO) {
        val lastCountryId = appRegistry.getPreference<String>("last_played_country")
        val countryId = appRegistry.getPreference<String>("country_id")
        val isPlaylistGlobal: Boolean =
            appRegistry.getPreference<Boolean>("is_playlist_global")
        val countriesList = countryRepository.getCountriesDao()
        var stationSet: List<Station> = listOf()

        // Cleared before loading, so stations from an earlier country do not stay in the map, even
        // if the load then throws.
        stationsMap.clear()

        // No country has been played yet, a country id is set and the global playlist is off
        val firstTimeLoad = (
                lastCountryId == "No LP country" &&
                        countryId.isNotEmpty() &&
                        countriesList.isNotEmpty() &&
                        !isPlaylistGlobal
                )
        // A country was chosen and the global playlist is off
        val countryChosen = (
                !isPlaylistGlobal &&
                        countryId.isNotEmpty()
                )
        // Did the user choose the global playlist
        val globalPlaylistChosen = (
                isPlaylistGlobal &&
                        countryId == "global"
                )

        // Country loading is checked first; if neither branch holds, stationSet stays empty and
        // the playlist ends up empty. Example: global playlist on with countryId "DE" loads
        // nothing.
        if (firstTimeLoad || countryChosen) {
            stationSet = stationRepository.getStationsDao(countryId)
        } else if (globalPlaylistChosen) {
            // Global playlist wanted
            stationSet = stationRepository.getGlobalPlaylist()
        }


        // Stations the user removed stay out of the playlist
        stationSet = stationSet.filterNot { it.isRemoved }

        // Index the loaded stations by id
        stationSet.forEach {
            // With duplicate ids the later station wins in the map, while the list below still
            // holds both.
            stationsMap[it.id] = it
        }

        // Built from the filtered list, not from the map, so the playlist order comes from the
        // frequency sort.
        createMediaMetadataList(stationSet)
    }

    suspend fun fetchMediaData() {
        // An exception from finalizePlaylist sets the error state, which releases the waiting
        // listeners, and then propagates to the caller.
        state = State.STATE_INITIALIZING

        try {
            // Suspends until the IO work has finished.
            finalizePlaylist()
        } catch (e: Exception) {
            state = State.STATE_ERROR
            throw e
        }

        // Reached only when no exception was thrown, so waiting listeners receive true.
        state = State.STATE_INITIALIZED
    }


    /**
     * Returns false when the action is queued for the next final state, and true when it ran at
     * once with the current outcome.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean {
        return if (state == State.STATE_CREATED || state == State.STATE_INITIALIZING) {
            onReadyListeners += action
            false
        } else {
            action(state == State.STATE_INITIALIZED)
            true
        }
    }

    /**
     * Updates a station's working stream url and rebuilds the metadata list.
     * @param stationId Station Id
     * @param stream Working stream url
     */
    fun updateWorkingStream(stationId: Int, stream: String) {
        // Only stations from the last load can be updated; an unknown id does nothing.
        val station = stationsMap[stationId]

        if (station != null) {
            // Changes the same Station object the map holds, so the map already sees the new
            // stream.
            station.workingStream = stream
            stationsMap[stationId] = station
            // Rebuilds and re-sorts the metadata from the map. Duplicate ids are therefore
            // collapsed, and ConcatenatingMediaSource objects built earlier keep the old URL until
            // asMediaSource is called again.
            createMediaMetadataList(stationsMap.values.toList())
        }
    }

}
