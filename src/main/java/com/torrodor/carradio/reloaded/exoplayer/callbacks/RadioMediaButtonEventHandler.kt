/*
 * Turns hardware media key presses from the media session connector into radio service actions.
 * Play, pause and toggle keys call the service directly. Next/fast forward and previous/rewind go
 * through playPrevOrNext, which runs on the IO dispatcher. Depending on the stored wheel button
 * preference, it either steps through the player's items or cycles through the playing country's
 * favourites by position, saving the new position before seeking. playNext and playPrevious differ
 * only in sort order and comparison direction.
 */
package com.torrodor.carradio.reloaded.exoplayer.callbacks

import android.content.Intent
import android.view.KeyEvent

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * this class listens for media button events using EXOPLAYER
 * not MediaSessionCallback from MEDIASESSION
 */
class RadioMediaButtonEventHandler(
    private val radioService: RadioService,
    private val registryRepository: RegistryRepository,
    private val appRegistry: AppRegistry,
    private val favouriteRepository: FavouriteRepository,
    private val lastFavouritePositionRepository: LastFavouritePositionRepository
) : MediaSessionConnector.MediaButtonEventHandler, CoroutineScope {

    /**
     * Coroutines launched by this handler run under this scope's job, with the IO dispatcher
     * chosen at each launch.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onMediaButtonEvent(player: Player, mediaButtonEvent: Intent): Boolean {
        // A missing key extra gives null, which the let below skips.
        val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        keyEvent?.let {
            // Only ACTION_DOWN is acted on, so a press and its matching ACTION_UP trigger one
            // action, not two.
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when(keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> radioService.play()
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> radioService.pause()
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> radioService.playPause()
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_NEXT -> playNext()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_REWIND -> playPrevious()
                }
            }
        }
        // True is returned for every intent, including null key events, ACTION_UP and unmatched
        // key codes, so each is reported as handled.
        return true
    }

    private fun playNext() {
        // Example: favourites at positions 1, 3 and 5 with a last position of 3 sort to 1, 3, 5,
        // and the first one above 3 is 5. From a last position of 5 nothing matches, so the result
        // wraps to 1.
        playPrevOrNext(
            "next",
            { favourites ->
                favourites.sortedBy { it.position }
            },
            { lastFavourite, favourite ->
                favourite.position > lastFavourite.position
            }
        )
    }

    private fun playPrevious() {
        // Example: positions 1, 3 and 5 sort to 5, 3, 1. From a last position of 3 the first one
        // below is 1, and from 1 the result wraps to 5.
        playPrevOrNext(
            "previous",
            { favourites ->
                favourites.sortedByDescending { it.position }
            },
            { lastFavourite, favourite ->
                favourite.position < lastFavourite.position
            }
        )
    }

    /**
     * Seeks to the next or previous station, either directly or
     * through the favourites, depending on the wheel button preference
     * @param event "next" or "previous"
     * @param sortFavourites controls how favourites get sorted (desc or asc)
     * @param findIndexPredicate selects a favourite after or before the last position
     */
    private fun playPrevOrNext(
        event: String,
        sortFavourites: (List<Favourite>) -> List<Favourite>,
        findIndexPredicate: (LastFavouritePosition, Favourite) -> Boolean) {
        launch(Dispatchers.IO) {
            try {
                val functionPreference = registryRepository.getPreference("wheel_button_function")
                // A missing preference or a null value defaults to "mhz", so any value other than
                // "favourites" takes the plain skip branch.
                val functionValue = functionPreference?.preferenceValue ?: "mhz"
                if ("favourites" == functionValue) {
                    // Empty when no country has played yet
                    val countryId = appRegistry.getPreference<String>("playing_country_id")

                    // A null or empty favourites list ends the press without seeking.
                    val favourites = favouriteRepository.getFavourites(countryId)
                    favourites?.let { favesList ->
                        if (favesList.isNotEmpty()) {
                            // When no last position is stored for this country, nothing is seeded
                            // and no seek happens, so a stored position must already exist.
                            val lastFavouritePositionValue = lastFavouritePositionRepository.find(countryId)

                            // got favourites, so update position in DB
                            lastFavouritePositionValue?.let { lastFavourite ->
                                // sort favourites (desc or asc)
                                val sortedFavourites = sortFavourites(favesList)
                                // get the next/prev position
                                val index =
                                    sortedFavourites.indexOfFirst { findIndexPredicate(lastFavourite, it) }
                                // index is -1 when no favourite lies beyond the last position, and
                                // the first favourite in sort order is then taken, which wraps the
                                // cycle.
                                val newFavourite =
                                    if (index > -1) sortedFavourites[index] else sortedFavourites.first()
                                val updatedFavourite = LastFavouritePosition(
                                    newFavourite.countryId,
                                    newFavourite.position
                                )
                                // The position is saved before the seek, keyed by the favourite's
                                // countryId, so the next press counts from this favourite.
                                lastFavouritePositionRepository.insert(updatedFavourite)
                                radioService.seekTo(newFavourite.stationId)
                            }
                        }
                    }
                } else {
                    // Any event string other than "next" seeks to the previous item.
                    if (event == "next") {
                        radioService.seekToNext()
                    } else {
                        radioService.seekToPrevious()
                    }
                }
            } catch (e: Exception) {
                // Exceptions from repository reads, writes or seeks are recorded and not rethrown,
                // so the press ends without any further action.
                recordFirebaseError(e)
            }
        }
    }
}
