/*
 * Immutable pair of a genre id and its name, with no annotations.
 */
package com.torrodor.carradio.reloaded.model.media

data class Genre(
    val id: Int,
    val genreName: String
)
