/*
 * Shows a news screen: a horizontal strip of tag tabs built at runtime, a three-column grid of the
 * same tags in a panel that opens and closes, and a pager with one page per tag. initView starts
 * observing the view model's tag list, and onResume asks the view model to fetch tags on every
 * resume. The observer rebuilds the strip, the grid and the pager only on the first load or when
 * the list's JSON differs from the JSON saved in preferences. Page scrolls call highlightTab, and
 * taps on tabs or grid items move the pager, which keeps all three in step. Confirming the clear
 * dialog asks the view model to mark all items read, and the allRead observer then refreshes page
 * 0.
 */
package com.zenvonex.news.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.ScreenUtils
import com.zenvonex.libcommon.util.StatusBarUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.MaxHeightRecyclerView
import com.zenvonex.libcommon.widget.MyHorizontalScrollView
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.news.data.entity.NewsTagBean
import com.zenvonex.news.ui.search.NewsSearchActivity
import news.R

class NewsFragment : BaseFragment<NewsViewModel, ViewDataBinding>(), View.OnClickListener {
    /**
     * Tab layouts in the order addTab adds them. The list is recreated on each rebuild, and
     * setupTagList reads index 0, so a rebuild with an empty tag list throws there.
     */
    private var mTabLayouts: MutableList<LinearLayout>? = null
    private var screenWidth = 0
    /**
     * Only read, and it stays 0, so addTab marks only the tab at position 0 as selected with its
     * underline shown.
     */
    private var mClickTabPosition = 0
    private var newsTagAdapter: NewsTagAdapter? = null
    /**
     * Tracks whether the tag panel and its shade are showing; each path that shows or hides them
     * updates it.
     */
    private var showSpreadTag = false
    /**
     * Latest tag list, updated on every emission even when nothing is rebuilt. It is null before
     * the first emission, so a search tap does nothing until tags arrive.
     */
    private var mDataList: List<NewsTagBean>? = null
    /**
     * Set to 1 so the first emission after initView rebuilds even when the cached JSON matches;
     * reset to 0 after the rebuild.
     */
    private var isFirstTag = 0
    /**
     * A TextView from outside this fragment, given through setTextview and shown or hidden
     * together with the fragment's own "all read" button.
     */
    private var tvAllRead: TextView? = null
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setFragmentStatusBar(context as Activity, requireView().findViewById<RelativeLayout>(
                R.id.rlNewsTitle))
        // Full screen width in pixels, used by highlightTab to centre the selected tab.
        screenWidth = requireActivity().resources.displayMetrics.widthPixels
        //第一次进入要加载标签顺序
        isFirstTag = 1
        observeTagList()
    }

    /**
     * Routes taps by view id; the listeners are attached in setListener and setupTagList.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        //全部已读
        if (id == R.id.tvNewsAllRead) {
            showClearReadDialog()
        } else if (id == R.id.llSearch) {
            //搜索
            val tags = mDataList ?: return
            // The current page index is also the tag index, because the pager adapter is built
            // from the same list, so the search screen receives that tag's id.
            val searchIntent = Intent(activity, NewsSearchActivity::class.java)
            searchIntent.putExtra("tagIdSearch",
                    tags[requireView().findViewById<SlideViewPager>(R.id.newsViewPager).currentItem].id)
            requireActivity().startActivity(searchIntent)
        } else if (id == R.id.llNewsAll) {
            //点击全部新闻标签跳转至第一页(全部新闻)
            requireView().findViewById<SlideViewPager>(R.id.newsViewPager).setCurrentItem(0, false)
        } else if (id == R.id.llNewsMore) {
            //标签更多
            if (showSpreadTag) {
                requireView().findViewById<RelativeLayout>(R.id.rlNewsSpreadTag).visibility = View.GONE
                requireView().findViewById<View>(R.id.shadeView).visibility = View.GONE
                showSpreadTag = false
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlNewsSpreadTag).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.shadeView).visibility = View.VISIBLE
                showSpreadTag = true
            }
        } else if (id == R.id.shadeView) {
            // Tapping the shade closes the panel, the same as the second tap on the more button.
            requireView().findViewById<RelativeLayout>(R.id.rlNewsSpreadTag).visibility = View.GONE
            requireView().findViewById<View>(R.id.shadeView).visibility = View.GONE
            showSpreadTag = false
        }
    }

    //每次onresume自动刷新标签
    override fun onResume() {
        super.onResume()
        // Fetches tags on every resume; observeTagList decides whether the result needs a rebuild.
        viewModel.getUserAllTag()
    }

    //控制全部已读的显示
    fun setAllReadGoneOrVisible(isVisible: Boolean) {
        // Passing true hides both "all read" views, and passing false shows them.
        if (isVisible) {
            view?.findViewById<TextView>(R.id.tvNewsAllRead)?.visibility = View.GONE
            tvAllRead?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tvNewsAllRead)?.visibility = View.VISIBLE
            tvAllRead?.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        view?.findViewById<TextView>(R.id.tvNewsAllRead)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this)
    }

    //获取标签列表
    private fun observeTagList() {
        observe(this, viewModel.userAllTagBean) {
            mDataList = it
            // Previous list as saved JSON; comparing JSON strings treats the same tags in a
            // different order as a change.
            val tagCache = PreferenceHelper.getString(requireActivity(),
                    "staff_login", "newsTagList")
            val tagList = Gson().toJson(it)
            // With a single tag, a fixed "all news" label replaces the scrolling strip.
            if (it.size == 1) {
                requireView().findViewById<TextView>(R.id.tvTabAllNews).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNewsTab).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llNewsTab).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTabAllNews).visibility = View.GONE
            }
            //第一次进入或者缓存变了要重新加载
            if (isFirstTag == 1 || tagList != tagCache) {
                // Clearing old tabs first keeps child index i equal to tag index i, which the tab
                // click handler and highlightTab rely on.
                requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab).removeAllViews()
                mTabLayouts = ArrayList()
                for (i in it.indices) {
                    addTab(i, it)
                }
                //保存标签缓存(原json字符串)
                PreferenceHelper.putString(requireActivity(),
                        "staff_login", "newsTagList", Gson().toJson(it))
                // Runs after the tabs are added, because it reads the first entry of mTabLayouts.
                setupTagList(it)
                isFirstTag = 0
            }
        }
    }

    override fun initData() {
        //全部已读后刷新第一页列表
        observe(this, viewModel.allRead) {
            ((requireView().findViewById<SlideViewPager>(R.id.newsViewPager).adapter as FragmentStatePagerAdapter).instantiateItem(
                    requireView().findViewById<SlideViewPager>(R.id.newsViewPager),
                    0) as NewsListFragment).refreshUi()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_news
    }

    //添加标签
    @SuppressLint("WrongConstant")
    private fun addTab(position: Int, mDataList: List<NewsTagBean>) {
        val mTvName = TextView(activity)
        mTvName.text = mDataList[position].tagName
        mTvName.textSize = 14f
        // Views get ids offset by 1000, for example tag 2 gets id 1002.
        mTvName.id = position + 1000
        val mLlTab = LinearLayout(activity)
        mLlTab.gravity = Gravity.CENTER_HORIZONTAL
        mLlTab.addView(mTvName)
        mLlTab.orientation = LinearLayout.VERTICAL
        val viewBottom = TextView(activity)
        viewBottom.height = ScreenUtils.dp2px(requireActivity().applicationContext, 3f)
        viewBottom.width = ScreenUtils.dp2px(requireActivity().applicationContext, 15f)
        viewBottom.setBackgroundResource(R.drawable.bg_soff8833_c2)
        val mLayout = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Margins are raw pixels, not dp.
        mLayout.setMargins(0, 16, 0, 0)
        viewBottom.layoutParams = mLayout
        viewBottom.visibility = View.INVISIBLE
        if (mClickTabPosition == position) {
            mLlTab.isSelected = true
            viewBottom.visibility = View.VISIBLE
        }
        mLlTab.addView(viewBottom)
        // Finds the tapped tab's index by comparing each strip child with the tapped view, then
        // moves the pager there without animation and turns this tab's text orange.
        mLlTab.setOnClickListener { v: View ->
            for (i in mDataList.indices) {
                val mLlTabJ = requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab)
                        .getChildAt(i) as LinearLayout
                if (mLlTabJ == v) {
                    requireView().findViewById<SlideViewPager>(R.id.newsViewPager)
                            .setCurrentItem(i, false)
                    mTvName.setTextColor(resources.getColor(R.color.common_color_FF8833))
                }
            }
        }
        val mImgLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        mImgLayoutParams.setMargins(30, 0, 20, 0)
        requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab).addView(mLlTab, mImgLayoutParams)
        // mTabLayouts must already exist; observeTagList creates it before calling this method.
        mTabLayouts!!.add(mLlTab)
    }

    //弹出清空已读dialog
    private fun showClearReadDialog() {
        // Only the positive button marks everything read, passing an empty string to the view
        // model; cancelling does nothing.
        DialogHelper.instance!!.getDialog(requireActivity(),
                null,
                getString(R.string.is_sure_clear_read),
                null,
                null,
                getString(R.string.news_clear),
                R.color.common_color_007AFF,
                R.color.common_color_007AFF,
                false,
                true,
                object : DialogHelper.DialogClickListener {
                    override fun onDialogClick(dialog: DialogInterface, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.getAllRead("")
                        }
                    }
                },
                NewsDialogCancelListener())
    }

    //让选中标签居中
    private fun highlightTab(clickPosition: Int) {
        val view = view?.findViewById<LinearLayout>(R.id.llNewsScrollTab)?.getChildAt(clickPosition)
        // Scroll offset that puts the tab's centre at the screen's centre. For example, left 600,
        // width 100 and screen 1080 give 600 + 50 - 540 = 110.
        val location = view!!.left + view.width / 2 - screenWidth / 2
        requireView().findViewById<MyHorizontalScrollView>(R.id.svNewsTab).smoothScrollTo(location, 0)
        val tabCount = requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab).childCount
        // The selected tab gets orange text, a visible underline and the grid's selection; every
        // other tab gets dark text and a hidden underline. Index 0 also drives the separate "all
        // news" label and its line.
        for (i in 0 until tabCount) {
            val tab = requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab)
                    .getChildAt(i) as LinearLayout
            if (i == clickPosition) {
                (tab.getChildAt(0) as TextView).setTextColor(resources.getColor(R.color.common_color_FF8833))
                (tab.getChildAt(1) as TextView).visibility = View.VISIBLE
                newsTagAdapter!!.setClickTemp(i)
                newsTagAdapter!!.notifyDataSetChanged()
                if (i == 0) {
                    requireView().findViewById<TextView>(R.id.tvNewsAll).setTextColor(resources.getColor(R.color.common_color_FF8833))
                    requireView().findViewById<TextView>(R.id.tvNewsAllBottomLine).visibility = View.VISIBLE
                }
            } else {
                (tab.getChildAt(0) as TextView).setTextColor(resources.getColor(R.color.common_color_2a2827))
                (tab.getChildAt(1) as TextView).visibility = View.INVISIBLE
                if (i == 0) {
                    requireView().findViewById<TextView>(R.id.tvNewsAll).setTextColor(resources.getColor(R.color.common_color_2a2827))
                    requireView().findViewById<TextView>(R.id.tvNewsAllBottomLine).visibility = View.INVISIBLE
                }
            }
        }
    }

    //创建底部viewPage适配器
    private fun setupViewPager(mDataList: List<NewsTagBean>) {
        // Rebuilt on each tag change; the pager always starts at page 0.
        view?.findViewById<SlideViewPager>(R.id.newsViewPager)?.setSlideEnabled(false)
        val mNewsPagerAdapter = NewsPagerAdapter(childFragmentManager, mDataList)
        view?.findViewById<SlideViewPager>(R.id.newsViewPager)?.adapter = mNewsPagerAdapter
        view?.findViewById<SlideViewPager>(R.id.newsViewPager)?.setCurrentItem(0, false)
        // Keeps every page in memory once it is created, so switching tabs does not recreate the
        // list fragments.
        view?.findViewById<SlideViewPager>(R.id.newsViewPager)?.offscreenPageLimit = mDataList.size
        view?.findViewById<SlideViewPager>(R.id.newsViewPager)?.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageScrolled(position: Int, positionOffset: Float,
                                                positionOffsetPixels: Int) {
                        highlightTab(position)
                    }
                })
    }

    //配置标签列表
    private fun setupTagList(mDataList: List<NewsTagBean>) {
        // The more button appears only when there are more than 5 tags.
        if (mDataList.size > 5) {
            requireView().findViewById<LinearLayout>(R.id.llNewsMore).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llNewsMore).visibility = View.GONE
        }
        newsTagAdapter = NewsTagAdapter()
        requireView().findViewById<MaxHeightRecyclerView>(R.id.rvNewsTag).layoutManager = GridLayoutManager(
                activity,
                3)
        requireView().findViewById<MaxHeightRecyclerView>(R.id.rvNewsTag).adapter = newsTagAdapter
        // Grid selection starts at 0, matching the pager's reset to page 0.
        newsTagAdapter!!.setClickTemp(0)
        newsTagAdapter!!.setNewData(mDataList)
        newsTagAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>,
                                                  view: View,
                                                  position: Int ->
            val bean = adapter.getItem(position) as NewsTagBean
            // Maps the tapped grid item to a pager index by tag name. With duplicate names the
            // last match wins, and with no match the index stays 0.
            var clickPos = 0
            for (i in mDataList.indices) {
                if (mDataList[i].tagName == bean.tagName) {
                    clickPos = i
                }
            }
            // The grid highlights by its own adapter position, while the pager and strip use the
            // index matched by name.
            newsTagAdapter!!.setClickTemp(position)
            newsTagAdapter!!.notifyDataSetChanged()
            highlightTab(clickPos)
            // Also closes the panel, so choosing a tag returns straight to the chosen page.
            requireView().findViewById<SlideViewPager>(R.id.newsViewPager).setCurrentItem(clickPos, false)
            requireView().findViewById<View>(R.id.shadeView).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rlNewsSpreadTag).visibility = View.GONE
            showSpreadTag = false
        }
        setupViewPager(mDataList)
        // On any scroll of the strip, shows the fixed "all news" item, sets its text and gives it
        // margins of 20, 0, 20, 16 pixels.
        requireView().findViewById<MyHorizontalScrollView>(R.id.svNewsTab).setScrollViewListener { _, _, _, _, _ ->
            requireView().findViewById<LinearLayout>(R.id.llNewsAll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llNewsAll).isFocusable = true
            requireView().requestFocus()
            val mLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
            mLayoutParams.setMargins(20, 0, 20, 16)
            requireView().findViewById<TextView>(R.id.tvNewsAll).text = getString(R.string.all_news)
            requireView().findViewById<TextView>(R.id.tvNewsAll).layoutParams = mLayoutParams
        }
        // Scrolls the strip to x equal to the first tab's width, as measured when this line runs.
        requireView().findViewById<MyHorizontalScrollView>(R.id.svNewsTab).scrollTo(mTabLayouts!![0].width,
                0)
        view?.findViewById<LinearLayout>(R.id.llNewsAll)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.llNewsMore)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.shadeView)?.setOnClickListener(this)
    }

    //对话框取消时不做处理
    private class NewsDialogCancelListener : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stores the given view so setAllReadGoneOrVisible shows or hides it together with the
     * fragment's own "all read" button.
     */
    fun setTextview(homeTv: TextView) {
        tvAllRead = homeTv
    }
}
