package com.torrodor.carradio.reloaded.ui.searchDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.torrodor.carradio.reloaded.CarRadioApplication
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.network.request.RemoveStationRequest
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchDialogViewModel(private val appRegistry: AppRegistry,
                            private val stationRepository: StationRepository) : ViewModel() {

    /**
     * Runs on the IO dispatcher once this LiveData becomes active, and each run emits one list
     * snapshot from the database.
     */
    var stationListFromDb: LiveData<List<Station>> = liveData ( Dispatchers.IO ) {
        emit( stationRepository.getAllStationsDao() )
    }

    /**
     * Any Exception is recorded and turned into an empty list, so a failed request reaches the
     * caller as no stations.
     */
    private suspend fun getStationsFromApi(country: String, deviceID: String) : List<Station> {
        try {
            return stationRepository.getStationsNetwork(country, deviceID)
        } catch (e:Exception) {
            recordFirebaseError(e)
        }
        return ArrayList() // return an empty list when the request fails
    }

    fun addStationToList(station: Station) {

        // Read before launching; T is resolved to String from the declared type.
        val deviceID: String = getAppPreference("device_id")

        viewModelScope.launch {

            // Launches a network call asynchronously and suspends it
            val apiStations = getStationsFromApi(station.countryId, deviceID)
            // find the station within the list of API stations, so that we can get the freq; when
            // the request fails or lacks it, the station keeps its own.
            val apiStation = apiStations.firstOrNull { it.id == station.id } ?: station

            // Add the freq to the station that we want to add.
            station.freq = apiStation.freq


            // removedFlag set to false.

            station.isRemoved = false

            // Built after isRemoved is cleared, so the request always sends false for this
            // station.
            val removeStationRequest = RemoveStationRequest(deviceID, station.id, station.countryId, station.isRemoved)
            stationRepository.updateStationRemovedFlag(station, removeStationRequest)

            RadioService.serviceInstance.notifyChildrenChanged( "root_id" )  // notify media browser subscribers that the station list changed

        }
    }

    /**
     * T is chosen by the caller's expected type; nothing here checks it.
     */
    fun <T> getAppPreference(key: String) : T {
        return appRegistry.getPreference(key)
    }

    /**
     * Passes no extras with the media ID.
     */
    fun playFromMediaId(stationId: String) {
        CarRadioApplication.appInstance.radioServiceConnection.transportControls.playFromMediaId(stationId, null)
    }
}
