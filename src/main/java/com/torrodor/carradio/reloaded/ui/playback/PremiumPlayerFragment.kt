/*
 * Drives the player screen from PremiumPlayerViewModel and feeds user actions back to it. Stations
 * from mediaItems fill two pagers kept on the same index, one showing station details and one
 * showing frequencies. Turning a page starts that station, and each metadata change from the
 * service moves both pagers to the station really playing. playingStationId, taken from that
 * metadata, is the shared state read by the pager callback, the favourites, the global-playlist
 * star and station removal. Between onResume and onPause the GPS feeds onLocation, which shows the
 * speed, asks for limits and can adjust volume; settings valued "1" switch views on.
 */
package com.torrodor.carradio.reloaded.ui.playback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.review.ReviewManagerFactory
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBinding
import com.torrodor.carradio.reloaded.exoplayer.extensions.isPlaying
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.model.enums.VolumeAdjustControl
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.SearchMusicUtil
import com.torrodor.carradio.reloaded.util.VolumeChangeUtil
import com.torrodor.carradio.reloaded.util.Status
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.util.adapter.FavouriteCountryAdapter
import com.torrodor.carradio.reloaded.util.adapter.FavouriteStationAdapter
import com.torrodor.carradio.reloaded.util.adapter.StationPagerAdapter
import com.torrodor.carradio.reloaded.util.extensions.allPermissionsGranted
import com.torrodor.carradio.reloaded.util.extensions.rateAppIfUserReachedThreshold
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import com.torrodor.carradio.reloaded.util.extensions.showToast
import com.torrodor.carradio.reloaded.util.listener.FavouriteStationClickListener
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import kotlin.math.roundToInt

/**
 * The player: the stations of the chosen country (or of the global playlist) in a pager, with
 * play/pause, next and previous, and the now-playing text of the stream.
 */
class PremiumPlayerFragment : Fragment(), DIAware, FavouriteStationClickListener {

    /**
     * Built on first use, so parentDI, found through the fragment's context, is first needed when
     * viewModelFactory is read in onCreateView.
     */
    override val di by DI.lazy(false) {
        extend(parentDI, copy = Copy.NonCached)
    }
    private val parentDI by closestDI()
    private val viewModelFactory: PremiumPlayerViewModelFactory by instance()
    lateinit var viewModel: PremiumPlayerViewModel
    private lateinit var binding: FragmentPremiumPlayerBinding
    private val stationAdapter = StationPagerAdapter(R.layout.list_item_station)
    /**
     * Gets the same station list as stationAdapter in the mediaItems observer, so a position in
     * one pager is the same station in the other.
     */
    private val frequencyAdapter = StationPagerAdapter(R.layout.list_item_frequency)
    private val favouriteStationAdapter = FavouriteStationAdapter(this)
    /**
     * The lambda reads viewModel only on a click, after onCreateView has set it; the country's id
     * is passed as text.
     */
    private val favouriteCountryAdapter = FavouriteCountryAdapter { viewModel.updateService(it.id.toString()) }
    /**
     * -1 when there is no metadata or its media id is not a number; playingStation() then finds
     * nothing.
     */
    private var playingStationId = -1
    /**
     * The previous fix's km/h, used to tell rising speed from falling. Starting at 0 makes the
     * first moving fix count as rising.
     */
    private var lastKmh = 0
    /**
     * A single listener instance, so onPause removes exactly the one that onResume registered.
     */
    private val locationListener = LocationListener { onLocation(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_player, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PremiumPlayerViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stationViewPager.adapter = stationAdapter
        binding.frequencyViewPager.adapter = frequencyAdapter
        binding.premiumFavStationRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.premiumFavStationRecyclerView.adapter = favouriteStationAdapter
        binding.favCountryRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.favCountryRecyclerView.adapter = favouriteCountryAdapter
        setupBindings()
        subscribeToObservers()
        // Passes the rated flag and the total play time to rateAppIfUserReachedThreshold, with
        // launchReviewFlow as the action it may run.
        rateAppIfUserReachedThreshold(
            viewModel.getAppPreference("is_user_rated_the_app"),
            viewModel.getAppPreference("total_playtime_seconds"),
            ::launchReviewFlow
        )
    }

    override fun onResume() {
        super.onResume()
        // Updates run only while the fragment is resumed; onPause removes the listener.
        startSpeedUpdates()
    }

    override fun onPause() {
        super.onPause()
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
    }

    // The vehicle's speed comes with the positions of the location service
    @SuppressLint("MissingPermission")
    private fun startSpeedUpdates() {
        // Without the permissions nothing is requested; the next onResume checks again.
        if (!allPermissionsGranted(Constants.REQUIRED_PERMISSIONS)) return
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener)
    }

