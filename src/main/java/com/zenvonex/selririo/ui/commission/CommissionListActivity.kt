/*
 * Shows a paged list of commission records grouped under year headers, filtered by a start month
 * and an end month that the user picks. initView sets the default months, wires the refresh and
 * load-more layout, and observes the view model's LiveData. initData then asks for the first page.
 * Each request reads the two month fields, turns their year.month text into a year-month-01
 * 00:00:00 string, and sends it with pageNo and pageSize. Results come back through the observer
 * into onDataLoaded, which fills the shared sections list and moves pageNo forward. Choosing a new
 * month or pulling to refresh sets pageNo back to 1 before reloading.
 */
package com.zenvonex.selririo.ui.commission

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import toast.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.selririo.data.entity.CommisionSection
import com.zenvonex.selririo.data.entity.CommissionListBean

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

import selririo.R

import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * 销售单->提成
 */
@Route(path = "/selriRio/CommissionListActivity")
class CommissionListActivity : BaseRefreshMoreActivity<CommissionListViewModel, ViewDataBinding>() {
    /**
     * Holds the picker that showDatePicker built, so the custom finish and cancel views and the
     * selection callback can reach it. It is replaced each time the picker opens.
     */
    private var pickerView: TimePickerView? = null
    /**
     * Next page to request. Refresh and a new month set it back to 1, and onDataLoaded advances it
     * after showing a page.
     */
    private var pageNo = 1
    private var pageSize = 10
    /**
     * Stops onLoadMore from sending a second request until the observer clears the flag on the
     * next result.
     */
    private var loadingMore = false
    /**
     * Added after the dots are turned into dashes, so each request date names the first day of the
     * month at midnight.
     */
    private var timeSuffix = "-01 00:00:00"
    /**
     * Added to year.month text to make a dotted day-level date. It also supplies the January
     * default for the start field.
     */
    private var dateSuffix = ".01"
    /**
     * Flat list of header rows and item rows, shared by buildSections and the adapter. Only page 1
     * clears it.
     */
    private val sections = ArrayList<CommisionSection>()
    private val adapter: CommissionAdapter by lazy {
        CommissionAdapter(
            R.layout.item_commission_list,
            R.layout.item_commision_list_header,
            ArrayList()
        )
    }

