package com.torrodor.carradio.reloaded.network.searchmusic.model

/**
 * One iTunes search result: the link that opens the track in Apple Music.
 */
data class ResultAppleMusic(val trackViewUrl: String)
