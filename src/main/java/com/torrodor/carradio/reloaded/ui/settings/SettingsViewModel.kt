package com.torrodor.carradio.reloaded.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.Constants
import kotlinx.coroutines.launch

/**
 * Every setting follows one pattern: the registry row for a key is observed, and a missing row
 * (null) is mapped to that setting's default. Because LiveData is lazy, nothing is read until a
 * view observes the value.
 */
class SettingsViewModel (
    private val registryRepository: RegistryRepository,
    private val appRegistry: AppRegistry,
    purchaseRepository: PurchaseRepository
) : ViewModel() {

    /**
     * Live data to hold and expose the currently selected "Skin" value
     */
    private val _selectedSkin: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "selected_skin",
    ).switchMap { results ->
        if (results != null) {
            // A fresh MutableLiveData is built for each emission. switchMap drops the previous
            // one, so only the latest stored value reaches observers.
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData(Constants.AppTheme.DEFAULT_THEME.name)
        }
    } as MutableLiveData<String>
    /**
     * Exposed as LiveData so views can observe the value but cannot set it. Writes go through
     * upsertPreference.
     */
    val selectedSkin: LiveData<String> = _selectedSkin

    /**
     * Live data to hold and expose the currently selected "Arrow Button" group
     * value
     */
    private val _selectedArrowGroup: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "selected_arrow_group"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("left_arrow")
        }
    } as MutableLiveData<String>
    val selectedArrowGroup: LiveData<String> = _selectedArrowGroup

    /**
     * Live data to hold and expose the currently selected "Volume Control Group"
     */
    val volumeControlGroup: LiveData<String> = registryRepository.getPreferenceToObserve(
        "volume_control_group"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("volume_up_by_5")
        }
    }

    /**
     * Live data to hold and expose the currently selected "Show Clock"
     */
    private val _clockVisibility: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_clock"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            // Flags are stored as the strings "1" and "0" rather than Booleans. The clock is shown
            // by default.
            MutableLiveData(
                "1"
            )
        }
    } as MutableLiveData<String>
    val clockVisibility: LiveData<String> = _clockVisibility

    /**
     * Live data to hold and expose the currently selected "Show Logos"
     */
    private val _logoVisibility: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_logos"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData(
                "1"
            )
        }
    } as MutableLiveData<String>
    val logoVisibility: LiveData<String> = _logoVisibility

    /**
     * Live Data to hold and expose the currently selected "Volume Change" value
     */
    private val _volumeChange: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "volume_change"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val volumeChange: LiveData<String> = _volumeChange

    /**
     * Live Data to hold and expose the currently selected "Show Speed" value
     */
    private val _showSpeed: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_speed"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val showSpeed: LiveData<String> = _showSpeed

    /**
     * Live Data to hold and expose the currently selected "Show Speed Signs" value
     */
    private val _showSpeedSigns: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_speed_signs"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val showSpeedSigns: LiveData<String> = _showSpeedSigns

    /**
     * Live Data to hold and expose the currently selected "Speed Format" value
     */
    private val _speedFormat: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "speed_format"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            // The default unit is "kmh" whenever no speed format has been saved.
            MutableLiveData("kmh")
        }
    } as MutableLiveData<String>
    val speedFormat: LiveData<String> = _speedFormat

    /**
     * Live Data to hold and expose the currently selected "Switch to remove Station" value
     */
    private val _switchRemoveStation: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "switch_remove_station"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val switchRemoveStation: LiveData<String> = _switchRemoveStation

    /**
     * Live Data to hold and expose the currently selected "Show Search" Value
     */
    private val _showSearch: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_search"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val showSearch: LiveData<String> = _showSearch

    /**
     * Live Data to hold and expose the currently selected "Show Search for Music" Value
     */
    private val _showMusicSearch: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "show_music_search"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val showMusicSearch: LiveData<String> = _showMusicSearch

    /**
     * Live Data to hold and expose the currently selected "Choose Volume Control" Value
     */
    val chooseVolumeControl: LiveData<String> = registryRepository.getPreferenceToObserve(
        "volume_control_choose"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("app_control")
        }
    }

    /**
     * Live Data to hold and expose the currently selected "Wheel Button function" Value
     */
    private val _wheelFunction: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "wheel_button_function"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("mhz")
        }
    } as MutableLiveData<String>
    val wheelFunction: LiveData<String> = _wheelFunction

    /**
     * Live Data to hold and expose the currently selected "Show Timer" Value
     */
    private val _timerSwitch: MutableLiveData<String> = registryRepository.getPreferenceToObserve(
        "timer_switch"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    } as MutableLiveData<String>
    val timerSwitch: LiveData<String> = _timerSwitch

    /**
     * Live Data to hold and expose the currently selected "Period Time" RadioGroup Value
     */
    val periodGroup: LiveData<String> = registryRepository.getPreferenceToObserve(
        "period_group"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            MutableLiveData("once")
        }
    }

    /**
     * Live Data to hold and expose the currently set Sleep Time Value
     */
    val sleepTime: LiveData<String> = registryRepository.getPreferenceToObserve(
        "sleep_time"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            // With no stored sleep time, observers are called with null rather than receiving no
            // value. They must handle null as "not set".
            MutableLiveData<String>(null)
        }
    }

    /**
     * Live Data to hold and expose the currently set Wake up Time Value
     */
    val wakeUpTime: LiveData<String> = registryRepository.getPreferenceToObserve(
        "wake_up_time"
    ).switchMap { results ->
        if (results != null) {
            MutableLiveData(results.preferenceValue)
        } else {
            // As with sleepTime, null here means no wake-up time has been stored.
            MutableLiveData<String>(null)
        }
    }

    /**
     * Live data to show if the user has a specific product
     */
    val hasSubscription =
        purchaseRepository.hasProductObservable("subscription_month")
    val hasSpeedLimitSubscription =
        purchaseRepository.hasProductObservable("here_subscription")
    val hasPremium =
        purchaseRepository.hasProductObservable("premium_pack")
    val hasColorPack1 =
        purchaseRepository.hasProductObservable("color1_pack")
    val hasColorPack2 =
        purchaseRepository.hasProductObservable("color2_pack")
    val hasArrowButtonPremium =
        purchaseRepository.hasProductObservable("arrow_buttons")
    val hasVolumeChangePremium =
        purchaseRepository.hasProductObservable("speed_volume")
    val hasTimerPremium =
        purchaseRepository.hasProductObservable("timer")

    /**-----------------------------------------------------------------
     * Updates the given Preference.Key with the specified String value
     ------------------------------------------------------------------**/
    fun upsertPreference(prefKey: String, prefValue: String) {
        // The device id is read on the calling thread before the coroutine starts, so the write
        // carries the id present at call time.
        val deviceId = getAppPreference<String>("device_id")
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            // The same key and value go both to the local Registry row and to the
            // PurchasedSettingRequest, so the two stay in step for a single call.
            registryRepository.insertPreference(
                Registry(
                    prefKey,
                    prefValue
                ),
                PurchasedSettingRequest(
                    prefKey,
                    prefValue,
                    deviceId
                )
            )
        }
    }

    /**
     * T is erased at runtime. If T doesn't match the stored type, no error is thrown here; a
     * ClassCastException surfaces later where the caller uses the result.
     */
    fun<T> getAppPreference(key: String): T {
        return appRegistry.getPreference<T>(key)
    }

}
