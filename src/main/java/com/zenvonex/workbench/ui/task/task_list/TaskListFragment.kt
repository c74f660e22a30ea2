/*
 * Builds a four-tab task screen: a MagicIndicator tab strip above a swipeable SlideViewPager whose
 * pages come from TaskPagerAdapter. initView registers with the event bus and then runs
 * initMagicIndicator, which fills titles, builds the tab navigator and finally calls
 * initViewPager. The shared titles list supplies both the tab labels and the pager adapter, so a
 * tab index and a page index refer to the same task list. Tab clicks move the pager, a page-change
 * listener sends pager scrolling back to the indicator, and an event of type 1 jumps to the second
 * page.
 */
package com.zenvonex.workbench.ui.task.task_list

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.workbench.R
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.UIUtil as DensityUtils
import message.MessageTypeBean
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as IndicatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.ThreadMode

class TaskListFragment : BaseRefreshMoreFragment<WorkOrderViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_task
    }

    override fun setListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This registration lasts until onDestroy, so it outlives the fragment's view.
        EventBusUtil.register(this)
        initMagicIndicator()
    }

    override fun initData() {

    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Order sets page indexes: 0 all, 1 send, 2 execute, 3 copy; onEventReceived relies on index 1
     * being the send tab.
     */
    private val titles: MutableList<String> = mutableListOf()


    private fun initMagicIndicator() {
        // On an empty list, inserting at indexes 0 to 3 in turn gives the same result as
        // appending.
        titles.add(0, getString(R.string.all_task))
        titles.add(1, getString(R.string.send_task))
        titles.add(2, getString(R.string.execute_task))
        titles.add(3,getString(R.string.copy_task))
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : IndicatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below instead of the title's
                // width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // dip2px converts dp to pixels for the screen density, e.g. 15dp at density 3.0
                // becomes 45px.
                linePagerIndicator.roundRadius = DensityUtils.dip2px(activity, 1.0).toFloat()
                linePagerIndicator.lineWidth = DensityUtils.dip2px(activity, 15.0).toFloat()
                linePagerIndicator.lineHeight = DensityUtils.dip2px(activity, 3.0).toFloat()
                linePagerIndicator.yOffset = 0f
                linePagerIndicator.xOffset = DensityUtils.dip2px(activity, 16.0).toFloat()
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.common_color_ff8833
                    )
                )
                return linePagerIndicator
            }

            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                // ClipPagerTitleView paints this base color and overlays the clip color over the
                // selected part as the pager scrolls.
                simplePagerTitleView.setTextColor(resources.getColor(R.color.common_color_2a2827))
                simplePagerTitleView.setClipColor(resources.getColor(R.color.common_color_FF8833))
                simplePagerTitleView.textSize = DensityUtils.dip2px(activity, 14.0).toFloat()
                // The lambda captures this title's index, so each tab opens its own page.
                simplePagerTitleView.setOnClickListener{ selectPage(index) }
                return simplePagerTitleView
            }

            private fun selectPage(index: Int) {
                // false jumps without animation; the indicator still follows through the pager's
                // page-change listener.
                requireView().findViewById<SlideViewPager>(R.id.vpTask).setCurrentItem(index,false)
            }
        }
        // Adjust mode spreads the four titles evenly across the strip's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true)
        // The navigator is attached before initViewPager, so forwarded pager callbacks reach a
        // configured indicator.
        requireView().findViewById<MagicIndicator>(R.id.magicIndicatorTask).setNavigator(commonNavigator)
        // This must run after titles is filled, because the adapter and the page limit read it.
        initViewPager()
    }

    private fun initViewPager() {
        requireView().findViewById<SlideViewPager>(R.id.vpTask).setSlideEnabled(true)
        val fragmentAdapter = TaskPagerAdapter(
            childFragmentManager,
            titles
        )
        requireView().findViewById<SlideViewPager>(R.id.vpTask).setAdapter(fragmentAdapter)
        requireView().findViewById<SlideViewPager>(R.id.vpTask).setCurrentItem(0,false)
        // With four titles the limit is 4, which keeps every other page alive on either side and
        // avoids reloading on tab switches.
        requireView().findViewById<SlideViewPager>(R.id.vpTask).offscreenPageLimit = titles.size
        // Without this forwarding the indicator would not follow swipes or programmatic page
        // changes.
        requireView().findViewById<SlideViewPager>(R.id.vpTask).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicatorTask).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicatorTask).onPageScrolled(position,positionOffset,positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicatorTask).onPageSelected(position)
            }
        })
    }
    /**
     * Unregistering here rather than in onDestroyView means events can arrive while no view
     * exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * 处理eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(taskEventBean: MessageTypeBean) {

        // Only type 1 is handled; every other type is ignored.
        if (taskEventBean.type == 1){
            // The safe calls make this a no-op when the view has already been destroyed.
            view?.findViewById<SlideViewPager>(R.id.vpTask)?.setCurrentItem(1,false)
        }

    }
}
