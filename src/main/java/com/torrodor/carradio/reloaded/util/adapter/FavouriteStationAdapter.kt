/*
 * Shows favourite stations in a RecyclerView and highlights the one playing. swapItems sorts a
 * fresh list by each favourite's position, diffs it against the shown rows, replaces them and then
 * calls refreshSelection, which turns the playing station id into a selection index for
 * setSelectedIndex to store and rebind. bind styles each row by comparing that index with its
 * layout position, and taps and long presses go to the listener.
 */
package com.torrodor.carradio.reloaded.util.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteStationBinding
import com.torrodor.carradio.reloaded.model.media.Favourite
import com.torrodor.carradio.reloaded.util.callback.FavouriteStationDiffCallback
import com.torrodor.carradio.reloaded.util.listener.FavouriteStationClickListener

class FavouriteStationAdapter(private val stationClickListener: FavouriteStationClickListener) :
    RecyclerView.Adapter<FavouriteStationAdapter.FavouriteStationViewHolder>() {

    private val favourites = mutableListOf<Favourite>()
    /**
     * Holds the position field of the selected favourite, or -1 for none; bind compares it with
     * each row's layout position.
     */
    private var selectedPos = -1

    override fun getItemCount() = favourites.size

    override fun getItemId(position: Int): Long = favourites[position].stationId.toLong()

    /**
     * Every position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holderStation: FavouriteStationViewHolder, position: Int) {
        holderStation.bind(favourites[position], stationClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteStationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemFavouriteStationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_favourite_station,
            parent,
            false
        )
        return FavouriteStationViewHolder(binding)
    }

    fun refreshSelection(currentStationId: Int) {
        val currentPos = favourites.indexOfFirst { it.stationId == currentStationId }
        // indexOfFirst gives -1 when the station is not a favourite; that case, or a stationId of
        // 0 or less, clears the highlight. For example, station 7 stored with position 2 selects
        // row 2.
        if (currentPos >= 0 && favourites[currentPos].stationId > 0) {
            setSelectedIndex(favourites[currentPos].position)
        } else {
            setSelectedIndex(-1)
        }
    }

    fun setSelectedIndex(index: Int) {
        val prev = selectedPos
        // The field is set before both notifications, so the rebound rows read the new value: the
        // old row loses its highlight and the new one gains it.
        selectedPos = index
        notifyItemChanged(prev)
        notifyItemChanged(index)
    }

    fun swapItems(freshList: List<Favourite>, currentStationId: Int) {
        // Sorting a copy leaves the caller's list untouched.
        val finalList = ArrayList<Favourite>()
        finalList.addAll(freshList)
        finalList.sortBy { it.position }
        val diffCallback = FavouriteStationDiffCallback(favourites, finalList)
        // The diff must run before favourites is cleared, since the callback was given that same
        // list as the old data.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        favourites.clear()
        favourites.addAll(finalList)
        diffResult.dispatchUpdatesTo(this)
        // Runs after the update because positions may have moved.
        refreshSelection(currentStationId)
    }

    inner class FavouriteStationViewHolder(private val binding: ListItemFavouriteStationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            favourite: Favourite,
            stationClickListener: FavouriteStationClickListener
        ) {
            binding.favourite = favourite

            val color = if (selectedPos == layoutPosition) Color.BLACK else Color.WHITE
            binding.stationNameView.setTextColor(color)
            binding.stationNameView.text = favourite.stationName

            if (selectedPos == layoutPosition) {
                binding.stationNameView.setTypeface(null, Typeface.BOLD)
            } else {
                binding.stationNameView.setTypeface(null, Typeface.NORMAL)
            }

            // Resource 0 removes the background from unselected rows.
            binding.stationNameView.setBackgroundResource(
                if (selectedPos == layoutPosition) {
                    R.color.white
                } else {
                    0
                }
            )

            itemView.setOnClickListener {
                // absoluteAdapterPosition is read at click time, so it reflects moves since the
                // row was bound.
                stationClickListener.onFavouriteStationItemClick(
                    favourite,
                    absoluteAdapterPosition
                )
            }

            itemView.setOnLongClickListener {
                stationClickListener.onFavouriteStationLongClick(
                    favourite,
                    absoluteAdapterPosition
                )
                true
            }
        }
    }
}
