/*
 * Exposes the menu screen's observable state: two stored preferences, two purchase flags and the
 * favourite-country list. Each comes from a repository and is republished as read-only LiveData.
 * The preference streams go through switchMap so that a missing stored entry becomes a default
 * value instead of null. getAppPreference reads a single setting once through AppRegistry instead
 * of observing it.
 */
package com.torrodor.carradio.reloaded.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.Constants

class MenuViewModel(
    private val appRegistry: AppRegistry,
    registryRepository: RegistryRepository,
    purchaseRepository: PurchaseRepository,
    countryRepository: CountryRepository
)
    : ViewModel() {

    /**
     * Each emission is wrapped in a fresh MutableLiveData. A null registry row, meaning no
     * "selected_skin" entry, yields the name of DEFAULT_THEME instead.
     */
    private val _selectedSkin = registryRepository.getPreferenceToObserve(
        "selected_skin")
        .switchMap { registry ->
            if (registry != null) MutableLiveData(registry.preferenceValue)
            else MutableLiveData(Constants.AppTheme.DEFAULT_THEME.name) }
    val selectedSkin: LiveData<String> = _selectedSkin

    /**
     * If there is no "show_clock" row, the value falls back to the string "1", which has the same
     * string form as a stored preferenceValue.
     */
    private val _clockVisibility = registryRepository.getPreferenceToObserve(
        "show_clock")
            .switchMap { registry ->
                if (registry != null) MutableLiveData(registry.preferenceValue)
                else MutableLiveData("1") }
    val clockVisibility: LiveData<String> = _clockVisibility

    private val _hasPremium = purchaseRepository.hasProductObservable(
        "premium_pack")
    val hasPremium: LiveData<Boolean> = _hasPremium

    private val _hasSubscription = purchaseRepository.hasProductObservable(
        "subscription_month")
    val hasSubscription: LiveData<Boolean> = _hasSubscription

    private val _favouriteCountries = countryRepository.getCountriesToObserveDao()
    val favouriteCountries: LiveData<List<Country>> = _favouriteCountries

    /**
     * T is erased, so a mismatched T throws ClassCastException where the caller uses the value,
     * not here.
     */
    fun <T : Any> getAppPreference(key: String): T {
        return appRegistry.getPreference<T>(key)
    }
}
