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

/**
 * There is no Play Store under Robolectric, so billing is unavailable and nothing is owned unless
 * a test hands a purchase to BillingService itself.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTest : AppTest() {

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    private fun owns(product: String) = get<PurchaseRepository>().hasProductObservable(product).observed { it != null }

    private fun MainActivity.settingsPage(): ViewPager2 {
        navHost.navController.navigate(R.id.action_homeFragment_to_menuFragment)
        idle()
        requireViewById<View>(R.id.settingsButton).performClick()
        idle()
        val page = requireViewById<ViewPager2>(R.id.viewPager)
        waitUntil { page.findViewById<View>(R.id.searchToggle) != null }
        return page
    }

    // A setting of a product the user lacks opens the premium dialog, whose button leads to the shop
    private fun MainActivity.openShop(page: ViewPager2 = settingsPage()) {
        page.requireViewById<View>(R.id.bothSideArrowBtn).performClick()
        idle()
        screen<CarRadioDialogFragment>().requireView().requireViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertEquals(R.id.shopFragment, destination)
    }

    @Test
    fun withoutBillingTheShopShowsDefaultNamesAndOwnsNothing() {
        val activity = startApp()
        activity.openShop()
        assertEquals("Basic Premium Features + 3 Colors", activity.requireViewById<TextView>(R.id.textPremium).text)
        assertEquals("App Sleep Timer", activity.requireViewById<TextView>(R.id.textTimer).text)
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
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.torrodor.carradio.reloaded","productId":"premium_pack",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-premium","acknowledged":false}""",
            "signature"
        )
        get<BillingService>().onPurchasesUpdated(ok, listOf(purchase))
        waitUntil { owns("premium_pack") == true }

        // premium settings are stored now instead of asking for the premium
        val page = activity.settingsPage()
        page.requireViewById<View>(R.id.yellowBtn).performClick()
        waitUntil {
            runBlocking { withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("selected_skin") } }?.preferenceValue == "YELLOW"
        }
        activity.openShop(page)
        waitUntil { activity.requireViewById<TextView>(R.id.btnBuyPremium).text == app.getString(R.string.purchased) }
    }

    @Test
    fun productsNoLongerOwnedLoseTheirFeatures() {
        startApp()
        runBlocking {
            get<PurchaseRepository>().insert(PurchaseLog("token-premium", "premium_pack", "", 1, Purchase.PurchaseState.PURCHASED, "", "", true, false, false))
            get<RegistryRepository>().insertPreference(Registry("selected_skin", "YELLOW"), PurchasedSettingRequest("selected_skin", "YELLOW", ""))
        }
        BillingService.handleSavedPurchasesResult(get(), emptyList<Purchase>(), ok, emptyList())
        waitUntil {
            runBlocking { withContext(Dispatchers.IO) { get<RegistryRepository>().getPreference("selected_skin") } }?.preferenceValue == "GREY"
        }
        assertEquals(false, owns("premium_pack"))
    }
}
