/*
 * Shows a user's files split by tag. When the view model delivers the tag list, the code builds
 * three things from that list in the same order: a horizontal strip of text tabs, a ViewPager with
 * one page per tag, and a three-column grid of the same tags in a fold-out panel. Because the
 * order is shared, one index picks out a tab, a page and a grid cell. Swiping is turned off, so
 * pages change only through tab taps, grid taps or the all-files header. The page listener sends
 * each change to updateTabSelection, and onClick handles the header, the more button, the shade
 * and the search box.
 */
package com.zenvonex.cloudfile.ui.file

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import cloudfile.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.cloudfile.data.entity.FileTagBean
import com.zenvonex.cloudfile.ui.filesearch.FileSearchActivity
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ScreenUtils
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.MaxHeightRecyclerView
import com.zenvonex.libcommon.widget.MyHorizontalScrollView
import com.zenvonex.libcommon.widget.SlideViewPager

@Route(path = "/cloudFile/FileListActivity")
class FileListActivity : BaseActivity<FileViewModel, ViewDataBinding>() {
    /**
     * Last tag list received from the view model; onClick indexes it by the current page to pick
     * the tag id passed to search.
     */
    var mTagList: List<FileTagBean>? = null
    /**
     * Only read in addTab and never changed, so the tab at index 0 is the one built with its
     * underline showing.
     */
    private var selectedTabIndex = 0
    /**
     * Holds the wrappers in the order addTab creates them; showTags replaces it with a fresh list
     * before adding tabs, since addTab appends with a non-null assertion.
     */
    private var tabLayouts: MutableList<LinearLayout>? = null
    private var tagAdapter: FileTagAdapter? = null
    /**
     * Tracks whether the fold-out tag grid and its shade are open, so the more button can toggle
     * them and closing from elsewhere keeps the flag in step.
     */
    private var tagListExpanded = false

    /**
     * Screen width in pixels, set in initView, used to centre the chosen tab in the strip.
     */
    private var screenWidth = 0

