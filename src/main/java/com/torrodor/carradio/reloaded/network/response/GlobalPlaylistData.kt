package com.torrodor.carradio.reloaded.network.response

/**
 * Global playlist
 */
data class GlobalPlaylistData(val data: List<GlobalPlaylistResponse>)
