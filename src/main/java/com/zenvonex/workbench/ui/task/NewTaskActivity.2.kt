package com.zenvonex.workbench.ui.task

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.base.DrawableRes
import app.base.Id
import app.base.Layouts
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import com.othershe.calendarview.utils.CalendarUtil as DateUtils2
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.othershe.calendarview.weiget.CalendarView
import optionspicker.OptionsPickerBuilder
import pickerview.Listener
import timepicker.LoadingDialog
import timepicker.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen for creating a task. It hosts the bottom dialogs for task type, repeat mode, date, week
 * day and time. Each choice is written into the fields below as the user taps, not when a dialog
 * is confirmed.
 */
class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {

    companion object

    private lateinit var calendarView: CalendarView
    private var monthKey: String? = null // 当前显示的 年.月

    /**
     * 定时任务重复处理  选择星期
     */
    private lateinit var taskRepeatWeekOneDayDialog: Listener<Any>
    private lateinit var pvCustomTime: LoadingDialog

    private val weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    private var taskType: Int = 2
    private var endDateText: String = ""

    private var dailyOption: Int = 0
    private var dailyDate: String = ""

    private var cycleType: Int = 0 // 3.每月执行 4.每年执行

    /**
     * Chooses which field the date dialog writes: 1 writes dailyDate, 2 writes endDateText, 3
     * writes deadlineText and 4 writes executeDate.
     */
    private var endHour: Int = 0
    private var deadlineText: String = ""
    private var executeDate: String = ""

    private var copyExecutorCount: Int = 0


    // 确认所选星期并弹出时间选择器
    private fun onExecutorConfirm(view: View, activity: NewTaskActivity) {

            // returnData() passes the wheel choice to the callback given in showWeekDayPicker, so
            // dailyOption, copyExecutorCount and the text fields are set before the picker closes.
            activity.taskRepeatWeekOneDayDialog.returnData()
            activity.taskRepeatWeekOneDayDialog.dismiss()
            //弹出时分秒
            activity.showTimePicker()
            // showTimePicker() must run first. It builds a new pvCustomTime every time, and the
            // lateinit field throws if it was never assigned.
            activity.pvCustomTime.show()

    }

    // 取消星期选择
    private fun onRepeatWeekDismissClick(view: View, activity: NewTaskActivity) {
            activity.taskRepeatWeekOneDayDialog.dismiss()
    }

    /**
     * 当前时间，秒固定为 00
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDateTime(): String {
        var currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        L.e("888999  currentDate--->>>$currentDate")
        // The pattern gives 19 characters, and the first 17 end at the minute colon. So a time of
        // 14:37:52 becomes 14:37:00.
        currentDate = currentDate.substring(0, 17) + "00"
        L.e("888999  currentDate--->>>$currentDate")
        return currentDate
    }

    /**--------------------------------------------------下面是独立出来的dialog------------------------------------------------- */

    @SuppressLint("SetTextI18n")
    private fun showDateDialog(context: Context, window: Window, isSubTask: Boolean, listener: DialogHelper.ViewClickListener) {

        val currentDate: IntArray
        var view = View.inflate(context, LayoutRes.dialog_bottom_newtask_date_show, null)
        val dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)


        calendarView = view.findViewById(ViewIds.calendar)
        val tvDate = view.findViewById<TextView>(ViewIds.tvDate)
        val tvFinish = view.findViewById<TextView>(ViewIds.tvFinish)

        // Type 1 finishes the flow in this dialog, so the button confirms. Every other type goes
        // on to a further step.
        if(taskType == 1){
            //确认
            tvFinish.text = "确认"
        }else{
            //下一步
            tvFinish.text = getString(StringResources.task_next_step)
        }

        val tvCancel = view.findViewById<TextView>(ViewIds.tvCancel)
        var ivLastMonth = view.findViewById<ImageView>(ViewIds.ivLastMonth)
        var ivNextMonth = view.findViewById<ImageView>(ViewIds.ivNextMonth)
        //获取当前时间
        currentDate = DateUtils2.getCurrentDate();
        Log.e("okhttp", "calendarView today::: " + currentDate[0] + "." + currentDate[1] + "." + currentDate[2])

