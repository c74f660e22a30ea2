/*
 * Feeds a ViewPager one WorkOrderListFragment per title, building each through getInstance with
 * its title as the "tagName" argument; the title count sets the page count, and only the page on
 * screen is resumed.
 */
package com.zenvonex.workbench.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WorkOrderTabPagerAdapter : FragmentPagerAdapter {

    private val titles: List<String>

    constructor(fragmentManager: FragmentManager, mTitleList: List<String>) : super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        titles = mTitleList
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return WorkOrderListFragment().getInstance(titles[position])
    }
}
