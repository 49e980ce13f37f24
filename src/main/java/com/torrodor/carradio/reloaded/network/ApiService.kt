/*
 * Declares the Retrofit contract for the radio backend as suspend functions, each mapped to one
 * HTTP endpoint. The endpoints cover speed limits, stations and streams, device countries,
 * favorites, the global playlist, purchase validation and purchased settings. Most calls are keyed
 * by a device id path segment. The companion invoke builds the OkHttp client and Retrofit
 * instance, so callers obtain an implementation with ApiService(). Calls must run in a coroutine,
 * and a non-2xx status surfaces as a thrown HttpException rather than a returned value.
 */
package com.torrodor.carradio.reloaded.network

import com.torrodor.carradio.reloaded.model.media.Countries
import com.torrodor.carradio.reloaded.model.media.Stations
import com.torrodor.carradio.reloaded.model.media.Streams
import com.torrodor.carradio.reloaded.network.billing.OneTimeProductValidationRequest
import com.torrodor.carradio.reloaded.network.billing.SubscriptionValidationRequest
import com.torrodor.carradio.reloaded.network.billing.SuccessResponse
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.request.GlobalPlaylistRequest
import com.torrodor.carradio.reloaded.network.request.LastPlayedStationRequest
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.network.request.RemoveStationRequest
import com.torrodor.carradio.reloaded.network.response.FavoriteStationsData
import com.torrodor.carradio.reloaded.network.response.GlobalPlaylistData
import com.torrodor.carradio.reloaded.network.response.LastPlayedStationData
import com.torrodor.carradio.reloaded.network.response.PurchasedSettingsData
import com.torrodor.carradio.reloaded.network.response.SpeedData

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /**
     * The token is sent unchanged as the Authorization header, so the caller adds any scheme
     * prefix. Coordinates go into the path via toString, e.g. 48.1 and 11.5 give
     * speed-limit/48.1/11.5.
     */
    @GET("speed-limit/{lat}/{long}")
    suspend fun getMaxSpeed(@Header("Authorization") token: String,
                     @Path("lat") latitude: Double,
                     @Path("long") longitude: Double) : SpeedData

    // Radio API

    // stations
    @GET("stations")
    suspend fun getAllStations() : Stations
    /**
     * Both values are path segments and are URL-encoded by Retrofit, so a country id containing
     * "/" cannot split the path.
     */
    @GET("station/country/{country}/{deviceId}")
    suspend fun getStations(@Path("country") countryId: String, @Path("deviceId") deviceId: String) : Stations
    /**
     * This returns Unit, so the response body is discarded; a 2xx status is the only sign of
     * success.
     */
    @POST("station/country")
    suspend fun storeStationWithRemovedFlag(@Body data: RemoveStationRequest)
    /**
     * Fetches the stations recorded for one device, unlike getAllStations, which takes no device.
     */
    @GET("station/device/{deviceId}")
    suspend fun getAllStationByDevice(@Path("deviceId") deviceId: String) : Stations

    // streams
    @GET("streams")
    suspend fun getAllStreams() : Streams

    /**
     * The station id is an Int written into the path.
     */
    @GET("stream/station/{station}")
    suspend fun getStreamsByStation(@Path("station") stationId: Int) : Streams

    // store the device's country
    @POST("device/country")
    suspend fun storeCountry(@Body data: CountrySaveRequest)

    // last played station
    @POST("last-played-station")
    suspend fun storeLastPlayedStation(@Body data: LastPlayedStationRequest)
    /**
     * Fetches the single last-played record for the device that storeLastPlayedStation writes.
     */
    @GET("last-played-station/{deviceId}")
    suspend fun getLastPlayedStation(@Path("deviceId") deviceId: String) : LastPlayedStationData

    // favorite stations
    @POST("favorite-station")
    suspend fun storeFavoriteStation(@Body data: FavoriteStationRequest)
    /**
     * Deletion needs all four segments in this order: device, position, station, country.
     */
    @DELETE("favorite-station/{deviceId}/{position}/{stationId}/{countryId}")
    suspend fun deleteFavoriteStation(@Path("deviceId") deviceId: String, @Path("position") position: Int, @Path("stationId") stationId: Int, @Path("countryId") countryId: String)
    @GET("favorite-station/{deviceId}")
    suspend fun getFavoriteStations(@Path("deviceId") deviceId: String) : FavoriteStationsData

    // global playlist
    @POST("favorite-country")
    suspend fun storeGlobalPlaylist(@Body data: GlobalPlaylistRequest)
    /**
     * Here the country comes before the station, the reverse of the favorite-station delete.
     */
    @DELETE("favorite-country/{deviceId}/{countryId}/{stationId}")
    suspend fun deleteGlobalPlaylist(@Path("deviceId") deviceId: String, @Path("countryId") countryId: String, @Path("stationId") stationId: Int)
    @GET("favorite-country/{deviceId}")
    suspend fun getGlobalPlaylist(@Path("deviceId") deviceId: String) : GlobalPlaylistData

    // list of complete countries
    @GET("country")
    suspend fun getAllCountries() : Countries

    // list of countries stored for the device
    @GET("countries/device/{deviceId}")
    suspend fun getStoredCountries(@Path("deviceId") deviceId: String) : Countries
    /**
     * Deletes one stored country for the device, the counterpart of storeCountry.
     */
    @DELETE("device/country/{deviceId}/{countryId}")
    suspend fun deleteStoredCountry(@Path("deviceId") deviceId: String, @Path("countryId") countryId: String)

    /**
     * The caller must check success in the returned SuccessResponse, because a 2xx reply with
     * success false does not throw.
     */
    @POST("in-app-purchase")
    suspend fun acknowledgeInAppPurchase(@Header("Authorization") token: String, @Body oneTimeProductValidationRequest: OneTimeProductValidationRequest) : SuccessResponse

    /**
     * This is the same pattern as acknowledgeInAppPurchase, but it sends a subscription id instead
     * of a product id.
     */
    @POST("subscription")
    suspend fun acknowledgeSubscription(@Header("Authorization") token: String, @Body subscriptionValidationRequest: SubscriptionValidationRequest) : SuccessResponse

    @POST("purchased-settings/device")
    suspend fun storePurchasedSetting(@Body data: PurchasedSettingRequest)

    /**
     * Reads back the settings that storePurchasedSetting saves for the same device id.
     */
    @GET("purchased-settings/device/{deviceId}")
    suspend fun getPurchasedSettings(@Path("deviceId") deviceId: String) : PurchasedSettingsData

    companion object {
        /**
         * Each call builds a new OkHttpClient and Retrofit, so repeated calls do not share a
         * connection pool. getProperty with a default never returns null, so the !! cannot throw.
         * Retrofit rejects a base URL without a trailing "/".
         */
        operator fun invoke(): ApiService {
            val logging = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, not headers, so the Authorization token
            // stays out of logs.
            logging.level = Level.BASIC

            // Connect and read wait up to 60 seconds each, while the write timeout keeps OkHttp's
            // default.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()

            // The base URL must end in "/". The endpoint paths above have no leading slash, so
            // they resolve under api/v1/. The system property carradio.api.url points the app at
            // another backend.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("carradio.api.url", "https://api.stations.example/api/v1/")!!)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiService::class.java)
        }
    }
}
