/*
 * Hosts a two-page transfer flow for a work order. initView sets the toolbar, reads the
 * WorkOrderDetailBean from the intent, and then builds the tab strip, which in turn builds the
 * pager. Tab titles and fragments are paired by index, with forwarding at 0 and notes at 1, so
 * both lists must keep the same order. Title clicks move the SlideViewPager, and the pager's
 * change listener passes every page event back to the MagicIndicator, which keeps the two in step.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/*
* 转单流程 页面
* */
@Route(path = "/order/TransferJobActivity")
class TransferJobActivity :
    BaseActivity<NoViewModel, ViewDataBinding>() {
    // 流程
    lateinit var handleBean: WorkOrderDetailBean
    /**
     * Filled in setupViewPager and handed to the pager adapter; index 0 is TransferJobFragment2
     * and index 1 is TransferJobFragment.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * setupIndicator inserts titles at the fixed indices 0 and 1, so it must run only once per
     * activity instance.
     */
    private val tabTitles = mutableListOf<String>()
    override fun layoutId(): Int {
        return LayoutRes.activity_transfer_job
    }

    override fun initData() {
    }

    /**
     * handleBean is lateinit, so any read before readHandleBean runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.process_job_title), true)
        readHandleBean()

        setupIndicator()
    }

    override fun setListener() {
    }

    private fun readHandleBean() {
        // The launching intent must carry a WorkOrderDetailBean under this key; a missing extra or
        // a value of another type makes the cast throw.
        handleBean = intent.getSerializableExtra("paramet_order_details") as WorkOrderDetailBean
    }

    private fun setupIndicator() {
        // 设置ViewPager指示器
        tabTitles.add(0, getString(StringResources.forward_work_order_title))
        tabTitles.add(1, getString(StringResources.add_notes_work_order_title))

        // CommonNavigator asks its adapter for one title view per index and a single shared
        // indicator, and it sizes the strip from getCount, which is 2 here.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = if (tabTitles == null) 0 else tabTitles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // The title draws its text in the base color and repaints the part covered by
                // selection progress in clipColor.
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.run {
                    text = tabTitles[index]
                    setTextColor(this@TransferJobActivity.resources.getColor(ColorResources.common_color_2a2827))
                    clipColor = this@TransferJobActivity.resources.getColor(ColorResources.common_color_FF8833)
                    // dip2px converts 14 dp to pixels for the screen density, for example 42 px at
                    // 3x, and the title view takes its size in pixels.
                    textSize = UIUtil.dip2px(this@TransferJobActivity, 14.0).toFloat()
                    // Jumps straight to the tapped page without animation; the pager listener
                    // below then moves the indicator.
                    setOnClickListener {
                        this@TransferJobActivity.findViewById<SlideViewPager>(ViewIds.vpTransferJob)
                            .setCurrentItem(index, false)
                    }
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.run {
                    // MODE_EXACTLY draws a fixed 15 dp line under each title instead of matching
                    // the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = UIUtil.dip2px(
                        this@TransferJobActivity,
                        1.0
                    ).toFloat()
                    lineWidth = UIUtil.dip2px(
                        this@TransferJobActivity,
                        15.0
                    ).toFloat()
                    lineHeight = UIUtil.dip2px(
                        this@TransferJobActivity,
                        3.0
                    ).toFloat()
                    yOffset = 0f
                    xOffset = UIUtil.dip2px(
                        this@TransferJobActivity,
                        16.0
                    ).toFloat()
                    setColors(
                        ContextCompat.getColor(
                            this@TransferJobActivity,
                            ColorResources.common_color_ff8833
                        )
                    )
                }
                return linePagerIndicator
            }
        }

        // Adjust mode makes the titles share the strip's width evenly instead of scrolling.
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(ViewIds.miTransferJob).navigator = commonNavigator
        setupViewPager()


    }

    private fun setupViewPager() {
        fragments = ArrayList()

        fragments?.add(
            TransferJobFragment2()

        )
        fragments?.add(
            TransferJobFragment()
        )
        findViewById<SlideViewPager>(ViewIds.vpTransferJob).slideEnabled = false
        val transferJobPagerAdapter =
            TransferJobPagerAdapter(supportFragmentManager, fragments!!)
        findViewById<SlideViewPager>(ViewIds.vpTransferJob).adapter = transferJobPagerAdapter
        findViewById<SlideViewPager>(ViewIds.vpTransferJob).setCurrentItem(0, false)
        // With the limit equal to the tab count, which is 2, neither page is torn down while the
        // other is shown.
        findViewById<SlideViewPager>(ViewIds.vpTransferJob).offscreenPageLimit = tabTitles.size
        // The indicator is never attached to the pager directly, so these forwards are the only
        // way page changes reach it, whether they come from clicks or from code.
        findViewById<SlideViewPager>(ViewIds.vpTransferJob).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // 更改ViewPager的选中页码，也会触发该回调
                findViewById<MagicIndicator>(ViewIds.miTransferJob).onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 当手指轻微滑动的时候调用
                findViewById<MagicIndicator>(ViewIds.miTransferJob).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 状态有三个：0空闲，1拖动中，2滑向目标页中
                findViewById<MagicIndicator>(ViewIds.miTransferJob).onPageScrollStateChanged(state)
            }
        })
    }
}
