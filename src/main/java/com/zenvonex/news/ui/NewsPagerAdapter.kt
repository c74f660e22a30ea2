/*
 * Supplies one notice-list fragment per tag, built with the tag's id and titled with its name.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so only that page
 * runs the list fragment's onResume reload.
 */
package com.zenvonex.news.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvonex.news.data.entity.NewsTagBean

/**
 * One NewsListFragment per news tag.
 */
class NewsPagerAdapter(fm: FragmentManager, private val tags: List<NewsTagBean>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = NewsListFragment.newInstance(tags[position].id)

    override fun getCount(): Int = tags.size

    override fun getPageTitle(position: Int): CharSequence? = tags[position].tagName
}