    /**
     * Builds one tab as a vertical wrapper holding the tag name at child 0 and an underline at
     * child 1; updateTabSelection relies on that child order when it casts them back.
     */
    @SuppressLint("WrongConstant")
    private fun addTab(position: Int, mDataList: List<FileTagBean>) {
        val textView = TextView(this)
        textView.text = mDataList[position].tagName
        textView.textSize = 14f
        // Gives each tab label its own view id offset by position, e.g. position 2 gets 1002.
        textView.id = 1000 + position

        val wrapperLayout = LinearLayout(this)
        wrapperLayout.gravity = Gravity.CENTER_HORIZONTAL
        wrapperLayout.addView(textView)
        wrapperLayout.orientation = LinearLayout.VERTICAL


        val bottomLine = TextView(this)
        val paramsLine = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        paramsLine.setMargins(0, 16, 0, 0)
        bottomLine.height = ScreenUtils.dp2px(this, 3f)
        bottomLine.width = ScreenUtils.dp2px(this, 15f)
        bottomLine.setBackgroundResource(R.drawable.bg_soff8833_c2)
        bottomLine.layoutParams = paramsLine
        // The underline starts hidden, so its space is kept and tabs do not shift when it shows.
        bottomLine.visibility = View.INVISIBLE

        if (selectedTabIndex == position) {
            wrapperLayout.isSelected = true
            bottomLine.visibility = View.VISIBLE
        }
        wrapperLayout.addView(bottomLine)

        // Finds the tapped wrapper's index by comparing it with each child of the strip; this
        // works because tabs are appended in list order, so child i is tag i.
        wrapperLayout.setOnClickListener { v ->
            for (i in mDataList.indices) {
                val view = findViewById<LinearLayout>(R.id.llFileScrollTab)
                    .getChildAt(i) as LinearLayout
                if (view == v) {
                    // The page switch is not animated; the page listener then runs
                    // updateTabSelection, which sets the final colours and underlines for every
                    // tab.
                    findViewById<SlideViewPager>(R.id.fileViewPager).setCurrentItem(i, false)
                    textView.setTextColor(resources.getColor(R.color.common_color_FF8833))
                }
            }

        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(20, 0, 20, 0)
        findViewById<LinearLayout>(R.id.llFileScrollTab).addView(wrapperLayout, layoutParams)
        // Asserts tabLayouts was created first, which showTags does before calling this.
        tabLayouts!!.add(wrapperLayout)
    }

    /**
     * Marks the tab at position as chosen: it scrolls the strip so that tab's centre lines up with
     * the screen centre, turns that tab orange with its underline, and resets all others. Example:
     * left 400, width 100 and a screen width of 1080 give 400 + 50 - 540 = -90 as the scroll
     * target.
     */
    private fun updateTabSelection(position: Int) {
        val child = findViewById<LinearLayout>(R.id.llFileScrollTab).getChildAt(position)
        val scrollX = child.left + child.width / 2 - screenWidth / 2
        findViewById<MyHorizontalScrollView>(R.id.svFileTab).smoothScrollTo(scrollX, 0)


        val childCount: Int =
            findViewById<LinearLayout>(R.id.llFileScrollTab).childCount
        for (i in 0 until childCount) {
            val view = findViewById<LinearLayout>(R.id.llFileScrollTab)
                .getChildAt(i)
            val wrapperLayout = view as LinearLayout
            if (i == position) {
                val tv = wrapperLayout.getChildAt(0) as TextView
                tv.setTextColor(resources.getColor(R.color.common_color_FF8833))
                val bottomLine = wrapperLayout.getChildAt(1) as TextView
                bottomLine.visibility = View.VISIBLE
                // Keeps the grid highlight on the same index, which matches because the grid was
                // filled from the same list in the same order.
                tagAdapter!!.setClickTemp(i)
                tagAdapter!!.notifyDataSetChanged()
                // The all-files header mirrors the state of tab 0, so it is lit or dimmed along
                // with the first tab.
                if (i == 0) {
                    findViewById<TextView>(R.id.tvFileAll).setTextColor(resources.getColor(R.color.common_color_FF8833))
                    findViewById<TextView>(R.id.tvFileAllBottomLine).visibility = View.VISIBLE
                }
            } else {
                val tv = wrapperLayout.getChildAt(0) as TextView
                tv.setTextColor(resources.getColor(R.color.common_color_2a2827))
                val bottomLine = wrapperLayout.getChildAt(1) as TextView
                bottomLine.visibility = View.INVISIBLE

                if (i == 0) {
                    findViewById<TextView>(R.id.tvFileAll).setTextColor(resources.getColor(R.color.common_color_2a2827))
                    findViewById<TextView>(R.id.tvFileAllBottomLine).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Attaches one page per tag and starts on page 0; every later page change funnels into
     * updateTabSelection.
     */
    private fun setupViewPager(mDataList: List<FileTagBean>) {
        //viewPager设置Fragment
        findViewById<SlideViewPager>(R.id.fileViewPager).setSlideEnabled(false)
        val adapter = FileTagPagerAdapter(supportFragmentManager, mDataList)
        findViewById<SlideViewPager>(R.id.fileViewPager).adapter = adapter
        findViewById<SlideViewPager>(R.id.fileViewPager).setCurrentItem(0, false)

        // Setting the limit to the tag count lets the pager keep every page alive rather than
        // recreating pages while moving between far-apart tabs.
        findViewById<SlideViewPager>(R.id.fileViewPager).offscreenPageLimit = mDataList.size
        findViewById<SlideViewPager>(R.id.fileViewPager).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on each scroll callback rather than only on page selection, so the tab
                // state follows programmatic jumps made with setCurrentItem.
                updateTabSelection(position)
            }
        })
    }

    /**
     * Builds all tag views from one list; the order matters, because tabLayouts must exist before
     * addTab and the tabs before the pager listener can touch them.
     */
    private fun showTags(tags: List<FileTagBean>) {
        // With exactly one tag, a plain label replaces the tab strip.
        if (tags.size==1){
            findViewById<TextView>(R.id.tvTabAllFile).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.llFileTab).visibility=View.GONE
        }else{
            findViewById<LinearLayout>(R.id.llFileTab).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tvTabAllFile).visibility=View.GONE
        }
        // The more button appears only above five tags, e.g. six tags show it and five hide it.
        if (tags.size > 5) {
            findViewById<LinearLayout>(R.id.llFileMore).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llFileMore).visibility = View.GONE
        }
        tabLayouts = ArrayList<LinearLayout>()
        for (i in tags.indices) {
            addTab(i, tags)
        }
        setupViewPager(tags)

