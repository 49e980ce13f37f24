/*
 * Exposes the shop screen's state as LiveData. The chosen skin and the clock visibility come from
 * stored preferences, and each ownership flag comes from the purchase repository under one product
 * id. The preference streams are remapped so observers get a value even before anything is saved,
 * while the purchase flags are passed through unchanged. ShopViewModelFactory supplies both
 * repositories, and every stream is created once, when the view model is built.
 */
package com.torrodor.carradio.reloaded.ui.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.Constants

class ShopViewModel (
    private val registryRepository: RegistryRepository,
    purchaseRepository: PurchaseRepository,
) : ViewModel() {
    /**
     * Each registry emission is switched to a new one-value LiveData. A null registry, meaning no
     * "selected_skin" entry yet, yields the DEFAULT_THEME name, so observers always receive a
     * string.
     */
    private val _selectedSkin = registryRepository
        .getPreferenceToObserve("selected_skin").switchMap {
        registry ->
            if (registry != null) MutableLiveData(registry.preferenceValue)
            else MutableLiveData(Constants.AppTheme.DEFAULT_THEME.name)
        }

    val selectedSkin: LiveData<String>
        get() = _selectedSkin

    // Clock is shown ("1") when no preference has been stored yet
    private val _clockVisibility = registryRepository
        .getPreferenceToObserve("show_clock").switchMap {
                registry ->
            if (registry != null) MutableLiveData(registry.preferenceValue)
            else MutableLiveData("1")
        }

    val clockVisibility: LiveData<String>
        get() = _clockVisibility

    /**
     * Each ownership flag is the repository's observable for one product id string, exposed
     * read-only through a LiveData getter.
     */
    private val _hasSubscription = purchaseRepository.hasProductObservable("subscription_month")

    val hasSubscription: LiveData<Boolean>
        get() = _hasSubscription

    private val _hasSpeedLimitSubscription = purchaseRepository.hasProductObservable("here_subscription")

    val hasSpeedLimitSubscription: LiveData<Boolean>
        get() = _hasSpeedLimitSubscription

    private val _hasPremium = purchaseRepository.hasProductObservable("premium_pack")

    val hasPremium: LiveData<Boolean>
        get() = _hasPremium

    private val _hasColorPack1 = purchaseRepository.hasProductObservable("color1_pack")
    val hasColorPack1: LiveData<Boolean>
        get() = _hasColorPack1

    private val _hasColorPack2 = purchaseRepository.hasProductObservable("color2_pack")
    val hasColorPack2: LiveData<Boolean>
        get() = _hasColorPack2

    private val _hasArrowButton = purchaseRepository.hasProductObservable("arrow_buttons")
    val hasArrowButtonPremium: LiveData<Boolean>
        get() = _hasArrowButton

    private val _hasVolumeChange = purchaseRepository.hasProductObservable("speed_volume")

    val hasVolumeChangePremium: LiveData<Boolean>
        get() = _hasVolumeChange

    private val _hasTimer = purchaseRepository.hasProductObservable("timer")

    val hasTimer: LiveData<Boolean>
        get() = _hasTimer
}
