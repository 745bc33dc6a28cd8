/*
 * Feeds a fixed list of fragments to a view pager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the page on screen is resumed, the others stay started.
 */
package com.lanvozo.shipper.page.order.details.snatch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the grab-order detail: one fragment per tab, titled from tabNames.
 */
class FragmentAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val tabNames: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * getCount uses only fragments, so tabNames needs at least as many entries as there are
     * fragments.
     */
    override fun getPageTitle(position: Int): CharSequence = tabNames[position]
}