    private fun onLocation(location: Location) {
        // Location speed is in m/s: 13.9 m/s gives 50 km/h, or 31 mph with the 2.23694 factor. kmh
        // stays metric for the volume rules, whatever unit is displayed.
        val kmh = (location.speed * 3.6).roundToInt()
        binding.textSpeed.text = if (viewModel.speedFormat.value == "mph") {
            "${(location.speed * 2.23694).roundToInt()} mph"
        } else {
            "$kmh km/h"
        }
        // While signs are on, a limit is requested on every fix, about once a second.
        if (viewModel.showSpeedSigns.value == "1") viewModel.requestMaxSpeed(location.latitude, location.longitude)
        if (viewModel.volumeChange.value == "1") {
            val control = VolumeAdjustControl.getVolumeControlByKey(viewModel.volumeControl.value ?: "")
            if (viewModel.volumeChooseControl.value == "device_control") {
                // kmh > lastKmh is true only while speeding up; an unchanged speed counts as not
                // rising.
                VolumeChangeUtil.changeDeviceVolumeBySpeed(kmh, control, requireContext(), kmh > lastKmh)
            } else {
                VolumeChangeUtil.changeAppVolumeBySpeed(kmh, control, kmh > lastKmh)
            }
        }
        // Stored after the comparison, so the next fix compares against this one.
        lastKmh = kmh
    }

    private fun showSpeedSign() {
        // A sign shows only while signs are on and a limit has arrived. It is either the km/h sign
        // or the mph sign, never both, and each text view follows its background's visibility.
        val signs = viewModel.showSpeedSigns.value == "1" && viewModel.maxSpeed.value != null
        val inMph = viewModel.speedFormat.value == "mph"
        binding.kmhImage.visibility = if (signs && !inMph) View.VISIBLE else View.GONE
        binding.speedSignKmHText.visibility = binding.kmhImage.visibility
        binding.speedSignBackgroundMph.visibility = if (signs && inMph) View.VISIBLE else View.GONE
        binding.speedSignMpH.visibility = binding.speedSignBackgroundMph.visibility
    }

