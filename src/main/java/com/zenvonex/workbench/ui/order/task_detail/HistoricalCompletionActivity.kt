/*
 * Shows a calendar of historical task completions. On each resume it asks the view model for
 * completions from a fixed start month up to the current month. Each result the view model
 * publishes goes to the calendar view along with two marked dates. The year and zero-padded month
 * are captured once in initView and reused by both the request and the marks.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import app.calendar.DaySelectListener
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.calendar.entity.DateBean
import com.zenvonex.libcommon.util.calendar.entity.DateItem
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.R
import kotlinx.android.synthetic.main.activity_historical_completion.*

class HistoricalCompletionActivity :
    BaseActivity<HistoricalCompletionViewModel, ViewDataBinding>(), DaySelectListener {

    private var year = 0
    private var month = ""

    private var dateItems: ArrayList<DateItem>? = null

    private var roleType = 1
    override fun layoutId() = R.layout.activity_historical_completion

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.historical_completion_title), true)
        year = DateTimeUtil.getYear()

        DateTimeUtil.getMonth().let {
            // Pads single-digit months with a leading zero, so 3 becomes "03" and 11 stays "11".
            month = if (it < 10) {
                0.toString() + "" + it
            } else {
                it.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //刷新页面
        roleType = intent.getIntExtra("roleCalendarType", -1)
        Log.e("okhttp", "历史任务type:: $roleType")
        val taskNo = intent.getStringExtra("taskNo")
        // Runs on every resume, so returning to the screen fetches again; the end value is the
        // month captured in initView and the start value is fixed.
        viewModel.getHistoricalCompletionBean(
            this,
            "$year-$month",
            "2021-01",
            roleType,
            taskNo
        )
    }

    override fun initData() {
        observe(this, viewModel.getHistoricalCompletionBean()) {

            // A fresh list per emission keeps marks from earlier results from piling up; it holds
            // the fixed first day and today's date, both zero-padded like the month.
            dateItems = ArrayList()

            val day = DateTimeUtil.getDay()
            val dayStr = if (day < 10) {
                0.toString() + "" + day
            } else {
                day.toString()
            }
            val historyList = DateItem()
            historyList.date = "2021-01-01"
            this.dateItems?.add(historyList)

            DateItem().let {
                it.date = "$year-$month-$dayStr"
                this.dateItems?.add(it)
            }


            cvHistoricalCompletion.setCalendarDataAndListener(
                roleType,
                null,
                dateItems,
                "这字段暂时用不到",
                it,
                this,
                resources.getColor(R.color.common_white)
            )
        }
    }

    override fun onDaySelect(bean: DateBean?) {

    }

    override fun setListener() {
    }
}
