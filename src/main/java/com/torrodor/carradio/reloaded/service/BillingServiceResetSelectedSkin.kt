/*
 * Clears the purchase repository, then sets selected_skin back to the default theme, both locally
 * and through a PurchasedSettingRequest tagged with deviceId.
 */
package com.torrodor.carradio.reloaded.service

import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.network.request.PurchasedSettingRequest
import com.torrodor.carradio.reloaded.util.Constants

internal suspend fun BillingService.resetSelectedSkin() {
    purchaseRepository.deleteAll()
    registryRepository.insertPreference(Registry("selected_skin", Constants.AppTheme.DEFAULT_THEME.name), PurchasedSettingRequest("selected_skin", Constants.AppTheme.DEFAULT_THEME.name, deviceId))
}
