/*
 * Calling SpotifyApiService() builds a Retrofit client whose Gson converter turns the search JSON
 * into SpotifyData. The base URL is read once for each instance.
 */
package com.torrodor.carradio.reloaded.network.searchmusic.api

import com.torrodor.carradio.reloaded.network.searchmusic.model.SpotifyData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Spotify's Web API track search. The system property carradio.spotify.api.url points it at
 * another host.
 */
interface SpotifyApiService {

    /**
     * bearer is the whole Authorization value, the word Bearer plus the token, as
     * SearchMusicRepository passes it. With the defaults, at most one track is returned.
     */
    @GET("v1/search")
    suspend fun searchTrack(
        @Header("Authorization") bearer: String,
        @Query("q") query: String,
        @Query("type") type: String = "track",
        @Query("limit") limit: Int = 1
    ): SpotifyData

    companion object {
        operator fun invoke(): SpotifyApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("carradio.spotify.api.url", "https://api.spotify.com/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SpotifyApiService::class.java)
    }
}
