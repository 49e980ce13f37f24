/*
 * Wraps the backend's last played station under a data field, reusing the request model as its
 * payload.
 */
package com.torrodor.carradio.reloaded.network.response

import com.torrodor.carradio.reloaded.network.request.LastPlayedStationRequest

data class LastPlayedStationData(val data: LastPlayedStationRequest)
