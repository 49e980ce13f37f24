/*
 * Retrofit builds the client from the base URL read when invoke() runs, so the property must be
 * set before the first instance is made. getProperty with a default never gives null, so the !!
 * cannot fail.
 */
package com.torrodor.carradio.reloaded.network.searchmusic.api

import com.torrodor.carradio.reloaded.network.searchmusic.model.AppleMusicData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * iTunes search. The system property carradio.itunes.url points it at another host.
 */
interface AppleMusicApiService {

    /**
     * With the defaults, only music is searched and at most one result comes back.
     */
    @GET("search")
    suspend fun search(
        @Query("term") term: String,
        @Query("media") media: String = "music",
        @Query("limit") limit: Int = 1
    ): AppleMusicData

    companion object {
        operator fun invoke(): AppleMusicApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("carradio.itunes.url", "https://itunes.apple.com/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppleMusicApiService::class.java)
    }
}
