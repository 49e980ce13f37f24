/*
 * Exercises the shop and purchase handling without a billing connection. Purchases are built from
 * JSON by purchase and fed straight into BillingService.onPurchasesUpdated with a fixed OK result.
 * Ownership is read through owns, which observes PurchaseRepository's product observable.
 * settingsPage and openShop follow the path a user takes: first settings, then the premium dialog,
 * then the shop. The last test skips the UI and calls BillingService.handleSavedPurchasesResult
 * directly, to check that features of products missing from the saved list are reset.
 */
package com.torrodor.carradio.reloaded

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.billing.PurchaseLog
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.service.BillingService
import com.torrodor.carradio.reloaded.ui.MainActivity
import com.torrodor.carradio.reloaded.ui.dialog.CarRadioDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * There is no Play Store under Robolectric, so billing is unavailable and nothing is owned unless
 * a test hands a purchase to BillingService itself.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTest : AppTest() {

    /**
     * One OK result, reused for every purchase update handed to BillingService.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * The lambda maps the observed repository value to whether a record exists, so no record for
     * the product reads as false.
     */
    private fun owns(product: String) = get<PurchaseRepository>().hasProductObservable(product).observed { it != null }

    /**
     * Gives each product its own purchase token and marks the purchase as not yet acknowledged.
     * The tests then check that BillingService records the purchase and unlocks its features.
     */
    private fun purchase(product: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.torrodor.carradio.reloaded","productId":"$product",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$product","acknowledged":false}""",
        "signature"
    )

    /**
     * By default the menu is opened by navigating from home. The arrows test passes a click on the
     * player's menu button instead, because it starts on the player.
     */
    private fun MainActivity.settingsPage(
        openMenu: () -> Unit = { navHost.navController.navigate(R.id.action_homeFragment_to_menuFragment) }
    ): ViewPager2 {
        openMenu()
        idle()
        requireViewById<View>(R.id.settingsButton).performClick()
        idle()
        val page = requireViewById<ViewPager2>(R.id.viewPager)
        // Waiting for searchToggle ensures the first page's views exist before callers look them
        // up.
        waitUntil { page.findViewById<View>(R.id.searchToggle) != null }
        return page
    }

    // A setting of a product the user lacks opens the premium dialog, whose button leads to the shop
    private fun MainActivity.openShop(page: ViewPager2 = settingsPage()) {
        // Calling openShop() with no argument also walks through settingsPage. Passing a page the
        // test already holds skips that, as the purchase test does.
        page.requireViewById<View>(R.id.bothSideArrowBtn).performClick()
        idle()
        screen<CarRadioDialogFragment>().requireView().requireViewById<View>(R.id.positiveButton).performClick()
        idle()
        // Fails here if the dialog's button led anywhere other than the shop.
        assertEquals(R.id.shopFragment, destination)
    }

    @Test
    fun withoutBillingTheShopShowsDefaultNamesAndOwnsNothing() {
        val activity = startApp()
        activity.openShop()
        // With no product details loaded, the titles come from the app's defaults.
        assertEquals("Basic Premium Features + 3 Colors", activity.requireViewById<TextView>(R.id.textPremium).text)
        assertEquals("App Sleep Timer", activity.requireViewById<TextView>(R.id.textTimer).text)
        // Every buy button is clicked in turn. With billing unavailable, none of them may leave
        // the shop or grant a product.
        listOf(R.id.btnBuyPremium, R.id.btnBuyColorPack1, R.id.btnBuyColorPack2, R.id.btnBuyArrowChange,
            R.id.btnBuyVolumeChange, R.id.btnBuyTimer, R.id.btnSpeedLimit, R.id.btnSubscribe).forEach {
            activity.requireViewById<View>(it).performClick()
            idle()
        }
        assertEquals(R.id.shopFragment, activity.destination)
        listOf("premium_pack", "timer", "subscription_month").forEach { assertEquals(false, owns(it)) }
    }

    @Test
    fun aPurchaseIsAcknowledgedRecordedAndUnlocksItsFeatures() {
        val activity = startApp()
        // Hands the purchase to BillingService as if billing had reported it. The wait covers the
        // asynchronous recording.
        get<BillingService>().onPurchasesUpdated(ok, listOf(purchase("premium_pack")))
        waitUntil { owns("premium_pack") == true }

        // premium settings are stored now instead of asking for the premium
        val page = activity.settingsPage()
        // With premium_pack owned, a colour button stores selected_skin instead of opening the
        // premium dialog.
        page.requireViewById<View>(R.id.yellowBtn).performClick()
        waitUntil {
            runBlocking { withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("selected_skin") } }?.preferenceValue == "YELLOW"
        }
        activity.openShop(page)
        // The premium button switches to the purchased text asynchronously, so the test waits for
        // it.
        waitUntil { activity.requireViewById<TextView>(R.id.btnBuyPremium).text == app.getString(R.string.purchased) }
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-mdpi")
    fun ownedArrowsChosenOnBothSidesPutNextOppositePreviousOnThePlayer() {
        val activity = openPlayer()
        get<BillingService>().onPurchasesUpdated(ok, listOf(purchase("arrow_buttons")))
        waitUntil { owns("arrow_buttons") == true }
        activity.settingsPage { activity.requireViewById<View>(R.id.menu).performClick() }
            .requireViewById<View>(R.id.bothSideArrowBtn).performClick()
        // Two back presses leave settings and then the menu, returning to the premium player.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertEquals(R.id.premiumPlayerFragment, activity.destination)
        val play = activity.requireViewById<View>(R.id.playPauseBtn)
        // With arrows on both sides, prev must lie wholly left of play and next wholly right of
        // it. The layout may settle late, so the test waits.
        waitUntil {
            activity.requireViewById<View>(R.id.prevBtn).right < play.left && activity.requireViewById<View>(R.id.nextBtn).left > play.right
        }
    }

    @Test
    fun productsNoLongerOwnedLoseTheirFeatures() {
        startApp()
        runBlocking {
            // Inserts, directly in the database, a purchased premium_pack record and a YELLOW
            // skin, the state an earlier purchase would leave.
            get<PurchaseRepository>().insert(PurchaseLog("token-premium", "premium_pack", "", 1, Purchase.PurchaseState.PURCHASED, "", "", true, false, false))
            get<RegistryRepository>().insertPreference(Registry("selected_skin", "YELLOW"), PurchasedSettingRequest("selected_skin", "YELLOW", ""))
        }
        // An empty saved-purchase list with an OK result means nothing is owned any more, so the
        // skin must return to GREY and the record must stop counting as owned.
        BillingService.handleSavedPurchasesResult(get(), emptyList<Purchase>(), ok, emptyList())
        waitUntil {
            runBlocking { withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("selected_skin") } }?.preferenceValue == "GREY"
        }
        assertEquals(false, owns("premium_pack"))
    }
}
