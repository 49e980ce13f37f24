/*
 * The view type is itself a layout resource id, so onCreateViewHolder inflates whatever
 * getItemViewType returns and onBindViewHolder chooses what to fill by the binding's class.
 * Setting stations, showLogos or theme redraws every page. setNowPlaying keeps one station id with
 * its text, and only the page with that id shows the text.
 */
package com.torrodor.carradio.reloaded.util.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.ListItemFrequencyBinding
import com.torrodor.carradio.reloaded.databinding.ListItemStationBinding
import com.torrodor.carradio.reloaded.databinding.ListItemStationWithFrequencyBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.model.media.Station

/**
 * Pages of the player: one station a page, with its logo (list_item_station) or with its frequency
 * (list_item_station_with_frequency) as the show_logos setting says, or only its frequency
 * (list_item_frequency) in the frequency pager. The page of the playing station shows the
 * now-playing text.
 */
class StationPagerAdapter(private val layout: Int) : RecyclerView.Adapter<StationPagerAdapter.PageViewHolder>() {

    var stations: List<Station> = listOf()
        set(value) { field = value; notifyDataSetChanged() }
    var showLogos = true
        set(value) { field = value; notifyDataSetChanged() }
    var theme = Theme.GREY
        set(value) { field = value; notifyDataSetChanged() }
    private var playingStationId = -1
    /**
     * Empty until setNowPlaying runs, so each page's now-playing line starts blank whatever
     * playingStationId matches.
     */
    private var metadata = ""

    fun setNowPlaying(stationId: Int, text: String) {
        playingStationId = stationId
        metadata = text
        notifyDataSetChanged()
    }

    /**
     * Position of the station with that id, or -1 when it is not in the list; a caller moving the
     * pager has to check for -1.
     */
    fun indexOf(stationId: Int) = stations.indexOfFirst { it.id == stationId }

    override fun getItemCount() = stations.size

    /**
     * The constructor's layout counts only when it is list_item_frequency; any other value leaves
     * the choice to showLogos. Because the type follows showLogos, toggling it makes RecyclerView
     * inflate holders of the other layout.
     */
    override fun getItemViewType(position: Int) = when {
        layout == R.layout.list_item_frequency -> layout
        showLogos -> R.layout.list_item_station
        else -> R.layout.list_item_station_with_frequency
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val station = stations[position]
        val nowPlaying = if (station.id == playingStationId) metadata else ""
        when (val binding = holder.binding) {
            is ListItemFrequencyBinding -> binding.station = station
            is ListItemStationBinding -> {
                binding.stationNameView.text = station.name
                binding.stationSlogan.text = station.artist
                binding.stationGenre.text = station.title
                binding.metadata.text = nowPlaying
                // The theme's logo background sits behind the logo and is also Glide's placeholder
                // while the image loads.
                binding.logoContainer.setBackgroundResource(theme.logoBackground)
                // An empty logo URL is passed as null, so Glide has no model to load and shows the
                // theme's drawable instead.
                Glide.with(binding.stationLogo).load(station.stationLogo.ifEmpty { null })
                    .placeholder(theme.logoBackground).into(binding.stationLogo)
            }
            is ListItemStationWithFrequencyBinding -> {
                binding.stationNameView.text = station.name
                binding.stationSlogan.text = station.artist
                binding.stationGenre.text = station.title
                binding.metadata.text = nowPlaying
                binding.frequency.text = station.freq
            }
        }
        holder.binding.executePendingBindings()
    }

    class PageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
