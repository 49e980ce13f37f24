package com.torrodor.carradio.reloaded.network.response

/**
 * Purchased settings data response from backend
 */
data class PurchasedSettingsData(val data: List<PurchasedSettingsResponse>)
