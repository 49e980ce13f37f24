/*
 * Opens the country list from home and waits for three countries. It then toggles rows' favourite
 * buttons and checks the result in three places: the local database, the backend for this device
 * and the fragment's view model. Last, it opens the menu.
 */
package com.torrodor.carradio.reloaded

import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.ui.countryselection.CountrySelectionFragment
import com.torrodor.carradio.reloaded.util.AppRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountrySelectionTest : AppTest() {

    private fun storedLocally() = runBlocking { get<CountryRepository>().getCountriesDao().map { it.countryName } }

    private fun storedOnBackend(device: String) = runBlocking {
        // A failed request gives null instead of throwing, so waitUntil keeps polling; names are
        // sorted so the server's order does not matter.
        runCatching { get<ApiService>().getStoredCountries(device).data.map { it.countryName }.sorted() }.getOrNull()
    }

    @Test
    fun marksAndUnmarksFavouriteCountriesLocallyAndOnTheBackend() {
        val activity = startApp()
        val device = get<AppRegistry>().getPreference<String>("device_id")
        activity.navHost.navController.navigate(R.id.action_homeFragment_to_countrySelectionFragment)
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.countryRecyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, hence the
        // layout before each click.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun toggle(position: Int) {
            // Lays the list out at 800 by 2000 so the rows exist as view holders after the
            // adapter's last redraw.
            list.measure(0, 0); list.layout(0, 0, 800, 2000)
            row(position).requireViewById<android.view.View>(R.id.countrySelectBtn).performClick()
        }

        toggle(0)
        waitUntil { storedLocally() == listOf("Austria") }
        // the first favourite becomes the current country
        assertEquals("1", get<AppRegistry>().getPreference<String>("country_id"))
        assertEquals("1", get<AppRegistry>().getPreference<String>("stored_country_id"))
        toggle(1)
        waitUntil { storedLocally() == listOf("Austria", "Germany") }
        waitUntil { storedOnBackend(device) == listOf("Austria", "Germany") }
        waitUntil { activity.screen<CountrySelectionFragment>().viewModel.getFavouriteCountries().value?.size == 2 }

        // Position 1 is now a favourite, so the same button unmarks it.
        toggle(1)
        waitUntil { storedLocally() == listOf("Austria") }
        waitUntil { storedOnBackend(device) == listOf("Austria") }

        activity.requireViewById<android.view.View>(R.id.menu).performClick()
        idle()
        assertEquals(R.id.menuFragment, activity.destination)
    }
}
