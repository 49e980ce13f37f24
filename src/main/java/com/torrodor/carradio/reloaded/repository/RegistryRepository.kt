/*
 * Stores preference Registry rows locally and syncs purchased settings with a remote API.
 * insertPreference writes locally first, then sends the request, recording any failure without
 * rethrowing. syncPurchasedSettings fetches a device's settings and inserts each one as a Registry
 * row. The fetch helper turns both an empty response and any exception into an empty list, so a
 * sync with nothing to apply writes no rows.
 */
package com.torrodor.carradio.reloaded.repository

import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.database.dao.RegistryDao
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.network.response.PurchasedSettingsData
import com.torrodor.carradio.reloaded.util.extensions.CarRadioException
import com.torrodor.carradio.reloaded.util.helper.handleDeviceNotFoundError
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class RegistryRepository(
    private val registryDao: RegistryDao,
    private val apiService: ApiService,
) {

    private suspend fun getPurchasedSettingsNetwork(deviceId: String): PurchasedSettingsData {
        return try {
            val response = apiService.getPurchasedSettings(deviceId)

            // An empty response is replaced by a fresh empty PurchasedSettingsData; either way the
            // sync loop runs zero times.
            if (response.data.isEmpty()) {
                PurchasedSettingsData(ArrayList())
            } else {
                response
            }
        } catch (e: Exception) {
            // A network failure yields an empty list rather than an exception, so the sync writes
            // nothing.
            handleDeviceNotFoundError(e)
            PurchasedSettingsData(ArrayList())
        }
    }

    /**
     * Unlike the insert and sync paths, this lookup is not a suspend function.
     */
    fun getPreference(prefKey: String): Registry? = registryDao.getPreference(prefKey)

    fun getPreferenceToObserve(prefKey: String): LiveData<Registry?> =
        registryDao.getPreferenceToObserve(prefKey)

    suspend fun insertPreference(pref: Registry, data: PurchasedSettingRequest) {
        // The local write is outside the try, so its exception propagates and the remote store is
        // skipped.
        registryDao.insertPreference(pref)

        try {
            // A blank device ID is raised so it is recorded through the catch below and no request
            // is sent.
            if (data.deviceId.isBlank()) {
                throw CarRadioException("Device ID hasn't been set")
            }

            apiService.storePurchasedSetting(data)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }

    suspend fun syncPurchasedSettings(deviceId: String) {
        try {
            // Each remote entry becomes one Registry row; three settings give three
            // insertPreference calls.
            getPurchasedSettingsNetwork(deviceId).data.forEach {
                registryDao.insertPreference(
                    Registry(
                        preferenceKey = it.prefKey,
                        preferenceValue = it.prefValue
                    )
                )
            }
        } catch (e: Exception) {
            // Network errors are already absorbed by the helper, so this mainly catches DAO
            // failures. Earlier inserts stay: if the second of three fails, the first remains and
            // the third is skipped.
            recordFirebaseError(e)
        }
    }

}
