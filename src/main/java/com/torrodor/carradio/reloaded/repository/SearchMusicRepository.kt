/*
 * Wraps the three search services so that callers get a value or null, never an exception. A
 * Spotify lookup takes two calls in order: first requestAccessToken, then getSongFromSpotify with
 * that token's accessToken. Apple Music needs only one call.
 */
package com.torrodor.carradio.reloaded.repository

import android.util.Base64
import com.torrodor.carradio.reloaded.network.searchmusic.api.AppleMusicApiService
import com.torrodor.carradio.reloaded.network.searchmusic.api.SpotifyApiService
import com.torrodor.carradio.reloaded.network.searchmusic.api.SpotifyAuthApiService
import com.torrodor.carradio.reloaded.network.searchmusic.model.AccessToken
import com.torrodor.carradio.reloaded.network.searchmusic.model.AppleMusicData
import com.torrodor.carradio.reloaded.network.searchmusic.model.SpotifyData
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

/**
 * Looks the playing song up. A failed call is recorded and gives null, which the player shows as
 * "no info about the music".
 */
class SearchMusicRepository(
    private val appleMusicApiService: AppleMusicApiService,
    private val spotifyApiService: SpotifyApiService,
    private val spotifyAuthApiService: SpotifyAuthApiService
) {

    suspend fun requestAccessToken(): AccessToken? = try {
        // Client id and secret are joined by a colon and Base64-encoded with NO_WRAP. The default
        // flags add line breaks, which would corrupt the header value.
        val credentials = "$SPOTIFY_CLIENT_ID:$SPOTIFY_CLIENT_SECRET".toByteArray()
        spotifyAuthApiService.requestAccessToken("Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP))
    } catch (e: Exception) {
        // Any exception, whether an HTTP error or a network failure, is recorded before null is
        // returned.
        recordFirebaseError(e)
        null
    }

    suspend fun getSongFromSpotify(bearer: String, metadata: String): SpotifyData? = try {
        // The Bearer prefix is added here, so the caller passes the bare token.
        spotifyApiService.searchTrack("Bearer $bearer", metadata)
    } catch (e: Exception) {
        recordFirebaseError(e)
        null
    }

    suspend fun getSongFromITunes(term: String): AppleMusicData? = try {
        appleMusicApiService.search(term)
    } catch (e: Exception) {
        recordFirebaseError(e)
        null
    }

    companion object {
        // Placeholders: the app's Spotify client credentials are not part of the sources
        const val SPOTIFY_CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID"
        const val SPOTIFY_CLIENT_SECRET = "YOUR_SPOTIFY_CLIENT_SECRET"
    }
}