        var startYear = currentDate[0].toString()
        // Monthly and yearly cycles keep only the day, or the month and day. The start bound moves
        // back one year so days from the past twelve months can be picked.
        if ((endHour == 3 || endHour == 4) && (cycleType == 3 || cycleType == 4))
            startYear = (currentDate[0] - 1).toString()
        monthKey = currentDate[0].toString() + "." + currentDate[1]
        var beforeDay = DateTimeUtil.getAfterDay(Calendar.getInstance())
        Log.e("okhttp", "开始年::: " + startYear + "." + currentDate[1] + "." + currentDate[2])
        Log.e("okhttp", "beforeDay::: " + beforeDay.get(Calendar.YEAR) + "." + (beforeDay.get(Calendar.MONTH)+1) + "." + beforeDay.get(Calendar.DAY_OF_MONTH))

        var startDate = startYear
        var month = currentDate[1]
        var day = currentDate[2]
        var year = currentDate[0]

        // For this case, the range, the first page and the preselected day all come from
        // getAfterDay() instead of today.
        if (taskType == 1 && endHour == 1) {
            // 从 getAfterDay 返回的日期开始选择
            year = beforeDay.get(Calendar.YEAR)
            startDate = beforeDay.get(Calendar.YEAR).toString()
            month = beforeDay.get(Calendar.MONTH) + 1
            day = beforeDay.get(Calendar.DAY_OF_MONTH)


        }


        // The selectable range runs from the start month to December, fifty years after the shown
        // year. Days before the start day are disabled.
        calendarView.setStartEndDate("$startDate.$month", "${year + 50}.12")
            .setDisableStartEndDate("$startDate.$month.$day", "${year + 50}.12.12")
            .setInitDate("$year.$month").setSingleDate("$year.$month.$day").init()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day ahead of now.
        var tomorrowTime = DateTimeUtil.longToString((System.currentTimeMillis() + 24 * 60 * 60 * 1000), "yyyy年MM月dd日")

