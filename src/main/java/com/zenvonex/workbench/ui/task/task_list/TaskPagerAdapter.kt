/*
 * Gives the pager one TaskListFragment2 per title, in order, each built with its title as the
 * tagName argument.
 */
package com.zenvonex.workbench.ui.task.task_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// behavior 1: only the current fragment is resumed
class TaskPagerAdapter(fragmentManager: FragmentManager, mTitleList: List<String>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles = mTitleList

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment.
        return TaskListFragment2().getInstance(titles[position])
    }

}
