/*
 * Adapter whose rows draw on three sources that are set independently: countries, favourite ids
 * and stations. Each setter replaces its source and redraws every row, so the three may arrive in
 * any order. Until stations and favourites arrive, rows show 0 stations and an unchecked box. A
 * box click only reports mark or unmark to the caller, and the box changes only when the caller
 * passes the new favourites to setFavourites.
 */
package com.torrodor.carradio.reloaded.util.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBinding
import com.torrodor.carradio.reloaded.model.media.Country
import com.torrodor.carradio.reloaded.model.media.Station

// The two regional indicator letters of the ISO code show as the country's flag
fun flagOf(isoCode: String) = isoCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

/**
 * All countries, each with its flag, its number of stations and a button that marks or unmarks
 * it as a favourite country.
 */
class CountryAdapter(
    private val onMark: (Country) -> Unit,
    private val onUnmark: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    private var countries: List<Country> = listOf()
    // Only ids are kept, so a favourite matches its row by id even when it is a different Country
    // object.
    private var favouriteIds: Set<Int> = setOf()
    private var stations: List<Station> = listOf()

    fun setCountries(countries: List<Country>) {
        this.countries = countries
        notifyDataSetChanged()
    }

    fun setFavourites(favourites: List<Country>) {
        favouriteIds = favourites.map { it.id }.toSet()
        notifyDataSetChanged()
    }

    fun setStations(stations: List<Station>) {
        this.stations = stations
        notifyDataSetChanged()
    }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding: ListItemCountryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_country, parent, false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    inner class CountryViewHolder(private val binding: ListItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: Country) {
            binding.country = country
            binding.executePendingBindings()
            binding.countryFlag.text = flagOf(country.isoCode)
            // Recounted on every bind by scanning all stations; countryId is a string, so the int
            // id is compared as text, e.g. country 1 matches countryId "1".
            binding.stationSizeTextView.text = stations.count { it.countryId == country.id.toString() }.toString()

            binding.countrySelectBtn.setImageResource(
                if (country.id in favouriteIds) android.R.drawable.checkbox_on_background
                else android.R.drawable.checkbox_off_background
            )
            binding.countrySelectBtn.setOnClickListener {
                // Reads favouriteIds at click time, so a click after setFavourites always picks
                // the action for the current state.
                if (country.id in favouriteIds) onUnmark(country) else onMark(country)
            }
        }
    }
}
