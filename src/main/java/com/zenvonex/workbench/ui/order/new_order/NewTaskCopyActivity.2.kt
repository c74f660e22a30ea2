package com.zenvonex.workbench.ui.order.new_order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.othershe.calendarview.utils.CalendarUtil as DateUtils2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.R
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.othershe.calendarview.weiget.CalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timepicker.LoadingDialog
import timepicker.TaskTimePickerBuilder

class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {

    companion object

    //日历控件
    private lateinit var calendarView: CalendarView

    //时间选择控件
    private lateinit var pvCustomTime: LoadingDialog

    //每周重复日期选择控件
    private lateinit var taskRepeatWeekOneDayDialog: OptionsPickerView<Any>

    private var dateMode: Int = 0
    private var repeatType: Int = 0
    private var endDay: Int = 0 //type 为 2 时选中的星期序号（从 1 开始）
    private var taskType: Int = 2

    /**
     * Monday comes first, so this order gives Sunday 7, unlike Calendar.DAY_OF_WEEK where Sunday
     * is 1.
     */
    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日") //周选择日期

    private var currentDate: String? = null//日历当前显示的年月

    private var dayOfWeekOption: Int = 0 //type 为 1 时选中的星期序号（从 1 开始）

    private var dailyRepeatText: String = ""
    private var endDate: String = ""
    private var executeDate: String = ""
    private var finishDate: String = ""

    /**
     * Values below 10 get a leading zero, e.g. 7 becomes "07". Values of 10 and above, such as
     * years, pass through as-is.
     */
    private fun padTwoDigits(date: Int): String {
        return if (date < 10) "0$date" else "$date"
    }

