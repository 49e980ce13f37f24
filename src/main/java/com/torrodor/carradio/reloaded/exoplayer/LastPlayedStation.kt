/*
 * Reads the country_id and device_id preferences and hands the repository both a local row and a
 * backend request. Each carries that country and the media id as an Int. A mediaId that is not a
 * number throws NumberFormatException before anything is inserted.
 */
package com.torrodor.carradio.reloaded.exoplayer

import com.torrodor.carradio.reloaded.model.media.LastPlayedCountryStation
import com.torrodor.carradio.reloaded.network.request.LastPlayedStationRequest

/**
 * Stores the station now playing as the last played one of the current playlist (a country id or
 * "global"), locally and on the backend, so the next start of that playlist resumes there.
 */
suspend fun updateLastPlayedCountryStationRecord(mediaId: String, service: RadioService) {
    val countryId: String = service.appRegistry.getPreference("country_id")
    val deviceId: String = service.appRegistry.getPreference("device_id")
    service.lastPlayedCountryStationRepository.insert(
        LastPlayedCountryStation(countryId, mediaId.toInt()),
        LastPlayedStationRequest(deviceId, countryId, mediaId.toInt())
    )
}