    override fun layoutId(): Int = R.layout.activity_commission_list

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.commission_list_title), true)
        setDefaultDates()
        bindSwipeRecycler(findViewById(R.id.smartRefresh), findViewById(R.id.comRv), adapter)
        val rv = findViewById<RecyclerView>(R.id.comRv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Each value the view model posts clears the load-more guard before its records, page
        // count and total go to onDataLoaded.
        observe(this, viewModel.commissionListBean) {
            loadingMore = false
            onDataLoaded(it.records, it.pages, it.total)
        }
    }

    override fun initData() {
        super.initData()
        // Requests the first page using the default months that initView already put into the two
        // fields.
        loadSalesList()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tvStartTime).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEndTime).setOnClickListener(this)
    }


    /**
     * Item taps are ignored. The long-press handler returns false, so long presses are not
     * consumed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean = false

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvStartTime -> showDatePicker(findViewById(R.id.tvStartTime), isStartTime = true)
            R.id.tvEndTime -> showDatePicker(findViewById(R.id.tvEndTime), isStartTime = false)
        }
    }

    /**
     * The footer animation ends at once. If a page is still loading, the guard drops this call;
     * otherwise the current pageNo is requested.
     */
    override fun onLoadMore() {
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
            .finishLoadMore()
        if (loadingMore) return
        loadingMore = true
        loadSalesList()
    }

    /**
     * Both bounds use the same suffix, so the end month also names its first day rather than its
     * last.
     */
    private fun loadSalesList() {
        viewModel.getSalesList(
            findViewById<TextView>(R.id.tvStartTime).text.toString().replace(".", "-") + timeSuffix,
            findViewById<TextView>(R.id.tvEndTime).text.toString()
                .replace(".", "-") + timeSuffix,
            pageNo, pageSize
        )
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showDatePicker(tvTime: TextView, isStartTime: Boolean) {
        val date = Date(System.currentTimeMillis())
        // Today's year, month and day are read as text through the utility's formats, then parsed
        // through Double to Int. The month is shifted down by one at endDate because Calendar
        // counts months from 0.
        val year = SimpleDateFormat(DateTimeUtil.DATE_Y_FORMAT_SPACE).format(date).toDouble().toInt()
        val month = SimpleDateFormat(DateTimeUtil.DATE_M_FORMAT_SPACE).format(date).toDouble().toInt()
        val day = SimpleDateFormat(DateTimeUtil.DATE_D_FORMAT_SPACE).format(date).toDouble().toInt()

        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(year, month - 1, day)
        val timeStr = tvTime.text.toString()
        // The text before the first dot becomes the year and the text after the last dot becomes
        // the month. The field must hold year.month, or toInt throws.
        val selectedYear = timeStr.substringBefore(".").trim().toInt()
        val selectedMonth = timeStr.substringAfterLast(".").trim().toInt()
        selectedDate.set(selectedYear, selectedMonth - 1, 1)

        // Only the edited side comes from the picked time. The other side is the opposite field's
        // text plus .01, so both sides parse with the same dotted pattern.
        pickerView = TimePickerBuilder(this) { time, v ->
            val startTime: String
            val endTime: String
            if (isStartTime) {
                startTime = DateTimeUtil.dateToString(time, DateTimeUtil.DATE_YMD_FORMAT_DOT)
                endTime = findViewById<TextView>(R.id.tvEndTime).text.toString().plus(dateSuffix)
            } else {
                startTime = findViewById<TextView>(R.id.tvStartTime).text.toString().plus(dateSuffix)
                endTime = DateTimeUtil.dateToString(time, DateTimeUtil.DATE_YMD_FORMAT_DOT)
            }

            val start = LocalDate.parse(
                startTime,
                DateTimeFormatter.ofPattern(DateTimeUtil.DATE_YMD_FORMAT_DOT)
            )
            val end = LocalDate.parse(endTime, DateTimeFormatter.ofPattern(DateTimeUtil.DATE_YMD_FORMAT_DOT))
            // Equal months are accepted, and only a start strictly after the end is rejected. The
            // toast text depends on which field was being edited.
            if (start.isAfter(end)) {
                val msg =
                    if (isStartTime) getString(R.string.commission_start_exceed_end) else getString(R.string.commission_end_lower_start)
                ToastUtil.showCenter(msg)
                // Returning before dismiss keeps the picker open for another choice.
                return@TimePickerBuilder
            }
            pickerView?.dismiss()
            // The field goes back to year.month text, and pageNo resets to 1 so that onDataLoaded
            // replaces the list instead of adding to it.
            tvTime.text = DateTimeUtil.dateToString(time, DateTimeUtil.DATE_YM_FORMAT_DOT)
            pageNo = 1
            loadSalesList()
        }.setLayoutRes(R.layout.pickerview_custom_time) {
            val confirmTv = it.findViewById<TextView>(R.id.tvFinish)
            val cancelTv = it.findViewById<TextView>(R.id.tvCancel)
            confirmTv.setOnClickListener { onConfirmClick(this) }
            cancelTv.setOnClickListener { onCancelClick(this) }
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel(getString(R.string.year), getString(R.string.month), "", "", "", "")
            .isCenterLabel(false)
            .setDividerColor(getColor(R.color.common_color_e1e1e1))
            .setTextColorCenter(getColor(R.color.common_text_222222))
            .setTextColorOut(getColor(R.color.common_color_8E8E93))
            .setContentTextSize(18).setSubCalSize(16)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.8f)
            .setItemVisibleCount(6)
            .isAlphaGradient(true)
            .setRangDate(startDate, endDate)
            .setOutSideColor(0x7f000000)
            .setCancelColor(getColor(R.color.common_color_2a2827))
            .setSubmitColor(getColor(R.color.common_color_007AFF))
            .setTitleBgColor(getColor(R.color.common_white))
            .setDecorView(null)
            .build()

        // pickerView is assigned before show, so the finish and cancel handlers find this
        // instance.
        pickerView?.show()
    }

    /**
     * Reads the wheels and runs the selection callback, which decides for itself whether to
     * dismiss.
     */
    private fun onConfirmClick(activity: CommissionListActivity) {
        activity.pickerView?.returnData()
    }

    private fun onCancelClick(activity: CommissionListActivity) {
        activity.pickerView?.dismiss()
    }

    /**
     * The start defaults to January of the current year and the end to the current month, both as
     * year.month text.
     */
    private fun setDefaultDates() {
        val date = Date(System.currentTimeMillis())
        val startYear = SimpleDateFormat(DateTimeUtil.DATE_Y_FORMAT).format(date)
        val monthStr = SimpleDateFormat(DateTimeUtil.DATE_M_FORMAT).format(date)
        findViewById<TextView>(R.id.tvStartTime).text = startYear + dateSuffix
        findViewById<TextView>(R.id.tvEndTime).text = "$startYear.$monthStr"
    }

    /**
     * Picks one of three cases by pageNo. Page 1 shows the empty view or replaces the list. A
     * later page within pages adds to the list. Any page beyond that marks the footer as having no
     * more data. Example: with total 25 and pages 3, page 1 sets pageNo to 2, pages 2 and 3 add
     * rows and leave pageNo at 4, and the next load-more ends in the last branch.
     */
    private fun onDataLoaded(
        records: List<CommissionListBean.CommissionListSubBean>?,
        pages: Int,
        total: Int
    ) {
        when {
            pageNo == 1 -> {
                if (records.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    // Only this branch clears the shared list, so later pages add to the rows
                    // already there.
                    sections.clear()
                    buildSections(records)
                    adapter.setNewData(sections)
                    // When total is 10 or fewer, pageNo stays at 1.
                    if (total > 10) pageNo++
                }
            }

            // Later pages expect records to be non-null. An empty page closes loading with a
            // no-more-data footer instead of advancing pageNo.
            pageNo <= pages -> {
                buildSections(records!!)
                adapter.setNewData(sections)
                if (records.isEmpty()) {
                    findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
                        .finishLoadMoreWithNoMoreData()
                } else {
                    pageNo++
                }
            }

            else -> {
                // Past the last page, the footer shows its no-more-data state and stays right
                // after the content.
                findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
                    .setNoMoreData(true)
                findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
                    .setEnableFooterFollowWhenNoMoreData(true)
            }
        }
    }

    private fun showEmptyView() {
        // Inflated against the RecyclerView's parent for layout params but not attached. An empty
        // data set then makes the adapter show it.
        val emptyView = LayoutInflater.from(this)
            .inflate(
                R.layout.list_empty,
                findViewById<RecyclerView>(R.id.comRv).parent as ViewGroup,
                false
            )
        emptyView.findViewById<TextView>(R.id.tvEmptyMsg)
            .setText(getString(R.string.no_data_available))
        adapter.setEmptyView(emptyView)
        adapter.setNewData(ArrayList())
    }

    /**
     * Each record adds one header row from its year, then one row for each entry in
     * salesOrderListVOS. A record with no entries still adds its header.
     */
    private fun buildSections(records: List<CommissionListBean.CommissionListSubBean>) {
        for (i in records.indices) {
            sections.add(CommisionSection(true, records[i].year))
            if (records[i].salesOrderListVOS.isNotEmpty()) {
                for (j in records[i].salesOrderListVOS.indices) {
                    sections.add(CommisionSection(records[i].salesOrderListVOS[j]))
                }
            }
        }
    }

    /**
     * Pull-to-refresh ends the header animation at once, resets paging and the load-more guard,
     * and reloads page 1.
     */
    override fun onRefresh() {
        super.onRefresh()
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
            .finishRefresh()
        pageNo = 1
        loadingMore = false
        loadSalesList()
    }
}
