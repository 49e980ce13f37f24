/*
 * Drives the premium playback screen by joining the shared radio service connection, the station,
 * favourite, playlist and purchase repositories, and registry preferences into LiveData the screen
 * observes. At construction it posts a loading state and subscribes to the service's "root_id"
 * children. Each list the service sends is turned into Station objects in mediaItems, and
 * onCleared drops that subscription. Favourites are re-queried whenever the current country id is
 * posted to a trigger LiveData. updateService rewrites the playlist preferences and asks the
 * service to resend its children, which reach mediaItems through the same callback.
 */
package com.torrodor.carradio.reloaded.ui.playback

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.torrodor.carradio.reloaded.CarRadioApplication
import com.torrodor.carradio.reloaded.exoplayer.RadioService
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.model.media.GlobalPlaylistEntity
import com.torrodor.carradio.reloaded.model.media.LastFavouritePosition
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.network.request.FavoriteStationRequest
import com.torrodor.carradio.reloaded.network.request.GlobalPlaylistRequest
import com.torrodor.carradio.reloaded.network.request.RemoveStationRequest
import com.torrodor.carradio.reloaded.network.response.SpeedData
import com.torrodor.carradio.reloaded.network.searchmusic.model.AccessToken
import com.torrodor.carradio.reloaded.network.searchmusic.model.AppleMusicData
import com.torrodor.carradio.reloaded.network.searchmusic.model.SpotifyData
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.SearchMusicRepository
import com.torrodor.carradio.reloaded.repository.SpeedRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.util.AppRegistry
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.Event
import com.torrodor.carradio.reloaded.util.Resource
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError
import kotlinx.coroutines.launch

/**
 * Playback screen view model for the premium user
 */

