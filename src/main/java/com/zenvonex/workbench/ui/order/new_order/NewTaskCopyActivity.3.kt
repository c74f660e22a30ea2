package com.zenvonex.workbench.ui.order.new_order

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import dialog.LoadingDialog
import java.util.Date

/**
 * Screen whose main task, sub tasks and repeat times are edited as text in TextViews. Each picked
 * time is validated against the fields already filled before it is written.
 */
class NewTaskCopyActivity: BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    companion object

    private lateinit var pvCustomTime: LoadingDialog
    private var repeatType = 0
    private var dateMode = 0
    /**
     * Must be a valid index into subTaskBeans whenever a sub task time is picked with isLast set.
     */
    private var currentSubTaskIndex = 0

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Monday comes first, so comparing indexOf results compares weekdays within one week.
     */
    private val weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    /**
     * Only taskType 3 checks main task times against sub task times.
     */
    private var taskType = 2

    private var dailyRepeatText = ""
    private var endDate = ""
    private var executeDate = ""
    private var finishDate = ""

    /**
     * List order matches the sub task numbers shown in messages (index + 1). Sub task start and
     * end times live only in the TextViews of each bean's subTaskLayoutView, and the checks read
     * them back as strings.
     */
    private var subTaskBeans: MutableList<SubTaskBean> = mutableListOf()

    /**
     * Handles a time chosen in the time picker: checks it against the current time, the other
     * time of the main task and the sub task times, then shows a message or fills in the field.
     */
    private fun onTimePicked(activity: NewTaskCopyActivity, isLast: Boolean, date: Date, view: View?) {
        val hour = activity.padTwoDigits(date.hours)
        val minute = activity.padTwoDigits(date.minutes)
        // Seconds are always 00, so picked times only differ in hours and minutes.
        val taskTime = "$hour:$minute:00"
        L.e("888999  taskTime--->>>$taskTime")
        // Turns "YYYY年M月D日" into "YYYY-M-D", so it can be joined with taskTime into "YYYY-M-D
        // HH:mm:00" for compareDates and getMinuteBetween.
        val startDate = dailyRepeatText.replace("年","-").replace("月","-").replace("日","")
        val deadline = endDate.replace("年","-").replace("月","-").replace("日","")

        // dateMode 1 picks a start time and 2 picks a deadline. Both apply to the sub task at
        // currentSubTaskIndex when isLast is true, and to the main task otherwise. Mode 3 picks
        // the execute time and 4 the finish time. Throughout, a positive compareDates result is
        // treated as the first argument being later than the second.
        when (dateMode) {
            1 -> {
                //任务开始时间
                val passedHour = getCurrentDateTime()
                val dateString = "${startDate} $taskTime"

                // Rejects a pick earlier than the current time; a pick equal to it still passes.
                val result = compareDates(passedHour,dateString)
                if (result>0){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                    return
                }
            }
            2 -> {
                //任务截至时间
                val passedHour = getCurrentDateTime()
                val dateString = "${deadline} $taskTime"

                val result = compareDates(passedHour,dateString)
                if (result>0){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_deadline_later_current_time))
                    return
                }

            }
        }

        // The first when only rejects times earlier than now, and only for modes 1 and 2. This
        // when checks the pick against the other fields and writes it.
        when (dateMode) {
            1 -> {
                if (isLast) {
                    //子任务开始时间
                    val sub =
                        "${startDate} $taskTime"
                    val beginTime = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                    val state = compareDates(sub, beginTime)
                    // A sub task may start at the same moment as the main task, but not before it.
                    if (state <0) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.sub_task_deadline_main_task_later))
                        return
                    }
                    val subTaskTime =
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text
                    // With no sub task end set yet there is nothing to keep 30 minutes from, so
                    // the start is written directly.
                    if (subTaskTime.isEmpty()) {
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text =
                            "${startDate} ${taskTime}"
                    } else {
                        val subTaskState = compareDates(
                            sub,
                            subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetEndTime
                            ).text.toString()
                        )
                        val minuteBetween =
                            DateTimeUtil.getMinuteBetween(
                                sub,
                                subTaskBeans[currentSubTaskIndex
                                ].subTaskLayoutView.findViewById<TextView>(
                                    ViewIds.tvSubTaskSetEndTime
                                ).text.toString()
                            )
                        Log.e("okhttp", "时间间隔-子任务开始时间 >>> $minuteBetween")
                        // Rejects when the start is not strictly before the sub task's own end, or
                        // when the gap is under 30 minutes. A start at 09:00:00 with an end at
                        // 09:20:00 gives 20 and fails.
                        if (subTaskState >= 0 || minuteBetween < 30) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_earlier_task_deadline))
                            return
                        } else {
                            subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetStartTime
                            ).text = "${startDate} ${taskTime}"
                        }
                    }
                } else {
                    //主任务开始时间
                    val endTime = findViewById<TextView>(ViewIds.tvSetEndTime).text
                    if (endTime.isEmpty()) {
                        if (taskType == 3) {
                            if (subTaskBeans.isNotEmpty()) {
                                // -1 means no sub task conflicts. The loop stops at the first
                                // conflict, so the message names the lowest-numbered sub task,
                                // shown 1-based. Sub tasks whose time is still empty are skipped.
                                var firstIndex = -1
                                for (index in subTaskBeans.indices) {
                                    val subTaskTime =
                                        subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    // The main start may equal a sub task start, but the end scan
                                    // that follows needs it strictly before every sub task end.
                                    if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) > 0) {
                                        firstIndex = index
                                        break
                                    }
                                }

                                if (firstIndex != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的开始时间")
                                    return
                                } else {
                                    // firstIndex is still -1 here, so it is reused for the scan
                                    // over sub task ends.
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                        if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) >= 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }
                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的截止时间")
                                        return
                                    } else {
                                        findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                            "${startDate} ${taskTime}"
                                    }
                                }
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                    "${startDate} ${taskTime}"
                            }
                        } else {
                            findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                "${startDate} ${taskTime}"
                        }
                    } else {
                        val sub =
                            "${startDate} $taskTime"
                        val deadlineTime = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                        val state = compareDates(sub, deadlineTime)
                        val interval =
                            DateTimeUtil.getMinuteBetween(
                                startDate + " " + taskTime,
                                findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                            )
                        // Only taskType 3 checks the pick against sub tasks. Other types only need
                        // a strictly earlier start with at least 30 minutes to the main deadline.
                        if (taskType == 3) {
                            if (state >= 0 || interval < 30) {
                                //开始时间需早于截至时间，间隔最少为30分钟
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.minimum_interval_thirty_minutes))
                                return
                            } else {
                                if (subTaskBeans.isNotEmpty()) {
                                    var firstIndex = -1
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                        if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) > 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }

                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的开始时间")
                                        return
                                    } else {
                                        for (index in subTaskBeans.indices) {
                                            val subTaskTime =
                                                subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                            if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) >= 0) {
                                                firstIndex = index
                                                break
                                            }
                                        }
                                        if (firstIndex != -1) {
                                            ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的截止时间")
                                            return
                                        } else {
                                            findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                                "${startDate} ${taskTime}"
                                        }
                                    }
                                } else {
                                    findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                        "${startDate} ${taskTime}"
                                }
                            }
                        } else {
                            // Accepts only a start strictly before the deadline with a gap of 30
                            // minutes or more.
                            if (state < 0 && interval >= 30) {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                    "${startDate} ${taskTime}"
                            } else {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.minimum_interval_thirty_minutes))
                                return
                            }
                        }
                    }
                }
            }
            2 -> {
                if (isLast) {
                    //子任务截止时间
                    val sub =
                        "${deadline} $taskTime"
                    val mainDeadline = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                    // The sub task deadline may equal the main deadline but not pass it.
                    if (compareDates(sub, mainDeadline) > 0) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.sub_task_deadline_main_task_deadline))
                        return
                    }
                    val subTaskTime =
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                    val subTaskState = compareDates(sub, subTaskTime)
                    val minuteBetween =
                        DateTimeUtil.getMinuteBetween(
                            subTaskBeans[currentSubTaskIndex
                            ].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetStartTime
                            ).text.toString(), deadline + " " + taskTime
                        )
                    Log.e("okhttp", "时间间隔-子任务结束时间 >>> $minuteBetween")
                    // The sub task deadline must be strictly after its own start and at least 30
                    // minutes from it.
                    if (subTaskState > 0 && minuteBetween >= 30) {
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                            ViewIds.tvSubTaskSetEndTime
                        ).text = "${deadline} ${taskTime}"
                    } else {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_task_later_start_time))
                        return
                    }
                } else {
                    //【截止时间-开始时间】
                    val deadlineTime = "${deadline} $taskTime"
                    val beginTime = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                    val state = compareDates(deadlineTime, beginTime)
                    val interval =
                        DateTimeUtil.getMinuteBetween(
                            findViewById<TextView>(ViewIds.tvSetStartTime).text.toString(),
                            deadline + " " + taskTime
                        )
                    if (taskType == 3) {
                        // The main deadline must be strictly after the main start and at least 30
                        // minutes later.
                        if (state <= 0 || interval < 30) {
                            //截至时间不能早于开始时间，间隔最少为30分钟
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_minimum_interval_thirty_minutes))
                            return
                        } else {
                            if (subTaskBeans.isNotEmpty()) {
                                var firstIndex = -1
                                for (index in subTaskBeans.indices) {
                                    val subTaskTime =
                                        subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    // The main deadline must be strictly later than every sub task
                                    // start.
                                    if (subTaskTime.isNotEmpty() && compareDates("${deadline} ${taskTime}", subTaskTime) <= 0) {
                                        firstIndex = index
                                        break
                                    }
                                }

                                if (firstIndex != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${(firstIndex + 1)}个子任务的开始时间")
                                    return
                                } else {
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                        // The main deadline must also not be earlier than any sub
                                        // task end; being equal to one is allowed.
                                        if (subTaskTime.isNotEmpty() && compareDates("${deadline} ${taskTime}", subTaskTime) < 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }

                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${(firstIndex + 1)}个子任务的截止时间")
                                        return
                                    } else {
                                        findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                            "${deadline} ${taskTime}"
                                    }
                                }
                            } else {
                                findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                    "${deadline} ${taskTime}"
                            }
                        }
                    } else {
                        if (state > 0 && interval >= 30) {
                            findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                "${deadline} ${taskTime}"
                        } else {
                            //截至时间不能早于开始时间，间隔最少为30分钟
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_minimum_interval_thirty_minutes))
                            return
                        }
                    }
                }
            }
            3 -> {

                //执行时间
                val day = if (repeatType == 4) {
                    // Only repeatType 4 turns "M月D日" into "M-D". Other repeat types keep
                    // executeDate as picked, such as a weekday name for repeatType 2.
                    executeDate.replace("月", "-").replace("日", "")
                } else {
                    executeDate
                }

                val replace = findViewById<TextView>(ViewIds.tvSetFinishTime).text
                // While no finish time is set, any execute time is written without checks.
                if (replace.isNotEmpty()) {
                    //里面不为空时
                    if (repeatType == 2) {
                        val replace = findViewById<TextView>(ViewIds.tvSetFinishTime).text
                        val split = replace.split(" ")
                        // Here tvSetFinishTime holds "weekday HH:mm:ss", so split[0] is the
                        // weekday and split[1] the time. weekDays runs Monday to Sunday, so index
                        // order is weekday order within one week. An execute day on an earlier
                        // weekday than the finish day is accepted without a time check.
                        if (weekDays.indexOf(day) > weekDays.indexOf(split[0])) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        } else if (weekDays.indexOf(day) == weekDays.indexOf(split[0])) {
                            // On the same weekday only the time parts are compared.
                            val state = compareDates(taskTime, split[1])
                            val interval = DateTimeUtil.getOnlyMinuteBetween(taskTime, split[1])
                            Log.e(
                                "okhttp",
                                "时间间隔-111111 >>> $interval $state ${findViewById<TextView>(ViewIds.tvSetFinishTime).text}"
                            )
                            // The empty branch is the accepted case; it falls through to write
                            // tvExecuteTime.
                            if (state < 0 && interval >= 30) {
                            } else {
                                ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                                return
                            }
                        }
                    } else {
                        val state = compareDates(
                            "${day} ${taskTime}",
                            findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                        )
                        Log.e(
                            "okhttp",
                            "时间间隔-定时任务开始时间state >>> $day $taskTime ${
                                findViewById<TextView>(ViewIds.tvSetFinishTime).text
                            }"
                        )
                        // The interval helper depends on repeatType, but every result must reach
                        // 30 to pass. For other repeat types only the last space-separated token,
                        // the time of day, is measured.
                        val interval = when (repeatType) {
                            3 -> {
                                DateTimeUtil.getOnlyMonthBetween(
                                    "$day $taskTime",
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                )
                            }

                            4 -> {
                                DateTimeUtil.getOnlyYearBetween(
                                    day + " " + taskTime,
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                )
                            }

                            else -> {
                                val split =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .split(" ")
                                Log.e("okhttp", "时间间隔-定时任务开始时间split >>> ${split[split.size - 1]}")
                                DateTimeUtil.getOnlyMinuteBetween(taskTime, split[split.size - 1])
                            }
                        }
                        Log.e("okhttp", "时间间隔-定时任务开始时间 >>> $interval")
                        if (state < 0 && interval >= 30) {
                        } else {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        }
                    }
                }
                Log.e("okhttp", "dateStr :: $day   taskTime::$taskTime")
                findViewById<TextView>(ViewIds.tvExecuteTime).text = "$day $taskTime"
            }
            4 -> {
                //完成时间

                val day = if (repeatType == 4) {
                    finishDate.replace("月", "-").replace("日", "")
                } else {
                    finishDate
                }

                // Mirrors the execute-time check with the directions reversed. A finish day on an
                // earlier weekday than the execute day is rejected, and a later one is accepted
                // without a time check.
                if (repeatType == 2) {
                    val replace = findViewById<TextView>(ViewIds.tvExecuteTime).text
                    val split = replace.split(" ")
                    if (weekDays.indexOf(day) < weekDays.indexOf(split[0])) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    } else if (weekDays.indexOf(day) == weekDays.indexOf(split[0])) {
                        val state = compareDates(taskTime, split[1])
                        // The arguments are swapped relative to the execute-time check, so the
                        // interval runs from the execute time to the finish time.
                        val interval = DateTimeUtil.getOnlyMinuteBetween(split[1], taskTime)
                        if (state > 0 && interval >= 30) {
                        } else {
                            ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                            return
                        }
                    }
                } else {
                    val state =
                        compareDates(
                            "${day} ${taskTime}",
                            findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                        )
                    Log.e(
                        "okhttp",
                        "时间间隔-定时任务结束时间state >>>$state - $finishDate - $day - $taskTime - ${
                            findViewById<TextView>(
                                ViewIds.tvExecuteTime
                            ).text
                        }"
                    )
                    val interval = when (repeatType) {
                        3 -> {
                            DateTimeUtil.getOnlyMonthBetween(
                                findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(),
                                "$day $taskTime"
                            )
                        }

                        4 -> {
                            DateTimeUtil.getOnlyYearBetween(
                                findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(),
                                day + " " + taskTime
                            )
                        }

                        else -> {
                            val split = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                .split(" ")
                            Log.e("okhttp", "时间间隔-定时任务结束时间split >>> ${split[split.size - 1]}")
                            DateTimeUtil.getOnlyMinuteBetween(split[split.size - 1], taskTime)
                        }
                    }
                    Log.e("okhttp", "时间间隔-定时任务结束时间 >>> $interval")
                    // The empty branch is the accepted case; it falls through to write
                    // tvSetFinishTime.
                    if (state > 0 && interval >= 30) {
                    } else {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    }

                }
                findViewById<TextView>(ViewIds.tvSetFinishTime).text = "$day $taskTime"
            }
        }
        // Every rejected pick returns before this line, so the picker stays open for another try.
        // It is dismissed only after a field has been written.
        pvCustomTime.dismiss()
    }
}
