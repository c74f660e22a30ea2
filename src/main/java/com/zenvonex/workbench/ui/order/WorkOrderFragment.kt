/*
 * Hosts the work-order screen: a five-tab ViewPager of order lists with a MagicIndicator title
 * strip, plus a slide-out filter panel behind a shade view. The view model's orderFilterListBean
 * fills four ScreenOrderAdapter option lists. Text fields and a bottom calendar dialog supply the
 * names and the date range. Confirming posts an OrderQuery on EventBus, tagged with the current
 * tab's title. Changing tabs clears every filter, and a PageTypeBean event with type 1 jumps to
 * the second tab.
 */
package com.zenvonex.workbench.ui.order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.OrderScreenBean
import com.othershe.calendarview.utils.CalendarUtil
import com.othershe.calendarview.weiget.CalendarView
import kotlinx.android.synthetic.main.fragment_work_order.*
import message.OrderQuery
import message.PageTypeBean
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * @description: 工单二级fg
 */
class WorkOrderFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * The four option adapters are created in initView and dereferenced with !! in bindFilterData
     * and submitFilter, so both of those need initView to have run first.
     */
    private var orderTypeAdapter: ScreenOrderAdapter? = null
    private var orderStatusAdapter: ScreenOrderAdapter? = null
    private var priorityAdapter: ScreenOrderAdapter? = null
    private var evaluateAdapter: ScreenOrderAdapter? = null

    /**
     * Reassigned every time showDatePicker builds a dialog, so the month arrows and listeners
     * always act on the calendar of the most recently opened picker.
     */
    private lateinit var calendarView: CalendarView
    /**
     * setupTabs fills this with five titles, and each index is also the page position used by the
     * navigator, the pager adapter and titleTag.
     */
    private val tabTitles: MutableList<String> = ArrayList()

    private var screenSelectListener: OnScreenSelectListener? = null
    /**
     * The title of the selected tab, sent as the last field of every OrderQuery; onPageSelected
     * overwrites it.
     */
    var titleTag = "全部工单"

    override fun layoutId(): Int {
        return R.layout.fragment_work_order
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setOnScreenSelectListener(listener: OnScreenSelectListener?) {
        screenSelectListener = listener
    }

    interface OnScreenSelectListener {
        fun onSelectIdListener(
            typeIdList: ArrayList<Int>, statusIdList: ArrayList<Int>,
            priorityIdList: ArrayList<Int>, orderEvaluateStates: ArrayList<Int>?,
            beginTime: String, endTime: String, createUser: String, handler: String,
            transferUser: String
        )
    }


    /**
     * 重置fg的过滤条件
     */
    private fun resetFilters() {
        // Emptying both date fields here also makes the next submitFilter skip the range check and
        // send empty time strings.
        orderTypeAdapter?.setReSet()
        orderStatusAdapter?.setReSet()
        priorityAdapter?.setReSet()
        evaluateAdapter?.setReSet()
        edFounder.setText("")
        edExecutor.setText("")
        edTransferor.setText("")
        tvStartTime.text = ""
        tvEndTime.text = ""
    }


    @SuppressLint("SetTextI18n")
    private fun showDatePicker(context: Context, onClickListener: DialogHelper.DateClickListener) {
        val bottomView = View.inflate(context, R.layout.dialog_bottom_newtask_date_show, null)
        calendarView = bottomView.findViewById(R.id.calendar)
        val dialog_date = bottomView.findViewById<TextView>(R.id.tvDate)
        val tvFinish = bottomView.findViewById<TextView>(R.id.tvFinish)
        val tvCancle = bottomView.findViewById<TextView>(R.id.tvCancel)
        val ivLastMonth = bottomView.findViewById<ImageView>(R.id.ivLastMonth)
        val ivNextMonth = bottomView.findViewById<ImageView>(R.id.ivNextMonth)
        // The current date arrives as year, month and day parts turned into ints, so result has no
        // zero padding; for example, month 3 and day 5 end the string in ".3.5".
        val date = CalendarUtil.getCurrentDate()
        val thisYear = date[0].toInt()
        val thisMonth = date[1].toInt()
        val thisDay = date[2].toInt()
        // Starts as today, so pressing Finish without picking a day still delivers today's date.
        var result = "$thisYear.$thisMonth.$thisDay"
        // The selectable range runs from the fixed start "2021.1" to December fifty years after
        // the current year. The calendar opens on the current month with today preselected, and
        // init applies the chained settings.
        calendarView.setStartEndDate(
            "2021.1",
            (thisYear + 50).toString() + ".12"
        )
            .setInitDate("$thisYear.$thisMonth")
            .setSingleDate("$thisYear.$thisMonth.$thisDay")
            .init()
        // The header reads year, localized year suffix, month, localized month suffix; the
        // pager-change listener below keeps it in step when the user pages months.
        dialog_date.text =
            thisYear.toString() + getString(R.string.year) + thisMonth.toString() + getString(R.string.month)
        val dialog = AlertDialog.Builder(context).create()
        dialog.setView(bottomView)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(R.style.BottomDialogStyle)
        // The window attributes are read and written back only after show(); bottom gravity with
        // MATCH_PARENT width makes the dialog sit as a full-width bottom sheet.
        dialog.show()
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp
        // Reads result when clicked rather than when created, so it delivers the last day tapped,
        // or today if none was.
        val viewListener = View.OnClickListener {
            onClickListener.onDateClickListener(result)
            dialog.dismiss()
        }
        // Finish hands result to the caller and closes the dialog; Cancel only closes it.
        tvCancle.setOnClickListener { dialog.dismiss() }
        tvFinish.setOnClickListener(viewListener)
        ivLastMonth.setOnClickListener { calendarView.lastMonth() }
        ivNextMonth.setOnClickListener { calendarView.nextMonth() }
        calendarView.setOnPagerChangeListener { date ->
            dialog_date.text =
                date[0].toString() + getString(R.string.year) + date[1] + getString(R.string.month)
        }
        // Each tap on a day overwrites result in the same unpadded year.month.day form that
        // compareDates parses with "yyyy.M.d".
        calendarView.setOnSingleChooseListener { _, date -> result = date.solar[0].toString() + "." + date.solar[1] + "." + date.solar[2] }
    }


    /**
     * 切换侧边栏
     */
    private fun toggleScreenPanel() {
        // Panel and shade flip independently, so they stay paired only while they start in the
        // same state; submitFilter hides both together.
        rlNewsSpreadTag.visibility =
            if (rlNewsSpreadTag.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        shadeView.visibility =
            if (shadeView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


    /**
     * 通过接口数据绑定过滤条件
     */
    private fun bindFilterData(bean: OrderScreenBean) {
        tvOrder.setText(R.string.new_job_type)
        tvOrderStatus.setText(R.string.new_job_status)
        tvOrderEvaluate.setText(R.string.evaluate_status)
        tvOrderPriority.setText(R.string.new_job_order_priority)

        // Each list from the bean replaces its adapter's data; the !! throws if initView has not
        // yet created the adapters.
        priorityAdapter!!.setNewData(bean.orderPriorityList)
        orderTypeAdapter!!.setNewData(bean.orderTypeList)
        orderStatusAdapter!!.setNewData(bean.orderStateList)
        evaluateAdapter!!.setNewData(bean.orderEvaluateList)
    }


    /**
     * 基础设置tabs
     */
    private fun setupTabs() {
        // Titles go in at explicit positions 0 to 4 to match the pager pages; position 1 is the
        // page that onEventReceived switches to.
        val alls = getString(R.string.all_order)
        tabTitles.add(0, alls)
        val transfer = getString(R.string.wait_i_handle_order)
        tabTitles.add(1, transfer)
        val today = getString(R.string.i_start_order)
        tabTitles.add(2, today)
        val week = getString(R.string.i_join_order)
        tabTitles.add(3, week)
        val month = getString(R.string.i_history_order)
        tabTitles.add(4, month)

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.isFollowTouch = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth instead of the title's
                // width, offset 16dp horizontally with 1dp rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius =
                    UIUtil.dip2px(activity, 1.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(activity, 15.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(activity, 3.0).toFloat()
                indicator.yOffset = 0f
                indicator.xOffset = UIUtil.dip2px(activity, 16.0).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        activity!!,
                        com.zenvonex.workbench.R.color.common_color_ff8833
                    )
                )
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = tabTitles[index]
                clipPagerTitleView.setTextColor(resources.getColor(R.color.common_color_2a2827))
                clipPagerTitleView.clipColor = resources.getColor(R.color.common_color_FF8833)
                // ClipPagerTitleView takes its text size in pixels, hence the 14dp conversion.
                clipPagerTitleView.textSize =
                    UIUtil.dip2px(activity, 14.0).toFloat()
                // A tap jumps without animation; the pager's listener then moves the indicator and
                // updates titleTag.
                clipPagerTitleView.setOnClickListener {
                    vpWorkOrder.setCurrentItem(index, false)
                }
                return clipPagerTitleView
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }
        // With adjust mode off, titles keep their natural width and the strip can scroll instead
        // of splitting the width evenly.
        commonNavigator.isAdjustMode = false
        magicIndicatorOrder.navigator = commonNavigator
        setupViewPager()
    }


    /**
     * 设置ViewPager
     */
    private fun setupViewPager() {
        vpWorkOrder.setSlideEnabled(true)
        val adapter = WorkOrderTabPagerAdapter(
            childFragmentManager,
            tabTitles
        )
        vpWorkOrder.adapter = adapter
        vpWorkOrder.setCurrentItem(0, false)
        // A limit of 5 for five tabs exceeds the four neighbours any page can have, so no tab page
        // is torn down when the user switches.
        vpWorkOrder.offscreenPageLimit = tabTitles.size
        vpWorkOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Forwarding scroll offsets lets the indicator line track a swipe as it happens.
                magicIndicatorOrder.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicatorOrder.onPageSelected(position)
                // Filters are cleared on every tab change, so choices made on one tab are not
                // carried into the next tab's query.
                titleTag = tabTitles[position]
                resetFilters()
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicatorOrder.onPageScrollStateChanged(state)
            }
        })
    }


    /**
     * 确定按钮回调，参数过滤
     */
    private fun submitFilter() {
        val beginTime = tvStartTime.text.toString()
        val endTime = tvEndTime.text.toString()
        // The order check runs only when both dates are set, so a range with just one end passes
        // straight through.
        if (beginTime != "" && endTime != "") {
            val result = compareDates(tvStartTime.text.toString(), tvEndTime.text.toString())
            // A positive result means the start is later than the end; the same day on both sides
            // gives 0 and is allowed. Returning here keeps the panel open for correction.
            if (result > 0) {
                val tips_null = getString(R.string.earliest_time_cannot_latest_time)
                ToastUtil.showCenter(tips_null)
                return
            }
        }
        // Each date is widened to a whole day, start at 00:00:00 and end at 23:59:59, so picking
        // one day for both covers that full day; an empty field stays an empty string.
        EventBus.getDefault().post(
            OrderQuery(
                if (beginTime == "") "" else "$beginTime 00:00:00",
                if (endTime == "") "" else "$endTime 23:59:59",
                edFounder.text.toString(),
                edExecutor.text.toString(),
                edTransferor.text.toString(),
                priorityAdapter!!.getScreenId(),
                orderStatusAdapter!!.getScreenId(),
                orderTypeAdapter!!.getScreenId(),
                evaluateAdapter!!.getScreenId(),
                titleTag
            )
        )
        // Hides both views outright rather than toggling, so panel and shade end closed together
        // after a successful query.
        rlNewsSpreadTag.visibility = View.GONE
        shadeView.visibility = View.GONE
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this)
        setupTabs()
        // Each filter RecyclerView gets its own adapter, and the fields keep them for binding and
        // for reading selected ids.
        orderTypeAdapter = ScreenOrderAdapter()
        rvOrderType.adapter = orderTypeAdapter
        orderStatusAdapter = ScreenOrderAdapter()
        rvOrderStatus.adapter = orderStatusAdapter
        priorityAdapter = ScreenOrderAdapter()
        rvPriority.adapter = priorityAdapter
        evaluateAdapter = ScreenOrderAdapter()
        rvOrderEvaluate.adapter = evaluateAdapter
    }


    override fun initData() {
        //获取过滤条件
        viewModel.getOrderFilterList()
        // Each value emitted on orderFilterListBean rebinds all four option lists via
        // bindFilterData.
        observe(viewModel.orderFilterListBean) { bindFilterData(it) }
    }

    override fun setListener() {
        imgScreen.setOnClickListener(this)
        shadeView.setOnClickListener(this)
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        tvStartTime.setOnClickListener(this)
        tvEndTime.setOnClickListener(this)
        clearTime.setOnClickListener(this)
        nScrollView.setOnClickListener(this)
    }


    /**
     * When v is null, id is null and matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.imgScreen || id == R.id.shadeView) {
            toggleScreenPanel()
        } else if (id == R.id.tvStartTime) {
            // Start and end each open their own picker, whose callback writes the chosen date only
            // into the field that was tapped.
            showDatePicker(activity!!, object : DialogHelper.DateClickListener {
                override fun onDateClickListener(date: String) {
                    tvStartTime.text = date
                }
            })
        } else if (id == R.id.tvEndTime) {
            showDatePicker(activity!!, object : DialogHelper.DateClickListener {
                override fun onDateClickListener(date: String) {
                    tvEndTime.text = date
                }
            })
        } else if (id == R.id.tvReset) {
            resetFilters()
        } else if (id == R.id.tvSure) {
            submitFilter()
        } else if (id == R.id.clearTime) {
            // Clears only the date range; names and option selections stay as they are.
            tvStartTime.text = ""
            tvEndTime.text = ""
        }
    }

    /**
     * Compares the "year.month.day" dates picked in the calendar; submitFilter treats a positive
     * result as start after end and stops the query.
     */
    private fun compareDates(startDate: String, endDate: String): Int {
        // The pattern "yyyy.M.d" accepts both padded and unpadded parts, and Locale.US keeps
        // parsing independent of the device locale. Text that does not match makes parse throw
        // ParseException.
        val format = java.text.SimpleDateFormat("yyyy.M.d", java.util.Locale.US)
        // Date.compareTo gives negative, zero or positive, so a start at month 12 and an end at
        // month 3 of the same year yields a positive value.
        return format.parse(startDate)!!.compareTo(format.parse(endDate))
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * 收到工单事件，type为1时切换到第二个tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(orderEventBean: PageTypeBean) {
        // Type 1 moves to the second tab. If the page actually changes, onPageSelected then
        // updates titleTag and clears the filters.
        if (orderEventBean.type == 1) {
            vpWorkOrder.setCurrentItem(1, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