class PremiumPlayerViewModel(
    private val appRegistry: AppRegistry,
    val stationRepository: StationRepository,
    val globalPlaylistRepository: GlobalPlaylistRepository,
    private val favouriteRepository: FavouriteRepository,
    private val lastFavouritePositionRepository: LastFavouritePositionRepository,
    private val searchMusicRepository: SearchMusicRepository,
    private val speedRepository: SpeedRepository,
    purchaseRepository: PurchaseRepository,
    registryRepository: RegistryRepository,
    countryRepository: CountryRepository
) : ViewModel() {

    /**
     * Upper bound on filled favourite slots, starting at 8. It guards inserts and is used by
     * isListFull and replenishStandInList, and only updateMaxFavouriteCount changes it.
     */
    private var maxFavouriteCount = 8

    /**
     * Seeded once from the stored "meta_data" preference. Later changes reach observers only
     * through updateMetadata.
     */
    private val _metadata: MutableLiveData<String> = MutableLiveData(getAppPreference("meta_data"))
    val metadata: MutableLiveData<String> get() = _metadata

    private val _mediaItems = MutableLiveData<Resource<List<Station>>>()
    val mediaItems: LiveData<Resource<List<Station>>> = _mediaItems

    /**
     * This and the next four LiveData objects belong to the application-wide radio service
     * connection, so every view model holding them sees the same values.
     */
    val isConnected: LiveData<Event<Resource<Boolean>>> =
        CarRadioApplication.appInstance.radioServiceConnection.isConnected

    val networkError: LiveData<Event<Resource<Boolean>>> =
        CarRadioApplication.appInstance.radioServiceConnection.networkError

    val curPlayingStation: LiveData<MediaMetadataCompat> =
        CarRadioApplication.appInstance.radioServiceConnection.curPlayingStation

    val playbackState: LiveData<PlaybackStateCompat> =
        CarRadioApplication.appInstance.radioServiceConnection.playbackState

    val noAvailableStream: LiveData<Event<Resource<Boolean>>> =
        CarRadioApplication.appInstance.radioServiceConnection.noAvailableStream

    /**
     * Countries come straight from the repository's observable query.
     */
    private val _favouriteCountries = countryRepository.getCountriesToObserveDao()
    val favouriteCountries: LiveData<List<Country>> get() = _favouriteCountries

    /**
     * Read once at construction and sent with every favourite, playlist and removal request below.
     */
    val deviceId: String = getAppPreference("device_id")

    private val globalPlaylistEntities: LiveData<List<GlobalPlaylistEntity>> =
        globalPlaylistRepository.getAllEntitiesToObserve()

    /**
     * Each new list of playlist entities is reduced to its station ids and swapped for a station
     * query on those ids, so globalPlayList holds full Station rows in the order the query returns
     * them.
     */
    val globalPlayList: LiveData<List<Station>> = globalPlaylistEntities.switchMap {
        stationRepository.getStationsToObserveDao(it.map { station -> station.stationId })
    }

    /**
     * Holds the country id that keys the favourites query. Each value posted here, even an
     * unchanged id, runs getFavouritesToObserve again.
     */
    private val favouriteStationsRefreshTrigger = MutableLiveData(
        getAppPreference<String>("country_id")
    )

    /**
     * The favourites shown come from whichever query the latest trigger value selected.
     */
    var favouriteStations: LiveData<List<Favourite>> =
        favouriteStationsRefreshTrigger.switchMap { state ->
            favouriteRepository.getFavouritesToObserve(state)
        }

    /**
     * Following values store registry preferences
     * We use switchMap to reload preference values
     * when preference change occurs
     */

    private val _selectedSkin = registryRepository.getPreferenceToObserve("selected_skin").switchMap { registry ->
        if (registry != null) {
            // A stored registry row supplies the value as is. When no row exists, the default
            // theme's name is used, and each setting below follows the same pattern with its own
            // default.
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData(Constants.AppTheme.DEFAULT_THEME.name)
        }
    }
    val selectedSkin: LiveData<String> get() = _selectedSkin

    private val _clockVisibility = registryRepository.getPreferenceToObserve("show_clock").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            // With no stored row the clock is shown, because "1" is the default here and for
            // logos.
            MutableLiveData("1")
        }
    }
    val clockVisibility: LiveData<String> get() = _clockVisibility

    private val _selectedArrowGroup = registryRepository.getPreferenceToObserve("selected_arrow_group").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("left_arrow")
        }
    }
    val selectedArrowGroup: LiveData<String> get() = _selectedArrowGroup

    private val _showSpeed = registryRepository.getPreferenceToObserve("show_speed").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            // Speed display, speed signs, station removal, search, music search and volume change
            // all default to "0" when no row is stored.
            MutableLiveData("0")
        }
    }

    val showSpeed: LiveData<String> get() = _showSpeed

    private val _showSpeedSigns = registryRepository.getPreferenceToObserve("show_speed_signs").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    }

    val showSpeedSigns: LiveData<String> get() = _showSpeedSigns

    private val _speedFormat = registryRepository.getPreferenceToObserve("speed_format").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            // Speed is shown in "kmh" unless a format is stored.
            MutableLiveData("kmh")
        }
    }
    val speedFormat: LiveData<String> get() = _speedFormat

    private val _logoVisibility = registryRepository.getPreferenceToObserve("show_logos").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("1")
        }
    }
    val logoVisibility: LiveData<String> get() = _logoVisibility

    private val _switchRemoveStation = registryRepository.getPreferenceToObserve("switch_remove_station").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    }
    val switchRemoveStation: LiveData<String> get() = _switchRemoveStation

    private val _showSearch = registryRepository.getPreferenceToObserve("show_search").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    }
    val showSearch: LiveData<String> get() = _showSearch

    private val _showMusicSearch = registryRepository.getPreferenceToObserve("show_music_search").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    }
    val showMusicSearch: LiveData<String> get() = _showMusicSearch

    private val _volumeChange = registryRepository.getPreferenceToObserve("volume_change").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("0")
        }
    }
    val volumeChange: LiveData<String> get() = _volumeChange

    private val _volumeControl = registryRepository.getPreferenceToObserve("volume_control_group").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            // With no stored row, the volume group and the control owner fall back to these named
            // defaults.
            MutableLiveData("volume_up_by_5")
        }
    }
    val volumeControl: LiveData<String> get() = _volumeControl

    private val _volumeChooseControl = registryRepository.getPreferenceToObserve("volume_control_choose").switchMap { registry ->
        if (registry != null) {
            MutableLiveData(registry.preferenceValue)
        } else {
            MutableLiveData("app_control")
        }
    }
    val volumeChooseControl: LiveData<String> get() = _volumeChooseControl

    // Keeps track of user's active subscription info
    private val _hasSubscription = purchaseRepository.hasProductObservable("subscription_month")
    val hasSubscription: LiveData<Boolean> get() = _hasSubscription

    // Keeps track of user's premium pack purchase info
    private val _hasPremium = purchaseRepository.hasProductObservable("premium_pack")
    val hasPremium: LiveData<Boolean> get() = _hasPremium

    /**
     * Kept as a field so that onCleared can pass the exact instance given to subscribe.
     */
    private val childrenCallback: MediaBrowserCompat.SubscriptionCallback

    init {
        // Loading is posted before subscribing, so the screen shows a loading state until the
        // first onChildrenLoaded arrives.
        _mediaItems.postValue(Resource.loading(null))
        childrenCallback =
            object : MediaBrowserCompat.SubscriptionCallback() {

                override fun onChildrenLoaded(
                    parentId: String,
                    children: MutableList<MediaBrowserCompat.MediaItem>
                ) {
                    super.onChildrenLoaded(parentId, children)

                    val stationItems = arrayListOf<Station>()

                    children.forEach {
                        // Fields are read from the item's extras by key. A missing extra becomes
                        // an empty string and a missing media id becomes 0.
                        val station = Station(
                            it.description.mediaId?.toInt() ?: 0,
                            it.description.extras?.getString("name_key") ?: "",
                            it.description.description.toString(),
                            it.description.extras?.getString("country_id_key") ?: "",
                            it.description.extras?.getString("freq_id_key") ?: "",
                            it.description.extras?.getString("genre_id_key") ?: "",
                            it.description.extras?.getString("logo_key") ?: "",
                            it.description.mediaUri.toString()
                        )

                        stationItems.add(station)
                    }

                    // The whole list replaces the previous one. postValue can be called from any
                    // thread and delivers the value on the main thread.
                    _mediaItems.postValue(Resource.success(stationItems))
                }
            }
        // The subscription lasts until onCleared. Each notifyChildrenChanged("root_id") from the
        // service calls onChildrenLoaded again.
        CarRadioApplication.appInstance.radioServiceConnection.subscribe("root_id", childrenCallback)
    }

    /**
     * Live data holding the responses of the requests below.
     */

    var maxSpeed: MutableLiveData<SpeedData> = MutableLiveData()
    /**
     * Each request function below posts its latest result into the matching field, replacing the
     * earlier one.
     */
    var appleMusicData: MutableLiveData<AppleMusicData> = MutableLiveData()
    var accessToken: MutableLiveData<AccessToken> = MutableLiveData()
    var spotifyData: MutableLiveData<SpotifyData> = MutableLiveData()

    /**
     * Functions below are related to adding or removing favourite radio stations in DB.
     */

    private fun addOrRemoveCountryFavStations(playingStation: Station, favourite: Favourite, position: Int) {
        viewModelScope.launch {
            try {
                // Taken from the cached favourites value. A null value, before the query has
                // delivered, counts as 0.
                val currentFavouritesCount = favouriteStations.value?.size ?: 0

                // Check if a station at the provided position is a stand-in station
                if (favourite.stationName == "") {
                    // This is a stand-in station
                    // Check favourite list size before inserting
                    if (currentFavouritesCount < maxFavouriteCount) {
                        // The stored row and the request carry the same country, station, name and
                        // slot. The repository receives both and handles saving and sending.
                        val favStationToSave = Favourite(
                            playingStation.countryId,
                            playingStation.id,
                            playingStation.name,
                            position
                        )
                        val favStationRequest = FavoriteStationRequest(
                            deviceId,
                            playingStation.countryId,
                            playingStation.id,
                            playingStation.name,
                            position
                        )
                        favouriteRepository.insertFavourite(favStationToSave, favStationRequest)
                        // Records the slot just filled as the last favourite position for the
                        // station's country.
                        lastFavouritePositionRepository.insert(
                            LastFavouritePosition(playingStation.countryId, position)
                        )
                    }
                }

                // This branch and the one above test the same name, so for any given slot only one
                // of them runs. When the list is full, an empty slot is left as it is without any
                // message.
                if (favourite.stationName != "") {
                    // This station is added to favourites. Remove it
                    favouriteRepository.deleteFavourite(
                        favourite,
                        deviceId,
                        position,
                        favourite.stationId,
                        favourite.countryId
                    )
                }
            } catch (e: Exception) {
                // Any failure in the insert or delete is reported through recordFirebaseError. No
                // error state reaches the screen.
                recordFirebaseError(e)
            }
        }
        // Runs as soon as the coroutine is launched, so it does not wait for the insert or delete
        // to finish.
        refreshFavouriteStations()
    }

    private fun addOrRemoveGlobalFavStations(playingStation: Station, favourite: Favourite, position: Int) {
        viewModelScope.launch {
            try {
                val currentFavouritesCount = favouriteStations.value?.size ?: 0

                // Check if a station at the provided position is a stand-in station
                if (favourite.stationName == "") {
                    // This is a stand-in station
                    // Check favourite list size before inserting
                    if (currentFavouritesCount < maxFavouriteCount) {
                        // The literal "global" replaces the station's country id, so all global
                        // favourites share one list and one last position.
                        val favStationToSave = Favourite("global", playingStation.id, playingStation.name, position)
                        val favStationRequest = FavoriteStationRequest(
                            deviceId,
                            "global",
                            playingStation.id,
                            playingStation.name,
                            position
                        )
                        favouriteRepository.insertFavourite(favStationToSave, favStationRequest)
                        lastFavouritePositionRepository.insert(LastFavouritePosition("global", position))
                    }
                }

                if (favourite.stationName != "") {
                    // This station is added to favourites. Remove it
                    favouriteRepository.deleteFavourite(
                        favourite,
                        deviceId,
                        position,
                        favourite.stationId,
                        favourite.countryId
                    )
                }
            } catch (e: Exception) {
                recordFirebaseError(e)
            }
        }
        refreshFavouriteStations()
    }

    fun addOrRemoveFavStations(station: Station, favourite: Favourite, position: Int) {
        // The "is_playlist_global" preference is written by updateService. It decides which of the
        // two paths handles the slot.
        if (getAppPreference<Boolean>("is_playlist_global")) {
            addOrRemoveGlobalFavStations(station, favourite, position)
        } else {
            addOrRemoveCountryFavStations(station, favourite, position)
        }
    }

    /**
     * Performs update for a global playlist entity, either removing it or adding to the database
     * @param station - entity to insert or remove
     */
    fun addOrRemoveGlobalPlaylistEntity(station: Station) {
        viewModelScope.launch {
            // The entity is keyed by the station's country and id, and the same pair is sent in
            // either request.
            val globalEntity = GlobalPlaylistEntity(station.countryId, station.id)
            // This reads the cached globalPlayList value, so the result depends on what that
            // LiveData last delivered.
            if (isStationPartOfGlobalPlaylist(station.id)) {
                globalPlaylistRepository.deleteGlobalPlaylistEntity(globalEntity, deviceId, station.countryId, station.id)
            } else {
                val globalRequest = GlobalPlaylistRequest(deviceId, station.countryId, station.id)
                globalPlaylistRepository.insertGlobalPlaylistEntity(globalEntity, globalRequest)
            }
        }
    }

    /**
     * The type argument comes from the call site, as with the Boolean read of "is_playlist_global"
     * and the String read of "country_id".
     */
    fun <T> setAppPreference(key: String, value: T) {
        appRegistry.setPreference(key, value)
    }

    fun <T> getAppPreference(key: String): T {
        return appRegistry.getPreference(key)
    }

    /**
     * These suspend pass-throughs must be called from a coroutine. They return one snapshot, not
     * an observable.
     */
    suspend fun getFavoriteStation(countryId: String): List<Favourite> {
        return favouriteRepository.getFavourites(countryId)
    }

    suspend fun getStation(stationId: Int): Station? {
        return stationRepository.getStationDao(stationId)
    }

    suspend fun getStationByCountryId(countryId: String): List<Station> {
        return stationRepository.getStationsDao(countryId)
    }

    /**
     * Errors are reported and swallowed, the same way as in the favourite toggles.
     */
    fun upsertLastFavouritePosition(countryId: String, position: Int) {
        viewModelScope.launch {
            try {
                lastFavouritePositionRepository.insert(LastFavouritePosition(countryId, position))
            } catch (e: Exception) {
                recordFirebaseError(e)
            }
        }
    }

    /**
     * Only entries with a non-empty name count. For example, a refilled list of 8 with 3 named
     * entries gives 3, which is less than 8, so the list is not full.
     */
    fun isListFull(stationList: List<Favourite>): Boolean {
        val listSize: Int = stationList.count {
            it.stationName != ""
        }

        return listSize >= maxFavouriteCount
    }

    /**
     * True as soon as one entry has a name. A list made only of empty slots, or an empty list,
     * gives false.
     */
    fun isListPopulated(stationList: List<Favourite>): Boolean {
        val listSize: Int = stationList.count {
            it.stationName != ""
        }

        return listSize > 0
    }

    /**
     * A null value, before the playlist query has delivered, counts as not in the playlist. In
     * that case addOrRemoveGlobalPlaylistEntity takes the insert path.
     */
    fun isStationPartOfGlobalPlaylist(stationId: Int): Boolean {
        return globalPlayList.value?.any { station -> station.id == stationId } == true
    }

    /**
     * Passing the callback instance from init ends the "root_id" subscription made at
     * construction.
     */
    override fun onCleared() {
        super.onCleared()
        CarRadioApplication.appInstance.radioServiceConnection.unsubscribe(
            "root_id",
            childrenCallback
        )
    }

    /**
     * Functions below are related to performing playback actions
     */

    fun playFromMediaId(stationId: String) {
        // Playback starts by media id alone, with no extras.
        CarRadioApplication.appInstance.radioServiceConnection.transportControls.playFromMediaId(
            stationId,
            null
        )

    }

    /**
     * Outside buffering, playing or paused, the method does nothing. Buffering or playing pauses.
     * When paused, play is sent if the actions allow ACTION_PLAY, or allow ACTION_PLAY_PAUSE while
     * paused. For example, paused with only ACTION_PLAY_PAUSE set sends play.
     */
    fun playOrToggleStation() {
        val currentState = playbackState.value?.state
        // Only act when playback is buffering, playing or paused
        if (currentState == PlaybackStateCompat.STATE_BUFFERING ||
            currentState == PlaybackStateCompat.STATE_PLAYING ||
            currentState == PlaybackStateCompat.STATE_PAUSED
        ) {
            playbackState.value?.apply {
                when {
                    state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING ->
                        CarRadioApplication.appInstance.radioServiceConnection.transportControls.pause()

                    (actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                            state == PlaybackStateCompat.STATE_PAUSED) ->
                        CarRadioApplication.appInstance.radioServiceConnection.transportControls.play()
                }
            }

        }
    }

    /**
     * Same guard and play condition as playOrToggleStation, but this method never pauses. A
     * playing state with ACTION_PLAY set sends play again.
     */
    fun playStation() {
        val currentState = playbackState.value?.state
        // Only act when playback is buffering, playing or paused
        if (currentState == PlaybackStateCompat.STATE_BUFFERING ||
            currentState == PlaybackStateCompat.STATE_PLAYING ||
            currentState == PlaybackStateCompat.STATE_PAUSED
        ) {
            playbackState.value?.apply {
                if ((actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                    ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                        state == PlaybackStateCompat.STATE_PAUSED)
                ) {
                    CarRadioApplication.appInstance.radioServiceConnection.transportControls.play()
                }
            }
        }
    }

    /**
     * Functions below are related to updating metadata and refreshing favourite stations
     */

    fun updateMetadata() {
        // Re-reads the stored text, for example the default message written by updateService.
        _metadata.postValue(getAppPreference("meta_data"))
    }

    fun refreshFavouriteStations() {
        // Posting the current "country_id" re-runs the favourites query for that country.
        favouriteStationsRefreshTrigger.postValue(getAppPreference<String>("country_id"))
    }

    /**
     * Function used to change underlying service playlist
     */

    fun updateService(countryId: String, isPlaylistGlobal: Boolean = false) {
        // Writes the country, the playlist kind and the reset metadata text. It does not post to
        // metadata or the favourites trigger, which updateMetadata and refreshFavouriteStations
        // do.
        setAppPreference("country_id", countryId)
        setAppPreference("is_playlist_global", isPlaylistGlobal)
        setAppPreference("meta_data", "No RDS info was sent by the station")

        // A global playlist is stored as "global". Any other playlist is stored as "favourite",
        // whatever the country id is.
        val country = if (isPlaylistGlobal) "global" else "favourite"

        setAppPreference("last_played_country", country)

        // Asks the service to resend "root_id" children. The new list reaches mediaItems through
        // childrenCallback.
        RadioService.serviceInstance.notifyChildrenChanged("root_id")
    }

    /**
     * Fills the free favourite positions with stand-in entries
     */

    fun replenishStandInList(listToReplenishes: List<Favourite>?): List<Favourite> {
        // The result lists the given entries first, in their order, followed by one empty entry
        // for each missing slot from 0 to maxFavouriteCount − 1.
        val newList = mutableListOf<Favourite>()

        if (listToReplenishes.isNullOrEmpty()) {
            // Each empty entry gets id −(index + 1), so these ids differ from each other.
            var id = -1
            for (index in 0 until maxFavouriteCount) {
                val emptyStation = Favourite("", id, "", index)
                newList.add(emptyStation)
                id -= 1
            }
        } else {
            newList.addAll(listToReplenishes)
            // Example with a limit of 8 and given positions 0 and 3. The result is those two
            // entries, then slots 1, 2, 4, 5, 6 and 7 with ids −2, −3, −5, −6, −7 and −8. Entries
            // at positions of 8 or more, and duplicates, are kept as given.
            val positions = listToReplenishes.map { it.position }
            var id = -1
            for (index in 0 until maxFavouriteCount) {
                if (!positions.contains(index)) {
                    val emptyStation = Favourite("", id, "", index)
                    newList.add(emptyStation)
                }
                // The id is lowered at every index, filled or not, so a slot's id depends only on
                // its position.
                id -= 1
            }
        }

        return newList
    }

    /**
     * Allows to change user favourite station count
     */

    fun updateMaxFavouriteCount(max: Int) {
        // The new limit applies to later inserts, isListFull and replenishStandInList. The refresh
        // makes observers receive the favourites again.
        maxFavouriteCount = max
        refreshFavouriteStations()
    }

    /**
     * Removes selected station from the list by marking it removed
     */

    fun removeStationFromList(station: Station) {
        viewModelScope.launch {
            // Sets the flag on the caller's Station object before the request is built from it, so
            // the caller's copy also shows it as removed.
            station.isRemoved = true
            val update = RemoveStationRequest(deviceId, station.id, station.countryId, station.isRemoved)
            stationRepository.updateStationRemovedFlag(station, update)
            // The service then resends its children so the screen's station list is rebuilt.
            RadioService.serviceInstance.notifyChildrenChanged("root_id")
        }
    }

    /**
     * Functions below relate to music search feature
     */

    fun requestAccessToken() {
        // Each music search call posts its repository result to its own LiveData.
        viewModelScope.launch { accessToken.postValue(searchMusicRepository.requestAccessToken()) }
    }

    fun requestSongFromSpotify(bearer: String, metadata: String) {
        viewModelScope.launch {
            spotifyData.postValue(
                searchMusicRepository.getSongFromSpotify(bearer, metadata)
            )
        }
    }

    fun requestSongFromAppleMusic(term: String) {
        viewModelScope.launch { appleMusicData.postValue(searchMusicRepository.getSongFromITunes(term)) }
    }

    /**
     * Functions below relate to speedometer feature
     */

    fun requestMaxSpeed(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // Posts the repository's speed data for the given coordinates to maxSpeed.
            maxSpeed.postValue(speedRepository.getMaxSpeed(latitude, longitude))
        }
    }
}
