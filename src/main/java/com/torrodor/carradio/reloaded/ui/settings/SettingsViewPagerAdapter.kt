/*
 * Supplies the three settings tabs to a ViewPager2 and their titles to the tab bar, and titles
 * fixes both the count and the order.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrodor.carradio.reloaded.R

/**
 * The tabs of the settings screen: general settings, the timer and volume by speed.
 */
class SettingsViewPagerAdapter(fragment: Fragment, private val context: Context) : FragmentStateAdapter(fragment) {

    private val titles = intArrayOf(R.string.settings_tab_general, R.string.settings_tab_timer, R.string.volume)

    override fun getItemCount() = titles.size

    /**
     * Positions follow titles: 0 is general, 1 is the timer, and anything else is the volume tab.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SettingsBaseFragment()
        1 -> SettingsTimerFragment()
        else -> SettingsVolumeFragment()
    }

    /**
     * A position outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    fun getTitle(position: Int): CharSequence = context.getString(titles[position])
}
