/*
 * Calling SpotifyAuthApiService() builds a Retrofit client for token requests, reading the base
 * URL once for each instance; Gson turns the answer into AccessToken.
 */
package com.torrodor.carradio.reloaded.network.searchmusic.api

import com.torrodor.carradio.reloaded.network.searchmusic.model.AccessToken
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Spotify's accounts service (client-credentials tokens). The system property
 * carradio.spotify.auth.url points it at another host.
 */
interface SpotifyAuthApiService {

    /**
     * FormUrlEncoded sends grant_type as a form field in the POST body. credentials must already
     * be the full Basic header value, as SearchMusicRepository builds it.
     */
    @FormUrlEncoded
    @POST("api/token")
    suspend fun requestAccessToken(
        @Header("Authorization") credentials: String,
        @Field("grant_type") grantType: String = "client_credentials"
    ): AccessToken

    companion object {
        operator fun invoke(): SpotifyAuthApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("carradio.spotify.auth.url", "https://accounts.spotify.com/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SpotifyAuthApiService::class.java)
    }
}
