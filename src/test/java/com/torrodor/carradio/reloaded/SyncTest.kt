/*
 * Runs each repository's sync against a local backend and checks what lands in the local database.
 * Most tests first store data on the backend through ApiService under this test's device id, then
 * call the matching sync method with that id and read the repository back. JUnit creates a new
 * instance of the class for each test method, so device is a fresh UUID every time. The station
 * test also checks that local streams absent from the backend are removed. The last test runs
 * DataSyncWorker through WorkManager and polls its state.
 */
package com.torrodor.carradio.reloaded

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.request.GlobalPlaylistRequest
import com.torrodor.carradio.reloaded.network.request.LastPlayedStationRequest
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.repository.StreamRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.worker.DataSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Syncs against the backend stand-in (stubs/backend.py); every test uses a new device id.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {

    private val device = "test-" + UUID.randomUUID()
    /**
     * A getter, so ApiService is looked up at every use.
     */
    private val api get() = get<ApiService>()

    @Test
    fun stationSyncFillsStationsAndStreamsAndDropsStreamsGoneFromTheBackend() = runBlocking {
        val streams = get<StreamRepository>()
        // Stream 99 of station 2 exists only locally before the sync.
        streams.insertStream(listOf(Stream(99, "2", "1", "http://127.0.0.1:8087/old", "0")))

        get<DataSyncRepository>().syncStationData(device)

        val stations = get<StationRepository>().getAllStationsDao()
        // After the sync, the expected data is 8 stations and streams 1 to 9, none of which is
        // stream 99.
        assertEquals(8, stations.size)
        assertEquals("http://127.0.0.1:8087/stream/2", stations.first { it.id == 2 }.workingStream)
        assertEquals((1..9).toList(), streams.getAllStreams().map { it.id }.sorted())
        // the stream that the backend no longer has is gone
        assertEquals(listOf(3), streams.getStreams("2").map { it.id })
    }

    @Test
    fun storedCountriesComeBack() = runBlocking {
        // The country is stored on the backend only and synced down. Id "2" must come back as
        // Germany.
        api.storeCountry(CountrySaveRequest(device, "2"))
        get<CountryRepository>().syncStoredCountries(device)
        assertEquals(listOf("Germany"), get<CountryRepository>().getCountriesDao().map { it.countryName })
    }

    @Test
    fun purchasedSettingsComeBack() = runBlocking {
        api.storePurchasedSetting(PurchasedSettingRequest("show_clock", "0", device))
        get<RegistryRepository>().syncPurchasedSettings(device)
        assertEquals("0", withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("show_clock") }?.preferenceValue)
    }

    @Test
    fun favouriteStationsComeBack() = runBlocking {
        // A favourite in country "3" for station 7 at position 2, which must come back as the pair
        // 7 to 2.
        api.storeFavoriteStation(FavoriteStationRequest(device, "3", 7, "Milano Jazz", 2))
        get<FavouriteRepository>().syncFavoriteStations(device)
        val favourites = get<FavouriteRepository>().getFavourites("3")
        assertEquals(listOf(7 to 2), favourites.map { it.stationId to it.position })
    }

    @Test
    fun globalPlaylistComesBack() = runBlocking {
        api.storeGlobalPlaylist(GlobalPlaylistRequest(device, "1", 2))
        get<GlobalPlaylistRepository>().syncGlobalPlaylist(device)
        assertEquals(listOf("1" to 2), get<GlobalPlaylistRepository>().getAllEntities().map { it.countryId to it.stationId })
    }

    @Test
    fun lastPlayedStationComesBack() = runBlocking {
        api.storeLastPlayedStation(LastPlayedStationRequest(device, "2", 5))
        get<LastPlayedCountryStationRepository>().syncLastPlayedStation(device)
        assertEquals(5, get<LastPlayedCountryStationRepository>().find("2")?.stationId)
    }

    @Test
    fun unknownDeviceSyncsNothing() = runBlocking {
        // A device the backend has never seen gets nothing, so the tables must stay empty after
        // both syncs.
        get<CountryRepository>().syncStoredCountries(device)
        get<FavouriteRepository>().syncFavoriteStations(device)
        assertTrue(get<CountryRepository>().getCountriesDao().isEmpty())
        assertTrue(get<FavouriteRepository>().getFavourites("1").isEmpty())
    }

    @Test
    fun workerRunsTheStationSyncThroughTheAppsWorkManager() {
        // The device id preference is set before any work runs.
        get<AppRegistry>().setPreference("device_id", device)
        val workManager = WorkManager.getInstance(app)
        // the app queues the daily sync when it starts
        assertEquals(1, workManager.getWorkInfosForUniqueWork(DataSyncWorker.WORK_NAME).get().size)

        // Enqueued separately from the unique daily work, so its id can be polled on its own.
        val request = OneTimeWorkRequestBuilder<DataSyncWorker>().build()
        workManager.enqueue(request)
        // Polls for up to ten seconds, running pending main-looper work and sleeping 20 ms each
        // round. If time runs out, the assertion below fails and reports the last state.
        val end = System.currentTimeMillis() + 10000
        while (workManager.getWorkInfoById(request.id).get()?.state != WorkInfo.State.SUCCEEDED &&
            System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        // Eight stations show the worker performed the same station sync as the first test.
        assertEquals(8, runBlocking { get<StationRepository>().getAllStationsDao() }.size)
    }
}
