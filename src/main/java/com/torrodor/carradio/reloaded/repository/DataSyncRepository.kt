/*
 * Brings local station and stream storage in line with what the network returns for one device.
 * syncStationData loads the device's API stations and all network streams, stops early if either
 * list is empty, then reads the stored lists and hands all four to syncStationCore. That method
 * works out which stations and streams to delete, sets each remaining station's working stream
 * through prepareStations, deletes first and inserts second. Any exception ends the sync and goes
 * to recordFirebaseError.
 */
package com.torrodor.carradio.reloaded.repository

import com.torrodor.carradio.reloaded.model.media.GlobalPlaylistEntity
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.model.media.Stream
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

class DataSyncRepository(private val stationRepository: StationRepository, private val streamRepository: StreamRepository, private val favouriteRepository: FavouriteRepository, private val globalPlaylistRepository: GlobalPlaylistRepository, private val appRegistry: AppRegistry, ) {

    private suspend fun syncStationCore(stationsFromAPI: MutableList<Station>, streamsFromAPI: MutableList<Stream>, stationsFromDB: MutableList<Station>, streamFromDB: MutableList<Stream>) {
        
        // Streams stored locally that the API no longer returns
        val streamsForDelete = streamFromDB.filter { dbStream  ->
            streamsFromAPI.none { apiStream -> apiStream.id == dbStream.id }
        }

        //  GET STATIONS WHICH HAS NO STREAM AND ALSO DELETED FROM API
        val stationsForDelete = ArrayList<Station>()
        stationsForDelete.addAll(stationsFromDB.filter { dbStation ->
            stationsFromAPI.none { apiStation -> apiStation.id == dbStation.id }
        })
        // removeIf changes the caller's API list: a station with no stream whose stationId equals
        // its id.toString() (station 7 with no stream "7") leaves the insert list and is deleted
        // locally; apply hands the boolean back unchanged.
        stationsFromAPI.removeIf { apiStation ->
            streamsFromAPI.none { apiStream -> apiStream.stationId == apiStation.id.toString() }.apply { if (this) { stationsForDelete.add(apiStation) } }
        }

        val stationsForInsert = prepareStations(stationsFromAPI,streamsFromAPI)

        // Each deleted station also takes its favourite and its global playlist entry, keyed by
        // country and station id.
        stationsForDelete.forEach { deleteStation ->
            stationRepository.deleteStation(deleteStation.id)
            favouriteRepository.deleteFavouriteDao(deleteStation.id)
            globalPlaylistRepository.deleteGlobalPlaylistEntityDao(GlobalPlaylistEntity(deleteStation.countryId, deleteStation.id))
        }

        streamsForDelete.forEach { deleteStream ->
            streamRepository.deleteStream(deleteStream.id)
        }

        // Deletes run before these inserts, so a fresh insert is not removed straight afterwards.
        stationRepository.insertStations(stationsForInsert)
        streamRepository.insertStream(streamsFromAPI)
    }

    /**
     * Sets workingStream to the link of the first stream with isActive "1", in API order; a
     * station with no active stream keeps its old value. The list is changed in place and
     * returned, and an error on one station is logged without stopping the others.
     */
    private fun prepareStations(stationsFromAPI: MutableList<Station>, streamsFromAPI: MutableList<Stream>): MutableList<Station> {
        stationsFromAPI.forEach { apiStation ->
            try {
                val streamByStation = streamsFromAPI.filter { it.stationId == apiStation.id.toString() }
                if (streamByStation.isNotEmpty()) {
                    val filterList = streamByStation.filter { it.isActive == "1" }
                    if (filterList.isNotEmpty()) {
                        apiStation.workingStream = filterList[0].streamLink
                    }
                }
            } catch (e: Exception) {
                recordFirebaseError(e)
            }
        }
        return stationsFromAPI
    }

    suspend fun syncStationData(deviceId: String) {
        try {
            val stationsFromAPI: MutableList<Station> = stationRepository.getAllStationByDevice(deviceId).toMutableList()
            val streamsFromAPI: MutableList<Stream> = streamRepository.getAllStreamsNetwork().toMutableList()
            // Returning here, before any delete, means an empty network reply never clears stored
            // data.
            if (stationsFromAPI.isEmpty() || streamsFromAPI.isEmpty()) {
                return
            }
            val stationsFromDB: MutableList<Station> = stationRepository.getAllStationsDao().toMutableList()
            val streamFromDB: MutableList<Stream> = streamRepository.getAllStreams().toMutableList()
            syncStationCore(stationsFromAPI, streamsFromAPI, stationsFromDB, streamFromDB)
        } catch (e: Exception) {
            recordFirebaseError(e)
        }
    }
}
