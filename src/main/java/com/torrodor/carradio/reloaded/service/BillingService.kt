/*
 * Connects to Google Play Billing for the lifetime of a lifecycle owner, caches product details,
 * starts purchase flows and keeps local feature preferences in step with what the user owns.
 * onCreate builds the client and connects, and a successful setup queries product details for both
 * product types and starts an in-app purchase query. handleQueryPurchasesResult takes the in-app
 * purchases and issues the subscription query, and handleSavedPurchasesResult then combines both
 * lists. Owned purchases are acknowledged through a backend repository when needed and then saved
 * as flags. Products no longer owned have their paid settings written back to defaults through
 * registryRepository. All asynchronous work runs in serviceScope, which onDestroy cancels.
 */
package com.torrodor.carradio.reloaded.service

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.billing.OneTimeProductValidationRequest
import com.torrodor.carradio.reloaded.network.billing.SubscriptionValidationRequest
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.BillingValidationRepository
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Serves as the billing client's connection, purchase and product-details listener and as a
 * lifecycle observer, so it must be registered with a lifecycle before use: billingClient exists
 * only after onCreate, and any method that touches it earlier throws for an uninitialized lateinit
 * property.
 */
class BillingService(
    private val context: Context,
    internal val appRegistry: AppRegistry,
    internal val purchaseRepository: PurchaseRepository,
    internal val registryRepository: RegistryRepository,
    private val globalPlaylistRepository: GlobalPlaylistRepository,
    private val countryRepository: CountryRepository,
    private val billingValidationRepository: BillingValidationRepository
) : BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener,
    DefaultLifecycleObserver {

    /**
     * Parent job of serviceScope, so cancelling the scope in onDestroy also cancels every
     * coroutine launched from this service, including pending acknowledgements and resets.
     */
    private val serviceJob = Job()
    /**
     * Main is the default dispatcher. The database and preference work moves to Dispatchers.IO at
     * each launch that needs it, while the acknowledgement calls in acknowledgePurchaseFromApi run
     * on Main.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    /**
     * Read once at construction and sent with every PurchasedSettingRequest; resetFavCountryList
     * reads its own copy instead.
     */
    internal val deviceId = appRegistry.getPreference<String>("device_id")
    /**
     * Filled by onProductDetailsResponse and keyed by product id, so a later response for the same
     * id replaces the earlier entry; entries are never removed.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()

    private lateinit var billingClient: BillingClient

    /**
     * Reconnects at once on every disconnect, with no delay or retry limit; the outcome comes back
     * to onBillingSetupFinished again.
     */
    override fun onBillingServiceDisconnected() { billingClient.startConnection(this) }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // enablePendingPurchases lets purchases arrive in a pending state, and processPurchase
        // ignores them until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases()
            .build()
        // A newly built client has not connected yet, so this normally starts the connection whose
        // result arrives in onBillingSetupFinished.
        if (!billingClient.isReady) billingClient.startConnection(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // endConnection is skipped when the client is not ready, but the scope is cancelled either
        // way, so coroutines launched after this point are cancelled before their bodies run.
        if (billingClient.isReady) billingClient.endConnection()
        serviceScope.cancel()
    }

    override fun onResume(owner: LifecycleOwner) { super.onResume(owner) }
    override fun onStart(owner: LifecycleOwner) { super.onStart(owner) }
    override fun onStop(owner: LifecycleOwner) { super.onStop(owner) }
    override fun onPause(owner: LifecycleOwner) { super.onPause(owner) }

    /**
     * Only a successful setup triggers the queries; any other result leaves the cache empty and
     * purchases unsynced until a later setup succeeds.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult){
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The two detail queries and the purchase query run concurrently; both detail
            // responses land in onProductDetailsResponse and merge into productDetailsMap.
            queryProductDetails(BillingClient.ProductType.INAPP)
            queryProductDetails(BillingClient.ProductType.SUBS)
            queryActivePurchases()
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        // Only OK stores anything; ERROR and ITEM_NOT_OWNED are only logged, and all other codes
        // are dropped without a log line.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
                for (productDetails in productDetailsList) {
                    productDetailsMap[productDetails.productId] = productDetails
                    if (BillingClient.ProductType.INAPP == productDetails.productType) {
                        Constants.Products.NON_CONSUMABLE_PRODUCTS.size
                    } else {
                        Constants.Products.SUBSCRIPTIONS.size
                    }
                }

                if (productDetailsMap.size == 0) {
                    Timber.d("onProductDetailsResponse: Found ${productDetailsMap.size} ProductDetails")
                } else {
                    Timber.e("onProductDetailsResponse: Expected 0, Found ${productDetailsMap.size} ProductDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.")
                }
            }
            BillingClient.BillingResponseCode.ERROR -> {
                Timber.e("onProductDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Timber.d("onProductDetailsResponse: $responseCode $debugMessage")
            }
            else -> {}
        }
    }

    // Called when the purchase flow with the user ends,
    // whether the purchase succeeded, failed or was canceled.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Purchases are processed only for OK; every other code, including the ones logged here,
        // leaves preferences unchanged.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                processPurchases(purchases)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("onPurchasesUpdated: The user already owns this item")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.e("onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
            else -> {}
        }
    }

    /**
     * Picks the backend endpoint by whether the first product id is a one-time product or a
     * subscription; an id in neither list is neither acknowledged nor saved. Only products[0] is
     * sent, and savePurchase runs only when the backend reports success, so a failed call saves
     * nothing locally.
     */
    private fun acknowledgePurchaseFromApi(
        purchase: Purchase
    ) {
        if (Constants.Products.NON_CONSUMABLE_PRODUCTS.contains(purchase.products[0])) {
            serviceScope.launch {
                val response = billingValidationRepository.acknowledgeInAppPurchase(
                    OneTimeProductValidationRequest(
                        purchase.purchaseToken,
                        purchase.products[0],
                        purchase.packageName
                    )
                )
                if (response.success) savePurchase(purchase)
            }
        } else if (Constants.Products.SUBSCRIPTIONS.contains(purchase.products[0])) {
            serviceScope.launch {
                val response = billingValidationRepository.acknowledgeSubscription(
                    SubscriptionValidationRequest(
                        purchase.purchaseToken,
                        purchase.products[0],
                        purchase.packageName
                    )
                )
                if (response.success) savePurchase(purchase)
            }
        }
    }

    /**
     * Returns the Play response code of the flow launch, which handleProductDetails treats as an
     * error when it is not zero. A subscription uses the offer token of its first offer; with no
     * offers or a null offer list, ERROR is returned and no flow starts. One-time products need no
     * offer token.
     */
    private fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        productType: String
    ): Int {
        val productDetailsParamsList = if (BillingClient.ProductType.SUBS == productType) {
            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                ?: return BillingClient.BillingResponseCode.ERROR
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        return billingClient.launchBillingFlow(activity, flowParams).responseCode
    }

    /**
     * Pending and other non-PURCHASED states are skipped. An acknowledged purchase is saved
     * directly, while an unacknowledged one goes through the backend first and is saved only once
     * acknowledgement succeeds.
     */
    private fun processPurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // acknowledge purchase
            if (purchase.isAcknowledged) {
                savePurchase(purchase)
            } else {
                acknowledgePurchaseFromApi(purchase)
            }
        }
    }

    /**
     * A null list from onPurchasesUpdated does nothing, and purchases with no product ids are
     * skipped because later steps read products[0].
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        purchases?.forEach { purchase ->
            if (purchase.products.isNotEmpty()) {
                processPurchase(purchase)
            }
        }
    }

    /**
     * Only in-app purchases are queried here, with the result going to
     * BillingActivePurchasesListener; handleQueryPurchasesResult takes in-app purchases and issues
     * the matching subscription query.
     */
    private fun queryActivePurchases() {
        val queryInAppPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(queryInAppPurchaseParams, BillingActivePurchasesListener(this))
    }

    /**
     * Requests details for every id in the constant list for the given type in a single call; the
     * response comes back to onProductDetailsResponse on this service.
     */
    private fun queryProductDetails(productType: String) {
        val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        val list =
            if (BillingClient.ProductType.INAPP == productType) Constants.Products.NON_CONSUMABLE_PRODUCTS else Constants.Products.SUBSCRIPTIONS

        for (productId in list) {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params, this@BillingService)
    }

    /**
     * Uses its own listener, built with the activity and product id, instead of this service, so
     * the response does not reach onProductDetailsResponse; handleProductDetails takes those same
     * values.
     */
    private fun queryProductDetailsForBillingFlow(
        activity: Activity,
        params: QueryProductDetailsParams,
        productId: String
    ) {
        billingClient.queryProductDetailsAsync(params, BillingProductDetailsListener(this, activity, productId))
    }

    /**
     * Each reset writes through insertPreference with both a local Registry row and a
     * PurchasedSettingRequest tagged with deviceId. Here both time slots go back to the
     * select_time text, the period to once and timer_switch to "0".
     */
    internal suspend fun resetAlarmFeatures() {
        registryRepository.insertPreference(Registry("sleep_time", context.getString(
            R.string.select_time)),
            PurchasedSettingRequest("sleep_time", context.getString(
                R.string.select_time), deviceId))
        registryRepository.insertPreference(Registry("wake_up_time", context.getString(
            R.string.select_time)),
            PurchasedSettingRequest("wake_up_time", context.getString(
                R.string.select_time), deviceId))
        registryRepository.insertPreference(Registry("period_group", "once"),
            PurchasedSettingRequest("period_group", "once", deviceId))
        registryRepository.insertPreference(
            Registry(
                "timer_switch",
                "0"
            ),
            PurchasedSettingRequest("timer_switch", "0", deviceId)
        )
    }

    /**
     * Restores the arrow group to left_arrow; resetSubscriptionFeatures calls it when
     * arrow_buttons is not among the active products.
     */
    internal suspend fun resetArrowPositionFeature() {
        registryRepository.insertPreference(
            Registry("selected_arrow_group", "left_arrow"),
            PurchasedSettingRequest("selected_arrow_group", "left_arrow", deviceId)
        )
    }

    /**
     * Deletes every stored country except the one whose id string equals stored_country_id, so a
     * null stored id deletes every country. Example: stored "7" with countries 3 and 7 deletes 3
     * and keeps 7. The two country preferences are written inside the loop, so with no countries
     * they are not written at all.
     */
    private suspend fun resetFavCountryList() {
        val storedCountryId = appRegistry.getPreference<String?>("stored_country_id")
        // Read again here instead of using the deviceId field.
        val deviceId = appRegistry.getPreference<String>("device_id")
        val countries = countryRepository.getCountriesDao()
        for (country in countries) {
            if (storedCountryId != country.id.toString()) {
                countryRepository.deleteCountry(country, deviceId)
            }
            appRegistry.setPreference("playing_country_id", storedCountryId)
            appRegistry.setPreference("country_id", storedCountryId)
        }
    }

    /**
     * Deletes every global playlist entry, passing each entry's country and station ids along with
     * the device id.
     */
    private suspend fun resetGlobalFav() {
        val globalPlaylistEntities = globalPlaylistRepository.getAllEntities()

        globalPlaylistEntities.forEach {
            globalPlaylistRepository.deleteGlobalPlaylistEntity(it, deviceId, it.countryId, it.stationId)
        }
    }

    /**
     * Puts the wheel button back to mhz and writes "0" for search and station removal.
     */
    private suspend fun resetPremiumFeatures() {
        registryRepository.insertPreference(
            Registry(
                "wheel_button_function",
                "mhz"
            ),
            PurchasedSettingRequest("wheel_button_function", "mhz", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "show_search",
                "0"
            ),
            PurchasedSettingRequest("show_search", "0", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "switch_remove_station",
                "0"
            ),
            PurchasedSettingRequest("switch_remove_station", "0", deviceId)
        )
    }

    /**
     * has_premium is cleared in every case. When a subscription is active the call stops there,
     * leaving themes, settings, countries and global favourites untouched. Otherwise the skin is
     * reset if it is a premium colour, followed by the premium settings, countries and global
     * favourites in that order.
     */
    internal suspend fun resetPremiumFeatures(hasSubscription: Boolean) {
        appRegistry.setPreference("has_premium", false)
        if (hasSubscription) return
        val themeList = Constants.AppTheme.PREMIUM_COLORS
        resetThemeRegistry(themeList)
        resetPremiumFeatures()
        resetFavCountryList()
        resetGlobalFav()
    }

    /**
     * Writes "0" to show_speed_signs through the same local and request pair as the other resets.
     */
    internal suspend fun resetSpeedLimitFeatures() {
        registryRepository.insertPreference(
            Registry(
                "show_speed_signs",
                "0"
            ),
            PurchasedSettingRequest(
                "show_speed_signs",
                "0",
                deviceId
            )
        )
    }

    /**
     * Clears has_subscription, then checks each name in SUBSCRIPTION_BASED_PRODUCTS against
     * activeProducts. Themes are collected first so that resetThemeRegistry runs only once at the
     * end. Example, if all five names are listed: ["premium_pack", "timer"] keeps the premium
     * features and timer settings, resets the arrow position and volume settings, and checks the
     * skin against both colour packs.
     */
    internal suspend fun resetSubscriptionFeatures(activeProducts: List<String>) {
        appRegistry.setPreference("has_subscription", false)
        val themeList: MutableList<Theme> = ArrayList()
        if (!activeProducts.contains("premium_pack")) {
            themeList.addAll(Constants.AppTheme.PREMIUM_COLORS)
            resetPremiumFeatures()
            resetFavCountryList()
            resetGlobalFav()
        }

        for (product in Constants.Products.SUBSCRIPTION_BASED_PRODUCTS) {
            // Only these five names have a reset; any other name in the constant list matches no
            // branch and is skipped.
            when (product) {
                "arrow_buttons" -> {
                    if (shouldResetSubscriptionFeature(
                            product,
                            activeProducts
                        )
                    ) {
                        resetArrowPositionFeature()
                    }
                }
                "color1_pack" -> {
                    if (shouldResetSubscriptionFeature(
                            product,
                            activeProducts
                        )
                    ) {
                        themeList.addAll(Constants.AppTheme.COLOR_PACK_1)
                    }
                }
                "color2_pack" -> {
                    if (shouldResetSubscriptionFeature(
                            product,
                            activeProducts
                        )
                    ) {
                        themeList.addAll(Constants.AppTheme.COLOR_PACK_2)
                    }
                }
                "timer" -> {
                    if (shouldResetSubscriptionFeature(
                            product,
                            activeProducts
                        )
                    ) {
                        resetAlarmFeatures()
                    }
                }
                "speed_volume" -> {
                    if (shouldResetSubscriptionFeature(
                            product,
                            activeProducts
                        )
                    ) {
                        resetVolumeFeatures()
                    }
                }
            }
        }
        if (themeList.isEmpty()) {
            return
        }
        resetThemeRegistry(themeList)
    }

    /**
     * Returns early when selected_skin has no stored row. If the stored value equals the name of
     * any theme in the list, the skin is replaced with DEFAULT_THEME; otherwise, and for an empty
     * list, nothing is written.
     */
    internal suspend fun resetThemeRegistry(themeList: List<Theme>) {
        val registry = registryRepository.getPreference("selected_skin") ?: return
        var shouldResetTheme = false
        for (theme in themeList) {
            if (theme.name == registry.preferenceValue) {
                shouldResetTheme = true
                break
            }
        }
        if (shouldResetTheme) {
            registryRepository.insertPreference(
                Registry(
                    "selected_skin",
                    Constants.AppTheme.DEFAULT_THEME.name
                ),
                PurchasedSettingRequest("selected_skin", Constants.AppTheme.DEFAULT_THEME.name, deviceId)
            )
        }
    }

    /**
     * Restores five volume and speed settings; resetSubscriptionFeatures calls it when
     * speed_volume is not among the active products.
     */
    internal suspend fun resetVolumeFeatures() {
        registryRepository.insertPreference(
            Registry(
                "volume_change",
                "0"
            ),
            PurchasedSettingRequest("volume_change", "0", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "volume_control_group",
                "volume_up_by_5"
            ),
            PurchasedSettingRequest("volume_control_group", "volume_up_by_5", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "volume_control_choose",
                "app_control"
            ),
            PurchasedSettingRequest("volume_control_choose", "app_control", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "show_speed",
                "0"
            ),
            PurchasedSettingRequest("show_speed", "0", deviceId)
        )
        registryRepository.insertPreference(
            Registry(
                "speed_format",
                "kmh"
            ),
            PurchasedSettingRequest("speed_format", "kmh", deviceId)
        )
    }

    /**
     * Runs on IO. A subscription id sets has_subscription, premium_pack sets has_premium, and any
     * other product only reaches recordPurchase. Only the purchase's first product id is checked.
     */
    private fun savePurchase(purchase: Purchase) {
        serviceScope.launch(Dispatchers.IO) {
            val productId = purchase.products[0]
            if (Constants.Products.SUBSCRIPTIONS.contains(productId)) {
                appRegistry.setPreference("has_subscription", true)
            } else if (productId == "premium_pack") {
                appRegistry.setPreference("has_premium", true)
            }
            // Every feature gate reads ownership from the purchase log
            recordPurchase(purchase)
        }
    }

    /**
     * True only for a subscription-based sku while no subscription is active. For example, a
     * listed sku with hasSubscription false returns true, and any sku with hasSubscription true
     * returns false.
     */
    internal fun shouldResetFeature(sku: String, hasSubscription: Boolean): Boolean {
        // If has_subscription preference is false, check if the sku in the subscriptions sku list
        return Constants.Products.SUBSCRIPTION_BASED_PRODUCTS.contains(sku) && !hasSubscription
    }

    private fun shouldResetSubscriptionFeature(sku: String, activeProducts: List<String>) : Boolean {
        return !activeProducts.contains(sku)
    }

    // Add preference for paid feature / item purchase
    private fun syncPurchases(activePurchases: List<Purchase>) {
        // Holds the first product id of each purchase that has at least one id, which is the same
        // id that processPurchase and savePurchase read.
        val productIDs = mutableListOf<String>()
        activePurchases.forEach { activePurchase ->
            if (activePurchase.products.isNotEmpty()) {
                productIDs.add(activePurchase.products[0])
                // processPurchase launches its own coroutines, so the resets launched below are
                // not ordered against these saves and acknowledgements.
                processPurchase(activePurchase)
            }
        }
        serviceScope.launch(Dispatchers.IO) {
            // Reset whatever the owned products no longer cover
            val hasSubscription = productIDs.any { Constants.Products.SUBSCRIPTIONS.contains(it) }
            if (!productIDs.contains("premium_pack")) {
                resetPremiumFeatures(hasSubscription)
            }
            if (!hasSubscription) {
                resetSubscriptionFeatures(productIDs)
            }
        }
    }

    /**
     * Looks up details for this one sku and launches the flow once they arrive. isSubscription
     * defaults to false, so the sku is looked up as an in-app product unless told otherwise.
     */
    fun purchaseProduct(activity: Activity, sku: String, isSubscription: Boolean = false) {
        val productType = if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(productType).build()
        productList.add(product)
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        queryProductDetailsForBillingFlow(activity, queryProductDetailsParams, sku)
    }

    /**
     * Returns the cached map itself rather than a copy, so callers see later responses and any
     * change they make alters the cache.
     */
    fun getProductDetails(): MutableMap<String, ProductDetails> {
        return productDetailsMap
    }

    /**
     * Entry points of the billing listeners in this package.
     */
    companion object {
        /**
         * The in-app purchases are in hand; the subscription query follows and brings them along,
         * so both lists are known before anything is decided. A failed query only writes a log
         * line, so it never revokes anything.
         */
        fun handleQueryPurchasesResult(billingService: BillingService, billingResult: BillingResult, inAppPurchases: List<Purchase>) {
            // billingClient is private, but the companion sits inside the class and may read it.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val querySubsPurchaseParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                billingService.billingClient.queryPurchasesAsync(
                    querySubsPurchaseParams, BillingSavedPurchasesListener(billingService, inAppPurchases)
                )
            } else {
                Timber.d("queryActivePurchases: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }

        /**
         * Owning nothing clears both flags, the purchase log and every paid feature; otherwise the
         * owned purchases are processed and the products no longer owned lose their features.
         */
        fun handleSavedPurchasesResult(billingService: BillingService, savedPurchases: List<*>, billingResult: BillingResult, purchases: List<Purchase>): Unit = with(billingService) {
            // A failed subscription query returns here before any flag or feature changes.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.d("queryActivePurchases: ${billingResult.responseCode} ${billingResult.debugMessage}")
                return
            }
            // filterIsInstance drops any element of the untyped list that is not a Purchase before
            // the two lists are joined.
            val activePurchases = savedPurchases.filterIsInstance<Purchase>() + purchases
            if (activePurchases.isEmpty()) {
                // Both flags are written at once on the calling thread, while the skin and feature
                // resets follow on IO.
                appRegistry.setPreference("has_premium", false)
                appRegistry.setPreference("has_subscription", false)
                serviceScope.launch(Dispatchers.IO) {
                    resetSelectedSkin()
                    // emptyList makes every premium and subscription-based reset apply
                    resetSubscriptionFeatures(emptyList())
                }
            } else {
                // syncPurchases reads only each purchase's first product id, while the list given
                // to syncPurchasedProducts holds every product id of every purchase.
                syncPurchases(activePurchases)
                serviceScope.launch(Dispatchers.IO) { syncPurchasedProducts(activePurchases.flatMap { it.products }) }
            }
        }

        fun handleProductDetails(billingService: BillingService, activity: Activity, productId: String, billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
            // Found before the result code is checked, and ignored when the result failed.
            val productDetails = productDetailsList.firstOrNull { it.productId == productId }
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e("queryProductDetailsAsync: ${billingResult.responseCode}")
            } else if (productDetails == null) {
                Timber.e("no product details")
            } else if (billingService.launchBillingFlow(activity, productDetails, productDetails.productType) != 0) {
                Timber.e("error during launching billing flow")
            }
        }
    }
}