        // On any scroll of the strip, reveals the all-files header, gives it focus, and resets its
        // text and margins; this repeats on every scroll event.
        findViewById<MyHorizontalScrollView>(R.id.svFileTab).setScrollViewListener { scrollView, x, y, oldx, oldy ->
            findViewById<LinearLayout>(R.id.llFileAll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llFileAll).isFocusable = true
            findViewById<LinearLayout>(R.id.llFileAll).requestFocus()

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(20, 0, 20,16)
            findViewById<TextView>(R.id.tvFileAll).text = getString(R.string.all_file)
            findViewById<TextView>(R.id.tvFileAll).layoutParams = params
        }
        // An empty tag list skips the initial scroll.
        if (tabLayouts!!.isNotEmpty()) findViewById<MyHorizontalScrollView>(R.id.svFileTab).scrollTo(
            tabLayouts!![0].width,
            0
        )

        // The activity itself is the click listener, so these taps go through onClick.
        findViewById<LinearLayout>(R.id.llFileAll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llFileMore).setOnClickListener(this)
        findViewById<View>(R.id.shadeView).setOnClickListener(this)

        tagAdapter = FileTagAdapter()
        findViewById<MaxHeightRecyclerView>(R.id.rvFileTag).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<MaxHeightRecyclerView>(R.id.rvFileTag).adapter = tagAdapter
        // Highlights the first grid cell before the data is set, to match the pager starting on
        // page 0.
        tagAdapter!!.setClickTemp(0)
        tagAdapter!!.setNewData(tags)
        tagAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FileTagBean
            // Finds the tapped tag's index in the list by name; if names repeat, the last match
            // wins, and with no match it stays 0.
            var itemIndex = 0
            for (i in tags.indices) {
                if (tags[i].tagName == item.tagName) {
                    itemIndex = i
                }
            }
            // Highlights by adapter position, while the tab and page use itemIndex; the two agree
            // when tag names are unique.
            tagAdapter!!.setClickTemp(position)
            tagAdapter!!.notifyDataSetChanged()
            updateTabSelection(itemIndex)
            findViewById<SlideViewPager>(R.id.fileViewPager).setCurrentItem(itemIndex, false)
            findViewById<View>(R.id.shadeView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlFileSpreadTag).visibility = View.GONE
            // Picking a tag also closes the panel and shade and clears the expanded flag.
            tagListExpanded = false
        }

    }


    override fun layoutId() = R.layout.activity_file_list

    /**
     * Records the screen width, asks the view model for the tags, and builds the views each time
     * the tag observer fires; the search box only gets its click handler once tags have arrived.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.file_title), true)
        screenWidth = resources.displayMetrics.widthPixels
        viewModel.getUserAllTag()
        observe(viewModel.fileTagBean) {
            mTagList = it
            showTags(it)
            findViewById<LinearLayout>(R.id.llFileSearch).setOnClickListener(this)
        }
    }

    override fun initData() {
    }

    override fun setListener() {
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.llFileSearch) {
            val intent = Intent(this, FileSearchActivity::class.java)
            // Adds the current page's tag id under "tagIdFile" only when a tag list is present and
            // not empty; otherwise search starts with no tag.
            if (mTagList != null && mTagList!!.isNotEmpty()) {
                intent.putExtra(
                    "tagIdFile",
                    mTagList!![findViewById<SlideViewPager>(R.id.fileViewPager).currentItem].id
                )
            }
            startActivity(intent)
        } else if (v.id == R.id.llFileAll) {
            // The all-files header jumps to page 0 without animation.
            findViewById<SlideViewPager>(R.id.fileViewPager).setCurrentItem(0, false)
        } else if (v.id == R.id.llFileMore) {
            // Toggles the grid panel and shade together, flipping tagListExpanded to match.
            if (tagListExpanded) {
                findViewById<RelativeLayout>(R.id.rlFileSpreadTag).visibility = View.GONE
                findViewById<View>(R.id.shadeView).visibility = View.GONE
                tagListExpanded = false
            } else {
                findViewById<RelativeLayout>(R.id.rlFileSpreadTag).visibility = View.VISIBLE
                findViewById<View>(R.id.shadeView).visibility = View.VISIBLE
                tagListExpanded = true
            }
        } else if (v.id == R.id.shadeView) {
            findViewById<RelativeLayout>(R.id.rlFileSpreadTag).visibility = View.GONE
            findViewById<View>(R.id.shadeView).visibility = View.GONE
            tagListExpanded = false
        }
    }


}
