/*
 * Supplies the navigation actions leaving the shop screen. Each one wraps a generated action id in
 * argument-free NavDirections that a NavController follows to the menu or volume screen.
 */
package com.torrodor.carradio.reloaded.ui.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrodor.carradio.reloaded.R

class ShopFragmentDirections private constructor() {
    companion object {
        fun actionShopFragmentToMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopFragment_to_menuFragment)

        fun actionShopFragmentToVolumeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopFragment_to_volumeFragment)
    }
}