    /**
     * 当前时间，秒固定为 00
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDateTime(): String {
        var currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        L.e("888999  currentDate--->>>$currentDate")
        // The pattern "yyyy-MM-dd HH:mm:ss" is 19 characters, and its first 17 end with the minute
        // and its colon. Appending "00" zeroes the seconds, so "…12:34:56" becomes "…12:34:00".
        currentDate = currentDate.substring(0, 17) + "00"
        L.e("888999  currentDate--->>>$currentDate")
        return currentDate
    }

    /**
     * 日历弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showCalendarDialog(
        context: Context?, window: Window, isSubTask: Boolean,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        val contentView: View =
            View.inflate(context, R.layout.dialog_bottom_newtask_date_show, null)
        calendarView = contentView.findViewById(R.id.calendar)
        val tvDate = contentView.findViewById<TextView>(R.id.tvDate)
        val tvFinish = contentView.findViewById<TextView>(R.id.tvFinish)
        // taskType 1 ends at this dialog, and other types continue to the next step.
        if (taskType == 1) {
            tvFinish.text = "确认"
        } else {
            tvFinish.text = getString(R.string.task_next_step)
        }
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val ivLastMonth = contentView.findViewById<ImageView>(R.id.ivLastMonth)
        val ivNextMonth = contentView.findViewById<ImageView>(R.id.ivNextMonth)
        // Indices 0, 1 and 2 are used as year, month and day throughout. The month is passed
        // straight to the calendar's "year.month" strings without adding 1.
        val calendar = DateUtils2.getCurrentDate()
        Log.e("okhttp", "calendarView today::: ${calendar[0]}.${calendar[1]}.${calendar[2]}")
        val calendarView1 = Calendar.getInstance()
        var start_year = "${calendar[0]}"
        // Monthly or yearly repeats (repeatType 3 or 4) in dateMode 3 or 4 start one year back.
        // That widens the selectable range and the clamp floor used on tap.
        if (dateMode == 3 || dateMode == 4) {
            if (repeatType == 3 || repeatType == 4) {
                start_year = "${(calendar[0] - 1)}"
            }
        }
        // This is unpadded "year.month" so it matches the comparison in the single-choose
        // listener.
        currentDate = "${calendar[0]}.${calendar[1]}"
        val beforeDay = DateTimeUtil.getAfterDay(calendarView1)
        Log.e(
            "okhttp",
            "开始年::: $start_year.${calendar[1]}.${calendar[2]}"
        )
        Log.e(
            "okhttp",
            "beforeDay::: ${beforeDay[Calendar.YEAR]}.${beforeDay[Calendar.MONTH] + 1}" +
                    ".${beforeDay[Calendar.DATE]}"
        )

        var disableStartYear = start_year
        var month = calendar[1]
        var day = calendar[2]
        var year = calendar[0]
        //任务类型和模式都为 1 时，从下一天开始可选
        if (taskType == 1 && dateMode == 1) {
            year = beforeDay[Calendar.YEAR]
            disableStartYear = "${beforeDay[Calendar.YEAR]}"
            month = beforeDay[Calendar.MONTH] + 1
            day = beforeDay[Calendar.DATE]
        }
        calendarView.setStartEndDate("$disableStartYear.$month", "${year + 50}.12")
            .setDisableStartEndDate("$disableStartYear.$month.$day", "${year + 50}.12.12")
            .setInitDate("$year.$month")
            .setSingleDate("$year.$month.$day")
            .init()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. It fits in Int before being added to the Long
        // timestamp.
        val afterTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
        val afterDay = DateTimeUtil.longToString(afterTime, "yyyy年MM月dd日")
        tvDate.text = "${year}年${month}月"//要显示的年月
        // The fields are filled from the initial day before any tap, so each has a value even if
        // the user confirms at once. Other repeatType values leave executeDate and finishDate
        // unchanged. repeatType 3 keeps only the day, and 4 keeps month and day.
        when (dateMode) {
            1 -> {
                dailyRepeatText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                    "${padTwoDigits(year)}年${padTwoDigits(month)}" +
                            "月${padTwoDigits(day)}日"
                } else {
                    afterDay
                }
            }

            2 -> {
                endDate = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                    "${padTwoDigits(year)}年${padTwoDigits(month)}" +
                            "月${padTwoDigits(day)}日"
                } else {
                    afterDay
                }
            }

            3 -> {
                when (repeatType) {
                    3 -> {
                        executeDate = padTwoDigits(day) + "日"
                    }

                    4 -> {
                        executeDate = padTwoDigits(month) + "月" +
                                padTwoDigits(day) + "日"
                    }
                }
            }

            4 -> {
                when (repeatType) {
                    3 -> {
                        finishDate = padTwoDigits(day) + "日"
                    }

                    4 -> {
                        finishDate = padTwoDigits(month) + "月" +
                                padTwoDigits(day) + "日"
                    }
                }
            }
        }

        val builder = AlertDialog.Builder(context).create()//弹出浮窗
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        // Bottom gravity and full width are written back after show(). Every call is null-safe, so
        // with no window nothing changes.
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        // Cancel and finish both forward the view id and then dismiss. The caller must tell them
        // apart by id.
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvCancel.setOnClickListener(listener)
        tvFinish.setOnClickListener(listener)
        ivLastMonth.setOnClickListener { v -> onLastMonthClick(this@NewTaskCopyActivity, v) }
        ivNextMonth.setOnClickListener { v -> onNextMonthClick(this@NewTaskCopyActivity, v) }
        // Paging only changes the header; currentDate is left as it was.
        calendarView.setOnPagerChangeListener { date ->
            L.e("000  calendarView" + date.size)
            tvDate.text = "${date[0]}年${date[1]}月"
        }

        //设置单选模式
        calendarView.setOnSingleChooseListener { _, date ->
            val solar = date.solar
            L.e("111  calendarView::${solar[0]}-${solar[1]}-${solar[2]}")
            val timeStamp =
                DateTimeUtil.stringToLong("${solar[0]}年${solar[1]}月${solar[2]}日", "yyyy年MM月dd日")
            // Same 86,400,000 ms offset, taken from the tapped day's midnight rather than from
            // now.
            val afterTimeValue = timeStamp + 24 * 60 * 60 * 1000
            val afterDayValue = DateTimeUtil.longToString(afterTimeValue, "yyyy年MM月dd日")
            L.e("789  calendarView--------$timeStamp")
            // This only runs when the tapped day's year.month differs from currentDate, which is
            // also unpadded "year.month". Both strings must stay in the same format or every tap
            // will count as a month change.
            if (currentDate != "${solar[0]}.${solar[1]}") {
                val monthStr = padTwoDigits(calendar[1])
                val currentDates = "${start_year}.${monthStr}.${calendar[2]}"

                //比较起始日期与选中日期
                val compareDatesResult = compareDates(
                    currentDates, "${solar[0]}.${solar[1]}.${solar[2]}"
                )
                // A positive result clamps the choice back to the start day. The solar array is
                // overwritten here, so the dateMode branch below formats the clamped date, not the
                // tapped one.
                if (compareDatesResult > 0) {
                    calendarView.toSpecifyDate(start_year.toInt(), calendar[1], calendar[2])
                    solar[0] = start_year.toInt()
                    solar[1] = calendar[1]
                    solar[2] = calendar[2]
                } else {
                    //跳转至选中的日期
                    calendarView.toSpecifyDate(solar[0], solar[1], solar[2])
                }

                L.e("222  calendarView---$currentDate------${solar[0]}.${solar[1]}")
                currentDate = "${solar[0]}.${solar[1]}"
            }
            when (dateMode) {
                1 -> {
                    dailyRepeatText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${padTwoDigits(solar[0])}年${padTwoDigits(solar[1])}" +
                                "月${padTwoDigits(solar[2])}日"
                    } else {
                        afterDayValue
                    }
                }

                2 -> {
                    endDate = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${padTwoDigits(solar[0])}年${padTwoDigits(solar[1])}" +
                                "月${padTwoDigits(solar[2])}日"
                    } else {
                        afterDayValue
                    }
                }

                3 -> {
                    when (repeatType) {
                        3 -> {
                            executeDate = padTwoDigits(solar[2]) + "日"
                        }

                        4 -> {
                            executeDate = padTwoDigits(solar[1]) + "月" +
                                    padTwoDigits(solar[2]) + "日"
                        }
                    }
                }

                4 -> {
                    when (repeatType) {
                        3 -> {
                            finishDate = padTwoDigits(solar[2]) + "日"
                        }

                        4 -> {
                            finishDate = padTwoDigits(solar[1]) + "月" +
                                    padTwoDigits(solar[2]) + "日"
                        }
                    }
                }
            }
        }
    }

    /**
     * 新建任务类型选择弹窗
     * tvNewTimedTask 定时任务 tvNewExecutorsTask 执行人任务 tvNewMoreTask 更多任务 tvCancel 取消
     */
    private fun showNewTaskDialog(
        context: Context?, window: Window,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        val contentView: View = View.inflate(context, R.layout.dialog_bottom_newtask_show, null)

        val tvNewTimedTask = contentView.findViewById<TextView>(R.id.tvNewTimedTask)
        val tvNewExecutorsTask = contentView.findViewById<TextView>(R.id.tvNewExecutorsTask)
        val tvNewMoreTask = contentView.findViewById<TextView>(R.id.tvNewMoreTask)
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val builder = AlertDialog.Builder(context).create()//弹出浮窗
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvNewTimedTask.setOnClickListener(listener)
        tvNewExecutorsTask.setOnClickListener(listener)
        tvNewMoreTask.setOnClickListener(listener)
        tvCancel.setOnClickListener(listener)
    }

