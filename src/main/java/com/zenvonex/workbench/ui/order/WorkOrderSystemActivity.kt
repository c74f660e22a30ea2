/*
 * Shows two pages, a work-order list and a task list, in a pager, with a tab strip above it and a
 * toolbar action on the right that opens the matching creation screen. initView sets up the
 * toolbar and window, binds the right action for the work-order page, and then calls
 * setMagicIndicator. That method fills titles, builds the tab navigator and calls setUpViewPager,
 * which fills fragments in the same order, so tab i and page i always match. Tab clicks change the
 * page and rebind the toolbar action, while pager callbacks are forwarded back to the tab strip so
 * its underline and text sizes follow the page.
 */
package com.zenvonex.workbench.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.base.ui.fragment.IKToolbar
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.workbench.ui.order.new_order.NewJobActivity
import com.zenvonex.workbench.ui.task.NewTaskActivity
import com.zenvonex.workbench.ui.task.task_list.TaskListFragment

import color.util.DensityUtils as AppInfoUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class WorkOrderSystemActivity : BaseActivity<WorkOrderViewModel, ViewDataBinding>() {

    /**
     * Paired by index with titles: page 0 is WorkOrderFragment and page 1 is TaskListFragment.
     * Entries are appended, so each extra call to setUpViewPager adds more pages.
     */
    private var fragments = arrayListOf<Fragment>()
    private var titles = mutableListOf<String>()

    private fun setMagicIndicator(){
        // Inserts at fixed indices 0 and 1. Calling this method a second time would push the older
        // entries back and double the tab count.
        titles.add(0, getString(StringResources.work_order_title))
        titles.add(1, getString(StringResources.task_title))

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows titles, which holds 2 after the inserts above.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Overrides the selection callbacks to resize the text: 26 for the selected tab
                // and 14 for the others. The super calls keep the color transition between
                // normalColor and selectedColor.
                val simplePagerTitleView = object : ColorTransitionPagerTitleView(this@WorkOrderSystemActivity) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        textSize = 14f
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        textSize = 26f
                    }
                }
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.normalColor = resources.getColor(ColorResources.common_text_222222)
                simplePagerTitleView.selectedColor = resources.getColor(ColorResources.common_color_494644)
                // A click switches the pager to this index without animation and rebinds the
                // toolbar's right title. Unlike setToolbarRightTitle, it leaves the right title's
                // color and visibility as they are.
                simplePagerTitleView.setOnClickListener {
                    fun currentActivity(activity:WorkOrderSystemActivity, index:Int, simplePagerTitleView:SimplePagerTitleView, view:View){
                        activity.findViewById<SlideViewPager>(ViewIds.vpOrderSystem).setCurrentItem(index , false)  // 点击title时切换
                        val title = simplePagerTitleView.text
                        // The branch is chosen by comparing the tab text with the string
                        // resources. For example, clicking index 1 matches task_title, so the
                        // label becomes add_task and a click opens NewTaskActivity.
                        if (title == activity.getString(StringResources.work_order_title)){
                            activity.mToolbar?.setRightTitleText(activity.getString(StringResources.add_order))
                            activity.mToolbar?.setRightTitleClickListener { it ->
                                fun openNewJob(activity:WorkOrderSystemActivity, view:View){
                                    activity.startActivity(Intent(activity,NewJobActivity::class.java))
                                }
                                openNewJob(activity,it)
                            }
                        }else if (title == activity.getString(StringResources.task_title)){
                            activity.mToolbar?.setRightTitleText(activity.getString(StringResources.add_task))
                            activity.mToolbar?.setRightTitleClickListener { it ->
                                fun openNewTask(activity:WorkOrderSystemActivity, view:View){
                                    activity.startActivity(Intent(activity,NewTaskActivity::class.java))
                                }
                                openNewTask(activity,it)

                            }
                        }
                    }
                    currentActivity(this@WorkOrderSystemActivity,index,simplePagerTitleView,it) // 跳转
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // In exact mode the underline keeps the fixed lineWidth set below instead of
                // following the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // All sizes are given in dp and passed through dip2px before being set as pixel
                // floats.
                linePagerIndicator.roundRadius = AppInfoUtils.dip2px(this@WorkOrderSystemActivity, 1.0).toFloat()
                linePagerIndicator.lineWidth = AppInfoUtils.dip2px(this@WorkOrderSystemActivity, 15.0).toFloat()
                linePagerIndicator.lineHeight = AppInfoUtils.dip2px(this@WorkOrderSystemActivity, 3.0).toFloat()
                linePagerIndicator.yOffset = 0F
                linePagerIndicator.xOffset = AppInfoUtils.dip2px(this@WorkOrderSystemActivity, 16.0).toFloat()
                linePagerIndicator.setColors(ContextCompat.getColor(this@WorkOrderSystemActivity, ColorResources.common_color_ff8833))
                return linePagerIndicator
            }
        }
        // Adjust mode spreads the two titles across the strip's width.
        commonNavigator.isAdjustMode = true
        this.findViewById<MagicIndicator>(ViewIds.miOrderSystem).navigator = commonNavigator
        // Must come after titles is filled, because setUpViewPager reads titles.size for the
        // offscreen limit.
        setUpViewPager()
    }

    private fun setUpViewPager() {
        fragments.add(WorkOrderFragment())
        fragments.add(TaskListFragment())
        findViewById<SlideViewPager>(ViewIds.vpOrderSystem).apply {
            // setSlideEnabled(false) is applied so that page changes come from the tab clicks and
            // the setCurrentItem calls.
            this.setSlideEnabled(false)
            val adapter = WorkOrderFragmentPagerAdapter(supportFragmentManager, fragments)
            setAdapter(adapter)
            setCurrentItem(0, false)
            // With 2 titles the limit is 2, which keeps both fragments alive when switching, so
            // neither page is rebuilt.
            offscreenPageLimit = titles.size
            // Each callback is forwarded to the MagicIndicator so that it tracks the pager. The
            // indicator view is looked up again on every call.
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    this@WorkOrderSystemActivity.findViewById<MagicIndicator>(ViewIds.miOrderSystem).onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    this@WorkOrderSystemActivity.findViewById<MagicIndicator>(ViewIds.miOrderSystem).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // This drives the title views' onSelected and onDeselected, which is where the 14
                // and 26 text sizes take effect.
                override fun onPageSelected(position: Int) {
                    this@WorkOrderSystemActivity.findViewById<MagicIndicator>(ViewIds.miOrderSystem).onPageSelected(position)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val workOrderSystem = getString(StringResources.work_order_system_title)
        setToolBar(workOrderSystem, true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // setSoftInputMode replaces the whole value, so this call decides the final mode: the
        // keyboard stays hidden and the window pans.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Removes the window background drawable, leaving the layout to paint the screen.
        window.setBackgroundDrawable(null)
        val workOrderTitle = getString(StringResources.work_order_title)
        // Passing false takes the branch that sets the color, the add_order label and the
        // NewJobActivity click. This matches page 0, which is shown first.
        setToolbarRightTitle(false,workOrderTitle)
        setMagicIndicator()
    }

    override fun initData() {
    }

    override fun setListener() {
    }

    /**
     * The layout returned here must contain the views with ids vpOrderSystem and miOrderSystem,
     * which the other methods look up with findViewById.
     */
    override fun layoutId(): Int {
        return LayoutRes.activity_work_order_system
    }

    // 设置订单或任务 headerTitle-navigation
    fun setToolbarRightTitle(isVisibleRightTitle: Boolean,title:String){
        // These local helpers take the activity as a parameter, and the listeners below pass this
        // activity to them.
        fun goToNewJob(activity:WorkOrderSystemActivity, view:View){ // 新建订单
            activity.startActivity(Intent(activity,NewJobActivity::class.java)) // 跳转到新建订单页面
        }
        fun goToNewTask(activity:WorkOrderSystemActivity, view:View){ // 新建任务
            activity.startActivity(Intent(activity,NewTaskActivity::class.java)) }
        // If there is no toolbar, the method does nothing.
        if (mToolbar != null) {
            // With true, the right title is only made visible, and its text and listener keep
            // whatever was set before.
            if (isVisibleRightTitle) mToolbar?.setRightTitleVisible(true)
            else {
                // The color is set only on this path. Tab clicks change the text and listener but
                // never reset the color.
                mToolbar?.setRightTitleColor(ColorResources.common_color_2a2827)
                // A title that matches neither string gets only the color change, and its text and
                // listener stay as they were.
                if (title == getString(StringResources.work_order_title)){
                    mToolbar?.setRightTitleText(getString(StringResources.add_order))
                    mToolbar?.setRightTitleClickListener {
                        // 创建新的
                        goToNewJob(this,it)
                    }
                }else if (title == getString(StringResources.task_title)){ // 任务单
                    mToolbar?.setRightTitleText(getString(StringResources.add_task))
                    mToolbar?.setRightTitleClickListener { goToNewTask(this,it)  }
                }
            }
        }

    }
}