    private fun setupBindings() {
        // A page the user turns to starts playing
        binding.stationViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips a position outside the current list.
                val station = stationAdapter.stations.getOrNull(position) ?: return
                binding.frequencyViewPager.setCurrentItem(position, false)
                // Moving the pager in code, as showPlayingStation does, also lands here. The id
                // check keeps that from restarting the station that is already playing.
                if (station.id != playingStationId) viewModel.playFromMediaId(station.id.toString())
            }
        })
        binding.playPauseBtn.setOnClickListener { viewModel.playOrToggleStation() }
        binding.nextBtn.setOnClickListener { turnPage(1) }
        binding.prevBtn.setOnClickListener { turnPage(-1) }
        binding.menu.setOnClickListener {
            safeNavigate(PremiumPlayerFragmentDirections.actionPremiumPlayerFragmentToMenuFragment())
        }
        binding.volumeControl.setOnClickListener {
            safeNavigate(PremiumPlayerFragmentDirections.actionPremiumPlayerFragmentToVolumeFragment())
        }
        binding.search.setOnClickListener {
            safeNavigate(PremiumPlayerFragmentDirections.actionPremiumPlayerFragmentToSearchDialogFragment())
        }
        // This button and the remove button act on the playing station, and do nothing when it is
        // not in the list.
        binding.globalFavBtn.setOnClickListener { playingStation()?.let { viewModel.addOrRemoveGlobalPlaylistEntity(it) } }
        binding.globalListBtn.setOnClickListener { viewModel.updateService("global", true) }
        binding.removeStationBtn.setOnClickListener { playingStation()?.let { viewModel.removeStationFromList(it) } }
        // The song that is playing is looked up by its now-playing text
        binding.searchAppleMusic.setOnClickListener { viewModel.requestSongFromAppleMusic(viewModel.metadata.value ?: "") }
        // Spotify needs a token first; the accessToken observer runs the track search once the
        // token arrives.
        binding.searchSpotify.setOnClickListener { viewModel.requestAccessToken() }
    }

    /**
     * Null while playingStationId is -1 or the playing station is not among the pager's stations.
     */
    private fun playingStation() = stationAdapter.stations.firstOrNull { it.id == playingStationId }

    override fun onFavouriteStationItemClick(favourite: Favourite, position: Int) {
        // A slot with no station name is empty and is ignored on a click.
        if (favourite.stationName.isEmpty()) return
        viewModel.upsertLastFavouritePosition(favourite.countryId, favourite.position)
        viewModel.playFromMediaId(favourite.stationId.toString())
    }

    // A long press stores the playing station in an empty slot, or empties a used one
    override fun onFavouriteStationLongClick(favourite: Favourite, position: Int) {
        playingStation()?.let { viewModel.addOrRemoveFavStations(it, favourite, favourite.position) }
    }

    private fun turnPage(step: Int) {
        val count = stationAdapter.itemCount
        // Adding count keeps the left operand non-negative, since Kotlin's % takes the sign of the
        // dividend. With 5 stations, page 0 and step -1 give 4, and page 4 and step 1 give 0; with
        // no stations, nothing moves.
        if (count > 0) binding.stationViewPager.currentItem = (binding.stationViewPager.currentItem + step + count) % count
    }

    private fun subscribeToObservers() {
        viewModel.mediaItems.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Only a SUCCESS resource replaces the list. Null data empties it, and other
                // statuses keep the current pages.
                stationAdapter.stations = resource.data ?: listOf()
                frequencyAdapter.stations = stationAdapter.stations
                // After a new list arrives, the pagers move back to the playing station's index.
                showPlayingStation()
            }
        }
        // The new media id becomes playingStationId before the pagers, favourites and star are
        // refreshed from it.
        viewModel.curPlayingStation.observe(viewLifecycleOwner) { metadata ->
            playingStationId = metadata?.description?.mediaId?.toIntOrNull() ?: -1
            viewModel.updateMetadata()
            showPlayingStation()
            favouriteStationAdapter.refreshSelection(playingStationId)
            showGlobalPlaylistState()
        }
        viewModel.metadata.observe(viewLifecycleOwner) {
            stationAdapter.setNowPlaying(playingStationId, it)
        }
        // The button shows pause while playing, and play otherwise, including for a null state.
        viewModel.playbackState.observe(viewLifecycleOwner) {
            binding.playPauseBtn.setImageResource(
                if (it?.isPlaying() == true) android.R.drawable.ic_media_pause
                else android.R.drawable.ic_media_play
            )
        }
        // The toast appears only when getContentIfNotHandled returns content.
        viewModel.noAvailableStream.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showToast(getString(R.string.message_no_available_stream)) }
        }
        viewModel.favouriteStations.observe(viewLifecycleOwner) {
            favouriteStationAdapter.swapItems(viewModel.replenishStandInList(it), playingStationId)
        }
        viewModel.favouriteCountries.observe(viewLifecycleOwner) { favouriteCountryAdapter.countries = it }
        // The star is redrawn when the playlist changes as well as when the playing station
        // changes.
        viewModel.globalPlayList.observe(viewLifecycleOwner) { showGlobalPlaylistState() }
        viewModel.switchRemoveStation.observe(viewLifecycleOwner) {
            binding.removeStationBtn.visibility = if (it == "1") View.VISIBLE else View.GONE
        }
        viewModel.showSearch.observe(viewLifecycleOwner) {
            binding.search.visibility = if (it == "1") View.VISIBLE else View.GONE
        }
        viewModel.showSpeed.observe(viewLifecycleOwner) {
            binding.textSpeed.visibility = if (it == "1") View.VISIBLE else View.GONE
        }
        viewModel.maxSpeed.observe(viewLifecycleOwner) {
            // A null SpeedData clears both texts, and showSpeedSign then hides both signs.
            binding.speedSignKmHText.text = it?.speedResponseLimit?.kmPHour?.toString()
            binding.speedSignMpH.text = it?.speedResponseLimit?.milesPHour?.toString()
            showSpeedSign()
        }
        // Sign visibility depends on three sources, so each of them reruns showSpeedSign.
        viewModel.showSpeedSigns.observe(viewLifecycleOwner) { showSpeedSign() }
        viewModel.speedFormat.observe(viewLifecycleOwner) { showSpeedSign() }
        // Kept current for the speed updates
        listOf(viewModel.volumeChange, viewModel.volumeControl, viewModel.volumeChooseControl).forEach {
            it.observe(viewLifecycleOwner) {}
        }
        viewModel.showMusicSearch.observe(viewLifecycleOwner) {
            binding.searchAppleMusic.visibility = if (it == "1") View.VISIBLE else View.GONE
            binding.searchSpotify.visibility = binding.searchAppleMusic.visibility
        }
        // A null answer, which SearchMusicRepository gives on failure, shows the no-info toast.
        viewModel.appleMusicData.observe(viewLifecycleOwner) { data ->
            data?.let { SearchMusicUtil.setAppleMusic(it, requireContext()) } ?: showNoMusicInfo()
        }
        // A null token shows the toast and skips the Spotify search; otherwise the search uses the
        // current now-playing text.
        viewModel.accessToken.observe(viewLifecycleOwner) { token ->
            token?.let { viewModel.requestSongFromSpotify(it.accessToken, viewModel.metadata.value ?: "") } ?: showNoMusicInfo()
        }
        viewModel.spotifyData.observe(viewLifecycleOwner) { data ->
            data?.let { SearchMusicUtil.setSpotifyMusic(it, requireContext()) } ?: showNoMusicInfo()
        }
        viewModel.clockVisibility.observe(viewLifecycleOwner) {
            binding.textClock.visibility = if (it == "1") View.VISIBLE else View.GONE
        }
        viewModel.logoVisibility.observe(viewLifecycleOwner) { stationAdapter.showLogos = it == "1" }
        viewModel.selectedSkin.observe(viewLifecycleOwner) {
            val theme = Theme.getThemeByName(it)
            binding.root.setBackgroundResource(theme.background)
            // The adapter gets the same Theme as the background.
            stationAdapter.theme = theme
        }
        viewModel.selectedArrowGroup.observe(viewLifecycleOwner) { placeArrows(it) }
    }

    /** Previous and next stand both at the left, one at each side, or both at the right. */
    private fun placeArrows(arrowGroup: String) = ConstraintSet().run {
        // Starts from the arrow layout's current constraints. Both buttons' start and end are then
        // cleared, so no old side constraint conflicts with the new ones.
        clone(binding.constrainLayoutArrow)
        listOf(R.id.prevBtn, R.id.nextBtn).forEach { clear(it, ConstraintSet.START); clear(it, ConstraintSet.END) }
        when (arrowGroup) {
            "both_side_arrow" -> {
                connect(R.id.prevBtn, ConstraintSet.START, R.id.prevBtnLeftSideConstraint, ConstraintSet.START)
                connect(R.id.nextBtn, ConstraintSet.END, R.id.nextBtnRightSideConstraint, ConstraintSet.END)
            }
            "right_arrow" -> {
                // "right_arrow" pins next to the right, and prev's end is chained to next's start,
                // so prev sits just left of it.
                connect(R.id.nextBtn, ConstraintSet.END, R.id.nextBtnRightSideConstraint, ConstraintSet.END)
                connect(R.id.prevBtn, ConstraintSet.END, R.id.nextBtn, ConstraintSet.START)
            }
            else -> {
                // Any other value, including an unknown one, puts both buttons at the left through
                // their left-side constraint views.
                connect(R.id.prevBtn, ConstraintSet.START, R.id.prevBtnLeftSideConstraint, ConstraintSet.START)
                connect(R.id.nextBtn, ConstraintSet.START, R.id.nextBtnLeftSideConstraint, ConstraintSet.START)
            }
        }
        // Nothing moves until applyTo writes the set back to the layout.
        applyTo(binding.constrainLayoutArrow)
    }

    private fun showNoMusicInfo() = showToast(getString(R.string.no_info_about_the_music))

    private fun showGlobalPlaylistState() {
        binding.globalFavBtn.setImageResource(
            if (viewModel.isStationPartOfGlobalPlaylist(playingStationId)) android.R.drawable.btn_star_big_on
            else android.R.drawable.btn_star_big_off
        )
    }

    private fun showPlayingStation() {
        val index = stationAdapter.indexOf(playingStationId)
        // The index is -1 while the list lacks the station, for example before mediaItems loads;
        // the mediaItems observer calls this again after each new list.
        if (index >= 0) {
            binding.stationViewPager.setCurrentItem(index, false)
            binding.frequencyViewPager.setCurrentItem(index, false)
            stationAdapter.setNowPlaying(playingStationId, viewModel.metadata.value ?: "")
        }
    }

    /**
     * Google Play's in-app review; without Play the store page opens instead. Either way the user
     * is not asked again.
     */
    private fun launchReviewFlow() {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(requireActivity(), request.result)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
            }
            // Set on completion, whether the review request succeeded or the store page opened,
            // and without waiting for the review flow itself to finish.
            viewModel.setAppPreference("is_user_rated_the_app", true)
        }
    }
}
