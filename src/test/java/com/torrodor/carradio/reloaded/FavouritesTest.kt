/*
 * Drives the player screen through its favourite slots, the global playlist and station removal,
 * and checks that each action reaches the local repositories, the backend seen through ApiService,
 * and the views. The helpers lay the favourites RecyclerView out by hand so its rows exist. They
 * also read the backend favourites as station-id to position pairs and read the station ids the
 * player view model lists. Every check after a click is polled with waitUntil because the writes,
 * backend calls and list updates finish asynchronously. The tests expect the player to open on
 * station 3, with the next button moving to station 2.
 */
package com.torrodor.carradio.reloaded

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerFragment
import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogFragment
import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogViewModel
import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesTest : AppTest() {

    /**
     * A getter rather than a stored value, so each access reads the device id the app holds at
     * that moment.
     */
    private val device get() = get<AppRegistry>().getPreference<String>("device_id")

    /**
     * Measuring and laying the list out at an exact 2000 by 400 box makes it bind the rows that
     * fit now instead of waiting for a layout pass.
     */
    private fun MainActivity.row(listId: Int, position: Int): View {
        val list = requireViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 400)
        // Children are matched by adapter position, not by child index, since the two can differ
        // once views are recycled; first throws when the wanted position is not bound.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == position }
    }

    /**
     * An empty slot yields an empty string, which the removal step below waits for.
     */
    private fun MainActivity.slotText(position: Int) =
        row(R.id.premiumFavStationRecyclerView, position).requireViewById<android.widget.TextView>(R.id.stationNameView).text.toString()

    /**
     * Any failure of the backend call becomes null, so a waitUntil comparison against a list is
     * simply false until the call succeeds.
     */
    private fun backendFavourites() = runBlocking {
        runCatching { get<ApiService>().getFavoriteStations(device).data.map { it.stationId to it.position } }.getOrNull()
    }

    /**
     * Null until the view model has published a station list.
     */
    private fun stationIds(activity: MainActivity) =
        activity.screen<PremiumPlayerFragment>().viewModel.mediaItems.value?.data?.map { it.id }

    /**
     * Long press toggles slot 0: the first press stores the current station there, the second
     * clears it, and the third stores it again so a later tap can play it.
     */
    @Test
    fun longPressStoresAndRemovesAFavouriteAndTapPlaysIt() {
        val activity = openPlayer()
        // The adapter must report its eight slots before a row can be pressed.
        waitUntil { activity.requireViewById<RecyclerView>(R.id.premiumFavStationRecyclerView).adapter?.itemCount == 8 }

        activity.row(R.id.premiumFavStationRecyclerView, 0).performLongClick()
        // Pairs are compared, so both the station and its slot must match: station 3 in slot 0.
        waitUntil { runBlocking { get<FavouriteRepository>().getFavourites("1") }.map { it.stationId to it.position } == listOf(3 to 0) }
        // Checked on its own, since the local row alone does not show the backend was told.
        waitUntil { backendFavourites() == listOf(3 to 0) }

        // The label must show the stored station before the second press, so the press lands on
        // the filled slot.
        waitUntil { activity.slotText(0) == "Klassik Tirol" }
        activity.row(R.id.premiumFavStationRecyclerView, 0).performLongClick()
        waitUntil { runBlocking { get<FavouriteRepository>().getFavourites("1") }.isEmpty() }
        waitUntil { backendFavourites() == emptyList<Pair<Int, Int>>() }
        waitUntil { activity.slotText(0) == "" }

        activity.row(R.id.premiumFavStationRecyclerView, 0).performLongClick()
        waitUntil { backendFavourites() == listOf(3 to 0) }
        // Moving to station 2 first means that station 3 playing afterwards can only come from the
        // favourite tap.
        activity.requireViewById<View>(R.id.nextBtn).performClick()
        waitUntil { playingId == "2" }
        activity.row(R.id.premiumFavStationRecyclerView, 0).performClick()
        // isPlaying is required too, so a selected but stopped station does not pass.
        waitUntil { playingId == "3" && isPlaying }
    }

    @Test
    fun aStationOnTheGlobalPlaylistPlaysFromTheGlobalList() {
        // The global favourite button toggles the current station, 3, on the global playlist; the
        // global list button then switches the player to that list and plays from it.
        val activity = openPlayer()
        activity.requireViewById<View>(R.id.globalFavBtn).performClick()
        waitUntil { runBlocking { get<GlobalPlaylistRepository>().getAllEntities() }.map { it.stationId } == listOf(3) }

        activity.requireViewById<View>(R.id.nextBtn).performClick()
        waitUntil { playingId == "2" }
        activity.requireViewById<View>(R.id.globalListBtn).performClick()
        // The player's list must hold only station 3 and play it.
        waitUntil { stationIds(activity) == listOf(3) && playingId == "3" && isPlaying }

        activity.requireViewById<View>(R.id.globalFavBtn).performClick()
        waitUntil { runBlocking { get<GlobalPlaylistRepository>().getAllEntities() }.isEmpty() }
    }

    @Test
    fun aRemovedStationLeavesTheListAndTheSearchBringsItBack() {
        // Enables the remove button and the search entry through the registry before the player
        // opens.
        runBlocking {
            get<RegistryRepository>().insertPreference(Registry("switch_remove_station", "1"), PurchasedSettingRequest("switch_remove_station", "1", ""))
            get<RegistryRepository>().insertPreference(Registry("show_search", "1"), PurchasedSettingRequest("show_search", "1", ""))
        }
        val activity = openPlayer()
        waitUntil { activity.requireViewById<View>(R.id.removeStationBtn).visibility == View.VISIBLE }
        activity.requireViewById<View>(R.id.removeStationBtn).performClick()
        // Removing the current station 3 leaves 2 and 1, in that order.
        waitUntil { stationIds(activity) == listOf(2, 1) }
        // The row stays in the local store flagged as removed rather than deleted; a missing row
        // gives null and fails this check.
        assertEquals(true, runBlocking { get<StationRepository>().getStationDao(3) }?.isRemoved)
        // The backend's station list must carry the same flag for station 3.
        waitUntil { runBlocking { get<ApiService>().getStations("1", device).data }.first { it.id == 3 }.isRemoved }

        activity.requireViewById<View>(R.id.search).performClick()
        waitUntil { activity.destination == R.id.searchDialogFragment }
        // Any exception while the search screen is not yet shown counts as not ready.
        waitUntil { runCatching { activity.screen<SearchDialogFragment>().view }.getOrNull() != null }
        val dialog = activity.screen<SearchDialogFragment>().requireView()
        val results = dialog.requireViewById<RecyclerView>(R.id.recyclerView)
        // All three stations are offered, including the removed one.
        waitUntil { results.adapter?.itemCount == 3 }
        // Filtering by "tirol" leaves a single result, so child 0 below is that station.
        dialog.requireViewById<SearchView>(R.id.searchView).setQuery("tirol", false)
        waitUntil { results.adapter?.itemCount == 1 }
        // Explicit measure and layout bind the result row so getChildAt(0) exists.
        results.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 800, 400)
        results.getChildAt(0).requireViewById<View>(R.id.addStationBtn).performClick()
        // Re-adding puts station 3 back at the head of the list and clears its removed flag.
        waitUntil { stationIds(activity) == listOf(3, 2, 1) }
        assertEquals(false, runBlocking { get<StationRepository>().getStationDao(3) }?.isRemoved)
    }

    @Test
    fun aStationTheBackendNoLongerListsComesBackWithItsOwnFrequency() {
        // A station known only locally, flagged removed and with its own frequency, is re-added
        // through a search view model built without any screen.
        startApp()
        val gone = Station(99, "Radio Gone", "", "1", "99.9", "", "", "", isRemoved = true)
        runBlocking { get<StationRepository>().insertStations(listOf(gone)) }
        // A fresh ViewModelStore gives an instance no screen shares, whose viewModelScope is
        // watched below.
        val search = ViewModelProvider(ViewModelStore(), get<SearchDialogViewModelFactory>())[SearchDialogViewModel::class.java]
        search.addStationToList(gone)
        // done once the service has been told of the changed list
        waitUntil { search.viewModelScope.coroutineContext.job.children.none() }
        val back = runBlocking { get<StationRepository>().getStationDao(99) }
        assertEquals(false, back?.isRemoved)
        assertEquals("99.9", back?.freq)
    }
}
