package com.torrodor.carradio.reloaded.network.searchmusic.model

/**
 * The iTunes search answer; results is null or empty when nothing matched.
 */
data class AppleMusicData(val results: List<ResultAppleMusic>?)
