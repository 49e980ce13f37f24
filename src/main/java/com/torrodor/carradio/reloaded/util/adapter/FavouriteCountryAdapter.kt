/*
 * Adapter for the favourite-country strip: setting countries replaces the list and redraws every
 * row, and each bind fills in the bound country, the flag from flagOf and a click listener tied to
 * that row's country.
 */
package com.torrodor.carradio.reloaded.util.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteCountryBinding
import com.torrodor.carradio.reloaded.model.media.Country

/**
 * The favourite countries on the player; a tap switches the player to that country.
 */
class FavouriteCountryAdapter(private val onCountryClick: (Country) -> Unit) :
    RecyclerView.Adapter<FavouriteCountryAdapter.CountryViewHolder>() {

    var countries: List<Country> = listOf()
        set(value) { field = value; notifyDataSetChanged() }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryViewHolder(
        ListItemFavouriteCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.binding.country = country
        // Applies the bound country now rather than on the next frame, so a recycled row does not
        // draw its previous country.
        holder.binding.executePendingBindings()
        holder.binding.countryFlag.text = flagOf(country.isoCode)
        holder.binding.root.setOnClickListener { onCountryClick(country) }
    }

    class CountryViewHolder(val binding: ListItemFavouriteCountryBinding) : RecyclerView.ViewHolder(binding.root)
}