    /**
     * 定时任务之选择任务执行类型
     *
     * tvNewTaskEveryDay 每天重复一次
     * tvNewTaskEveryWeek 每周重复一次
     * tvNewTaskEveryMonth 每月重复一次
     * tvNewTaskEveryYear 每年重复一次
     * tvCancel 取消
     */
    private fun showRepeatDialog(
        context: Context?, window: Window,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        val contentView: View = View.inflate(context, R.layout.dialog_bottom_newtask_repeat_show, null)

        val tvNewTaskEveryDay = contentView.findViewById<TextView>(R.id.tvNewTaskEveryDay)
        val tvNewTaskEveryWeek = contentView.findViewById<TextView>(R.id.tvNewTaskEveryWeek)
        val tvNewTaskEveryMonth = contentView.findViewById<TextView>(R.id.tvNewTaskEveryMonth)
        val tvNewTaskEveryYear = contentView.findViewById<TextView>(R.id.tvNewTaskEveryYear)
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val builder = AlertDialog.Builder(context).create()
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvNewTaskEveryDay.setOnClickListener(listener)
        tvNewTaskEveryWeek.setOnClickListener(listener)
        tvNewTaskEveryMonth.setOnClickListener(listener)
        tvNewTaskEveryYear.setOnClickListener(listener)
        tvCancel.setOnClickListener(listener)
    }

    /**
     * 每周的周期选择
     */
    private fun showRepeatWeekPicker(type: Int) {
        taskRepeatWeekOneDayDialog = OptionsPickerBuilder(this) { options1, _, _, _ ->
            when (type) {
                // options1 is zero-based into weekDays, and +1 stores Monday as 1 and Sunday as 7.
                // Types other than 1 and 2 store no index but still update both text fields.
                1 -> dayOfWeekOption = options1 + 1
                2 -> endDay = options1 + 1
            }
            Log.e("okhttp", "options1::: $options1  dataItem[options1]::: ${weekDays[options1]}")
            executeDate = weekDays[options1]
            finishDate = weekDays[options1]
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tvFinish)
                tvFinish.text = getString(R.string.task_next_step)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                //确认后再选择时间
                tvFinish.setOnClickListener {
                    // returnData() fires the select callback above, so the weekday fields are set
                    // before the picker closes. showTimePicker() must run before
                    // pvCustomTime.show(), because the lateinit field is unset until then and
                    // would throw.
                    taskRepeatWeekOneDayDialog.returnData()
                    taskRepeatWeekOneDayDialog.dismiss()
                    showTimePicker()
                    pvCustomTime.show()
                }
                tvCancel.setOnClickListener { view -> onRepeatWeekDialogCancel(this@NewTaskCopyActivity, view) }
            }
            .isDialog(false)
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2.5f)
            .build<Any>()
        taskRepeatWeekOneDayDialog.setSelectOptions(getWeekdayIndex())
        taskRepeatWeekOneDayDialog.setPicker(weekDays)
    }

    /**
     * 时间选择
     */
    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun showTimePicker(isSubTask: Boolean = false) {
        // The picker opens at the current time.
        val selectedDate = Calendar.getInstance()
        pvCustomTime = TaskTimePickerBuilder(this
        ) { date: Date, view: View ->
            onTimePicked(isSubTask, date, view)
        }
            .setDate(selectedDate)
            ?.setLayoutRes(R.layout.pickerview_custom_time) {
                bindTimePickerView(it)
            }
            ?.setContentTextSize(18)
            ?.setType(booleanArrayOf(false, false, false, true, true, false))
            ?.setLabel("年", "月", "日", "", "", "秒")
            ?.setLineSpacingMultiplier(2.5f)
            ?.setMinuteList(arrayListOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55))
            ?.setTextXOffset(0, 0, 0, 40, 0, -40)
            ?.isCenterLabel(false)
            ?.build()!!
    }
}
