/*
 * Serves a fixed, prebuilt fragment list to a ViewPager. Only the visible fragment reaches
 * RESUMED; the others stay at STARTED.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TransferJobPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
