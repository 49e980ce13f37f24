package com.torrodor.carradio.reloaded.util.extensions

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns off change animations of the [RecyclerView], so updated items reuse their view holder
 * without the default modification animation.
 */
fun RecyclerView.disableAnimation() {
    val defaultItemAnimator = object : DefaultItemAnimator() {

        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }
    // Updated items keep their holder and get no cross-fade.
    defaultItemAnimator.supportsChangeAnimations = false
    itemAnimator = defaultItemAnimator
}
