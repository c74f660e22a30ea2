/*
 * Supplies a ViewPager with a caller-built list of fragments and indexes it directly; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and the others stay
 * started.
 */
package com.zenvonex.workbench.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WorkOrderFragmentPagerAdapter : FragmentPagerAdapter {

    private val fragments: List<Fragment>

    constructor(fragmentManager: FragmentManager, mFragment: List<Fragment>) : super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        fragments = mFragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // The position must be within 0 until fragments.size, or the list throws.
        return fragments[position]
    }
}