        tvDate.text = "${year}年${month}月"
        // Seeds the target field with the preselected day. Closing the dialog without tapping a
        // date still leaves a value.
        when (endHour) {
            1 -> {

                dailyDate = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                    "${
                        padTwoDigits(
                            year
                        )
                    }年${padTwoDigits(month)}月${padTwoDigits(day)}日"
                } else {
                    tomorrowTime// 明天的日期
                }
            }
            2 -> {
                endDateText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                    "${
                        padTwoDigits(
                            year
                        )
                    }年${padTwoDigits(month)}月${padTwoDigits(day)}日"
                } else {
                    tomorrowTime // 明天的日期
                }
            }
            3 -> {
                when (cycleType) {
                    3 -> {
                        //每月
                        deadlineText = "${padTwoDigits(day)}日"

                    }
                    4 -> {
                        //每年
                        deadlineText = "${padTwoDigits(month)}月${padTwoDigits(day)}日"
                    }

                }
            }
            4 -> {
                when (cycleType) {
                    3 -> {
                        //每月
                        executeDate = "${padTwoDigits(day)}日"
                    }
                    4 -> {
                        //每年
                        executeDate = "${padTwoDigits(month)}月${padTwoDigits(day)}日"
                    }
                }
            }
        }


        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        // Gravity and width are applied after show(), once the dialog window exists with its
        // content set.
        dialog.show()
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp


        // Cancel and finish both forward their own id and then dismiss. The caller must tell them
        // apart by id. Cancel does not undo fields already written by date taps.
        tvCancel.setOnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvFinish.setOnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }

        ivLastMonth.setOnClickListener {
            onLastMonthClick(it)
        }

        ivNextMonth.setOnClickListener {
            onNextMonthClick(it)
        }

        // Paging changes only the header. monthKey keeps the month of the last selected day.
        calendarView.setOnPagerChangeListener { date ->
            L.e("000  calendarView" + date.size)
            tvDate.text = "${date[0]}年${date[1]}月"
        }


        calendarView.setOnSingleChooseListener { v, calendarDay ->
            val solar = calendarDay.solar

            L.e("111  calendarView::" + solar[0] + "-" + solar[1] + "-" + solar[2])
            val selectTime = DateTimeUtil.stringToLong(
                "${solar[0]}年${solar[1]}月${solar[2]}日",
                "yyyy年MM月dd日"
            )
            val tomorrow = "yyyy年MM月dd日"
            // 24 * 60 * 60 * 1000 为一天的毫秒数
            var tomorrowTime = DateTimeUtil.longToString((selectTime + 24 * 60 * 60 * 1000), tomorrow)
            L.e("789  calendarView--------$selectTime")

            // The clamp check runs only when the tap lands in a different year and month from the
            // last recorded one.
            if (monthKey != "${solar[0]}.${solar[1]}") {
                // 选中日期早于起始日期时跳回起始日期
                val result = compareDates(
                    startYear + "." + padTwoDigits(
                        currentDate[1]
                    ) + "." + currentDate[2], "${solar[0]}.${solar[1]}.${solar[2]}"
                )
                // A positive result means the start date is later than the tapped day. The view
                // jumps back to the start date.
                if (result > 0) {
                    calendarView.toSpecifyDate(startYear.toInt(), currentDate[1], currentDate[2])

                    // solar is overwritten in place, so the text fields below take the clamped
                    // date instead of the tapped one.
                    solar[0] = startYear.toInt()
                    solar[1] = currentDate[1]
                    solar[2] = currentDate[2]
                } else {
                    calendarView.toSpecifyDate(solar[0], solar[1], solar[2])
                }

                L.e("222  calendarView---$monthKey------${solar[0]}.${solar[1]}")
                // 记录当前年月
                monthKey = "${solar[0]}.${solar[1]}"

            }

            when (endHour) {
                1 -> {
                    dailyDate = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${
                            padTwoDigits(
                                solar[0]
                            )
                        }年${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                    } else {
                        tomorrowTime
                    }
                }

                2 -> {
                    endDateText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${
                            padTwoDigits(
                                solar[0]
                            )
                        }年${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                    } else {
                        tomorrowTime
                    }
                }
                3 -> {
                    when (cycleType) {
                        3 -> {
                            //每月
                            deadlineText = "${padTwoDigits(solar[2])}日"
                        }

                        4 -> {
                            //每年
                            deadlineText = "${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                        }
                    }

                }
                4 -> {
                    when (cycleType) {
                        3 -> {
                            //每月
                            executeDate = "${padTwoDigits(solar[2])}日"
                        }

                        4 -> {
                            //每年
                            executeDate = "${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                        }
                    }

                }
            }

        }

    }

    private fun padTwoDigits(date: Int): String {
        // 7 gives "07", and 12 stays "12".
        return if (date < 10) "0$date" else date.toString()
    }

    /**
     *
     * @param date1
     * @param date2
     * @return 判断前面日期是否大于后面  0:相等, 1:大于， -1：小于
     */
    private fun compareDates(date1: String, date2: String): Int {
        // Strings of 7 or fewer characters are not parsed and count as equal, returning 0.
        if (date2.length > 7) {
            var end = (java.lang.Long.parseLong(DateTimeUtil.dateToStamp(date2)))
            var start = (java.lang.Long.parseLong(DateTimeUtil.dateToStamp(date1)))
            return if (start > end) {
                1
            } else if (start == end) {
                0
            } else {
                -1
            }
        }
        return 0
    }

    /**
     * 日历切换到下个月
     */
    private fun onNextMonthClick(view: View) {
        calendarView.toNextMonth()
    }

    /**
     * 日历切换到上个月
     */
    private fun onLastMonthClick(view: View) {
        calendarView.toLastMonth()
    }


    private fun showTaskTypeDialog(context: Context, window: Window, listener: DialogHelper.ViewClickListener) {

        val view = View.inflate(context, Layouts.dialog_bottom_newtask_show, null)

        var dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)

        val tvNewTimedTask = view.findViewById<TextView>(Id.tvNewTimedTask)
        val tvNewExecutorsTask = view.findViewById<TextView>(Id.tvNewExecutorsTask)
        val tvNewMoreTask = view.findViewById<TextView>(Id.tvNewMoreTask)
        val tvCancel = view.findViewById<TextView>(Id.tvCancel)
        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        dialog.show()
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp

        // One listener serves every option, including cancel. The caller branches on the tapped
        // view id.
        val clickListener = View.OnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvNewTimedTask.setOnClickListener(clickListener)
        tvNewExecutorsTask.setOnClickListener(clickListener)
        tvNewMoreTask.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }

    private fun showRepeatDialog(context: Context, window: Window, listener: DialogHelper.ViewClickListener) {

        val view = View.inflate(context, Layouts.dialog_bottom_newtask_repeat_show, null)
        val dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)

        val tvNewTaskEveryDay = view.findViewById<TextView>(Id.tvNewTaskEveryDay)
        val tvNewTaskEveryWeek = view.findViewById<TextView>(Id.tvNewTaskEveryWeek)
        val tvNewTaskEveryMonth = view.findViewById<TextView>(Id.tvNewTaskEveryMonth)
        val tvNewTaskEveryYear = view.findViewById<TextView>(Id.tvNewTaskEveryYear)
        val tvCancel = view.findViewById<TextView>(Id.tvCancel)
        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        dialog.show()
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp

        val clickListener = View.OnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvNewTaskEveryDay.setOnClickListener(clickListener)
        tvNewTaskEveryWeek.setOnClickListener(clickListener)
        tvNewTaskEveryMonth.setOnClickListener(clickListener)
        tvNewTaskEveryYear.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }


    private fun showWeekDayPicker(type: Int) {
        taskRepeatWeekOneDayDialog =
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                if (type == 1) {
                    // options1 is zero-based, so Monday gives 1 and Sunday gives 7. The same
                    // mapping applies to copyExecutorCount.
                    dailyOption = options1 + 1
                } else if (type == 2) {
                    copyExecutorCount = options1 + 1
                }
                Log.e("okhttp", "options1::: " + options1 + "  dataItem[options1]::: " + weekDays[options1])

                // Both text fields are set whatever the type is.
                deadlineText = weekDays[options1]
                executeDate = weekDays[options1]
            }.setLayoutRes(LayoutRes.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(ViewIds.tvFinish)
                tvFinish.text = getString(StringResources.task_next_step)
                val ivCancel = v.findViewById<TextView>(ViewIds.tvCancel)
                //下一步
                tvFinish.setOnClickListener {
                    onExecutorConfirm(it, this@NewTaskActivity)
                }
                ivCancel.setOnClickListener {
                    onRepeatWeekDismissClick(it, this@NewTaskActivity)
                }
            }.isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.5f).build()

        // Preselects today's week day on the wheel.
        taskRepeatWeekOneDayDialog.setSelectOptions(getWeekDayIndex())

        taskRepeatWeekOneDayDialog.setPicker(weekDays)

    }

    private fun getWeekDayIndex(): Int {
        val days = getWeekDay()
        // The fallback index 1 is used only when no name matches. getWeekDay() always returns one
        // of the seven names.
        var result = 1
        for (i in weekDays.indices) {
            if (days == weekDays[i]) {
                result = i
                break
            }
        }
        return result
    }

    /**
     * 获取当前星期
     */
    private fun getWeekDay(): String? {
        val mCalendar = Calendar.getInstance()
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday. After subtracting 1, Sunday is 0,
        // and it maps to index 6 in weekDays because that list starts on Monday.
        val weekNum = mCalendar[Calendar.DAY_OF_WEEK] - 1
        var currentWeekday = ""
        when (weekNum) {
            1 -> currentWeekday = "星期一"
            2 -> currentWeekday = "星期二"
            3 -> currentWeekday = "星期三"
            4 -> currentWeekday = "星期四"
            5 -> currentWeekday = "星期五"
            6 -> currentWeekday = "星期六"
            0 -> currentWeekday = "星期日"
        }
        return currentWeekday
    }

    /**
     * 弹出时间选择器
     */
    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun showTimePicker(isSubTask: Boolean = false) {

        val selectedDate = Calendar.getInstance()
        // Only the hour and minute columns are shown. Minutes step by five, from 0 to 55.
        pvCustomTime =
            TimePickerBuilder(this) { date, _ ->
                onTimeSelected(isSubTask, date)
            }
                .setDate(selectedDate)
                ?.setLayoutRes(LayoutRes.pickerview_custom_time) { v ->
                    bindDatePickerView(v)
                }?.setContentTextSize(18)
                ?.setType(booleanArrayOf(false, false, false, true, true, false))
                ?.setLabel("年", "月", "日", "", "", "秒")
                ?.setLineSpacingMultiplier(2.5f)
                ?.setMinuteList(arrayListOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55))
                ?.setTextXOffset(0, 0, 0, 40, 0, -40)
                ?.isCenterLabel(false)?.build()!!
    }


    /**--------------------------------------------------上面是独立出来的dialog---------------------------------------*/


}
