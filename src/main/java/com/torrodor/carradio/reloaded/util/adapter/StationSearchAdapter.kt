/*
 * Keeps two lists: stations, which holds the current country's stations, and shownStations, the
 * subset the filter last published. setStations resets the shown list to all of them. The Filter
 * matches names case-insensitively off the main thread and publishes the result on it. Clicks
 * report the station with its position in the shown list.
 */
package com.torrodor.carradio.reloaded.util.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.databinding.ListItemStationSearchBinding
import com.torrodor.carradio.reloaded.model.media.Station
import com.torrodor.carradio.reloaded.util.listener.StationSearchListener

/**
 * The stations of the current country, filtered by name; a removed station shows the button that
 * adds it back.
 */
class StationSearchAdapter(
    private val listener: StationSearchListener,
    private val currentCountryId: String
) : RecyclerView.Adapter<StationSearchAdapter.StationViewHolder>(), Filterable {

    private var stations: List<Station> = listOf()
    private var shownStations: List<Station> = listOf()

    fun setStations(stations: List<Station>?) {
        // A null list counts as empty, and only stations whose countryId equals the id given at
        // construction are kept.
        this.stations = stations.orEmpty().filter { it.countryId == currentCountryId }
        shownStations = this.stations
        notifyDataSetChanged()
    }

    override fun getItemCount() = shownStations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        ListItemStationSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = shownStations[position]
        holder.binding.stationName.text = station.name
        holder.binding.countryName.text = station.artist
        holder.binding.addStationLayout.visibility = if (station.isRemoved) View.VISIBLE else View.GONE
        // The position is the row's index in the filtered list, not in stations, so the same
        // station gets another position after each search.
        holder.binding.stationInfo.setOnClickListener { listener.onStationItemClick(station, position) }
        holder.binding.addStationBtn.setOnClickListener { listener.onAddStationClick(station, position) }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            // A null query keeps every station; e.g. "rad" keeps "Radio Donau" and drops "Antenne
            // Wien".
            values = stations.filter { it.name.contains(constraint ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shownStations = results.values as List<Station>
            notifyDataSetChanged()
        }
    }

    class StationViewHolder(val binding: ListItemStationSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
