/*
 * Gson reads the answer's tracks object and its items list into these two classes.
 */
package com.torrodor.carradio.reloaded.network.searchmusic.model

/**
 * The Spotify search answer: the tracks found.
 */
data class SpotifyData(val tracks: SpotifyTracks)

data class SpotifyTracks(val items: List<TrackUrl>)
