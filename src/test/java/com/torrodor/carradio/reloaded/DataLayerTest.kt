/*
 * Exercises the repositories and AppRegistry on the app's own database and preferences. A registry
 * preference is written twice and read both directly and as LiveData. Countries, stations and
 * favourites are inserted and read back in query order. AppRegistry's typed reads are checked with
 * and without defaults. Every repository insert takes a request object beside the entity, built
 * from the same values.
 */
package com.torrodor.carradio.reloaded

import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.request.CountrySaveRequest
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest : AppTest() {

    /**
     * Only id, name, countryId and the last argument, a loopback URL ending in the id, are filled;
     * the rest are empty.
     */
    private fun station(id: Int, name: String, countryId: String) =
        Station(id, name, "", countryId, "", "", "", "http://127.0.0.1/$id")

    @Test
    fun registryPreferenceIsStoredReadBackAndObserved() = runBlocking {
        val registry = get<RegistryRepository>()
        val live = registry.getPreferenceToObserve("show_clock")
        // Nothing is stored for show_clock yet, so the first value observed is null.
        assertNull(live.observed())
        // the blocking read runs off the main thread, as the app calls it
        assertNull(withContext(Dispatchers.IO) { registry.getPreference("show_clock") })

        registry.insertPreference(Registry("show_clock", "0"), PurchasedSettingRequest("show_clock", "0", ""))
        // The same key twice: the reads below expect "1", so the second insert replaces the first.
        registry.insertPreference(Registry("show_clock", "1"), PurchasedSettingRequest("show_clock", "1", ""))

        assertEquals("1", withContext(Dispatchers.IO) { registry.getPreference("show_clock") }?.preferenceValue)
        // The check waits past a null emitted before the new row arrives.
        assertEquals("1", live.observed { it != null }?.preferenceValue)
    }

    @Test
    fun countriesStationsAndFavouritesRoundTrip() = runBlocking {
        val countries = get<CountryRepository>()
        countries.insertCountry(Country(2, "Norway", null, "NO", "47"), CountrySaveRequest("", "2"))
        countries.insertCountry(Country(1, "Austria", null, "AT", "43"), CountrySaveRequest("", "1"))
        // Austria comes first although inserted second; ordering by name or by id both give this
        // list.
        assertEquals(listOf("Austria", "Norway"), countries.getCountriesDao().map { it.countryName })
        assertEquals("NO", countries.getCountryDao(2)?.isoCode)
        // No country 3 was inserted, so the lookup gives null rather than throwing.
        assertNull(countries.getCountryDao(3))

        val stations = get<StationRepository>()
        stations.insertStations(listOf(station(11, "Zeta", "1"), station(12, "Alpha", "1"), station(21, "Nord", "2")))
        // Alpha (id 12) comes before Zeta (id 11), so this read orders by name, not by id or
        // insert order; Nord of country "2" is left out.
        assertEquals(listOf("Alpha", "Zeta"), stations.getStationsDao("1").map { it.name })
        assertEquals(listOf("Alpha", "Nord", "Zeta"), stations.getAllStationsDao().map { it.name })
        // Only ids 11 and 21 are observed, and they come back in name order.
        assertEquals(listOf("Nord", "Zeta"), stations.getStationsToObserveDao(listOf(11, 21)).observed()?.map { it.name })

        val favourites = get<FavouriteRepository>()
        favourites.insertFavourite(Favourite("1", 11, "Zeta", 1), FavoriteStationRequest("", "1", 11, "Zeta", 1))
        favourites.insertFavourite(Favourite("1", 12, "Alpha", 0), FavoriteStationRequest("", "1", 12, "Alpha", 0))
        // the same slot of the same playlist is overwritten
        favourites.insertFavourite(Favourite("1", 21, "Nord", 1), FavoriteStationRequest("", "1", 21, "Nord", 1))
        favourites.insertFavourite(Favourite("global", 11, "Zeta", 0), FavoriteStationRequest("", "global", 11, "Zeta", 0))
        // The overwrite left Alpha (12) in slot 0 and Nord (21) in slot 1; Zeta (11) is gone from
        // playlist "1".
        assertEquals(listOf(12, 21), favourites.getFavourites("1").map { it.stationId })
        favourites.deleteFavourite(Favourite("1", 12, "Alpha", 0), "", 0, 12, "1")
        assertEquals(listOf(21), favourites.getFavourites("1").map { it.stationId })
        // The global playlist keeps its own entry for 11, untouched by the changes to playlist
        // "1".
        assertEquals(listOf(11), favourites.getFavourites("global").map { it.stationId })
    }

    @Test
    fun appRegistryKeepsEachKeysType() {
        val registry = get<AppRegistry>()
        // Each key is written with a different type: Int, Long, Float, Boolean and String.
        registry.setPreference("station_id", 7)
        registry.setPreference("total_playtime_seconds", 7200L)
        registry.setPreference("current_volume", 0.3F)
        registry.setPreference("is_playlist_global", true)
        registry.setPreference("country_id", "5")

        assertEquals(7, registry.getPreference<Int>("station_id"))
        assertEquals(7200L, registry.getPreference<Long>("total_playtime_seconds"))
        assertEquals(0.3F, registry.getPreference<Float>("current_volume"))
        assertEquals(true, registry.getPreference<Boolean>("is_playlist_global"))
        assertEquals("5", registry.getPreference<String>("country_id"))
        // missing keys give each type's empty value
        assertEquals(-1L, registry.getPreference<Long>("last_session_total_playtime_seconds"))
        assertEquals(false, registry.getPreference<Boolean>("has_premium"))
        assertEquals("", registry.getPreference<String>("device_id"))
        // a default stands in for a missing key only
        assertEquals(7, registry.getPreference<Int>("station_id", 1))
        assertEquals(5L, registry.getPreference<Long>("last_session_total_playtime_seconds", 5L))
    }
}
