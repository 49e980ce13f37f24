/*
 * Compares an old and a new list of favourites for DiffUtil: items match by stationId, and matched
 * items count as unchanged while stationName is equal.
 */
package com.torrodor.carradio.reloaded.util.callback

import androidx.recyclerview.widget.DiffUtil
import com.torrodor.carradio.reloaded.model.media.Favourite

class FavouriteStationDiffCallback(
    private val oldList: List<Favourite>,
    private val newList: List<Favourite>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].stationId == newList[newItemPosition].stationId

    /**
     * Fields other than stationName are ignored, so changing only them triggers no row update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].stationName == newList[newItemPosition].stationName
}
