/*
 * Supplies one page per tag. FragmentPagerAdapter calls getItem only when it has no fragment for a
 * position, and each call builds a new FileListFragment from that tag's name and id.
 */
package com.zenvonex.cloudfile.ui.file

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvonex.cloudfile.data.entity.FileTagBean

class FileTagPagerAdapter(
    fragmentManager: FragmentManager,
    private val mTitleList: List<FileTagBean>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return mTitleList.size
    }

    override fun getItem(position: Int): Fragment {
        return FileListFragment().getInstance(
            mTitleList[position].tagName.toString(),
            mTitleList[position].id
        )
    }
}
