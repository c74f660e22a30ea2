package com.zenvonex.workbench.ui.task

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
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import dialog.LoadingDialog
import java.util.Date

/**
 * Screen for creating a task with optional subtasks. The chosen times are kept only as the text of
 * their TextViews, and every check reads them back from there. A field's text must therefore stay
 * in the same format that this code writes.
 */
class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    // 周期类型：2-周，3-月，4-年
    private var cycleType = 0

    /**
     * Lists are compared by their position here. indexOf returns -1 for a label not in the list,
     * so such a label sorts before Monday.
     */
    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    /**
     * Only the value 3 enables the subtask checks in onTimeSelect.
     */
    private var taskType = 2
    private var dailyDate = ""
    private var endDateText = ""
    private var deadlineText = ""
    private var executeDate = ""
    private var endHour = 0

    /**
     * Each entry carries its own layout view. The start and end TextViews in that view are the
     * only place subtask times are held.
     */
    private var subTasks: MutableList<SubTaskBean> = ArrayList()
    private var copyIndex = 0
    private lateinit var pvCustomTime: LoadingDialog

    /**
     * 时间选择回调：校验所选时间后写入对应的时间控件
     */
    private fun onTimeSelect(isSubTask: Boolean, date: Date, v: View?) {
        // Seconds are always "00", so every comparison below works at whole-minute resolution. For
        // example, 9 hours and 5 minutes should become "09:05:00".
        val taskTime: String = padTwoDigits(date.hours) + ":" + padTwoDigits(date.minutes) + ":00"

        L.e("888999 " + " taskTime--->>>" + taskTime)
        // This local value shadows the dailyDate property, which keeps its 年/月/日 form. The local
        // value converts "Y年M月D日" into "Y-M-D" for the comparisons below.
        val dailyDate: String = dailyDate.replace("年", "-").replace("月", "-").replace("日", "")
        val endDate: String = endDateText.replace("年", "-").replace("月", "-").replace("日", "")

        // 所选时间不能早于当前时间
        when (endHour) {
            // Only cases 1 and 2 are checked against the current time. An equal time passes,
            // because only a positive result rejects. Cases 3 and 4 are never checked against now.
            1 -> {
                val state: Int = compareDates(getCurrentTimeText(), "$dailyDate $taskTime")
                if (state > 0) {
                    val msg: String = getString(StringResources.task_start_time_later_current_time)
                    ToastUtil.showBgResourceMsgColor(msg)
                    return
                }
            }

            2 -> {
                val state: Int = compareDates(getCurrentTimeText(), "$endDate $taskTime")
                if (state > 0) {
                    val msg: String = getString(StringResources.task_deadline_later_current_time)
                    ToastUtil.showBgResourceMsgColor(msg)
                    return
                }
            }
        }

        // endHour selects the field being set: 1 is the start (tvSetStartTime or a subtask start),
        // 2 is the deadline (tvSetEndTime or a subtask end), 3 is tvExecuteTime and 4 is
        // tvSetFinishTime.
        when (endHour) {
            1 -> {
                if (isSubTask) {
                    //子任务开始时间，不能早于主任务的开始时间
                    if (compareDates("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) < 0) {
                        val msg: String = getString(StringResources.sub_task_deadline_main_task_later)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    // copyIndex must be a valid index into subTasks, or get throws.
                    val startSubTask = subTasks.get(copyIndex)
                    // With no subtask end set yet, the start is written with no interval check.
                    if (startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.isEmpty()) {
                        startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text = "$dailyDate $taskTime"
                    } else {
                        val stateStartSubTask: Int = compareDates("$dailyDate $taskTime", startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString())
                        val minuteStartTime: Long = DateTimeUtil.getMinuteBetween("$dailyDate $taskTime", startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString())
                        Log.e("okhttp", "时间间隔-子任务开始时间 >>> $minuteStartTime")
                        //开始时间需早于截止时间，间隔最少为30分钟
                        if (stateStartSubTask >= 0 || minuteStartTime < 30) {
                            val msg: String = getString(StringResources.task_start_time_earlier_task_deadline)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text = "$dailyDate $taskTime"
                    }
                } else {
                    // Only taskType 3 checks subtasks. Other types write the start directly when
                    // no main end exists.
                    if (findViewById<TextView>(ViewIds.tvSetEndTime).text.isEmpty()) {
                        if (taskType == 3) {
                            if (subTasks.size > 0) {
                                var startNumber = -1
                                // This stops at the first offending subtask. The message counts
                                // from 1, so index 0 is shown as the 1st subtask. Subtasks with no
                                // start yet are skipped.
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间不能晚于子任务的开始时间
                                        val startStartSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startStartSubTaskTime > 0) {
                                            startNumber = i
                                            break
                                        }
                                    }
                                }
                                if (startNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${startNumber + 1}个子任务的开始时间")
                                    return
                                }
                                var endNumber = -1
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间需早于子任务的截止时间
                                        val startEndSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startEndSubTaskTime >= 0) {
                                            endNumber = i
                                            break
                                        }
                                    }
                                }
                                if (endNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${endNumber + 1}个子任务的截止时间")
                                    return
                                }
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            }
                        } else {
                            findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                        }
                    } else {
                        // When an end already exists, the 30-minute gap is checked before any
                        // subtask check.
                        val state: Int = compareDates("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString())
                        val minuteEndTime: Long = DateTimeUtil.getMinuteBetween("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString())
                        if (taskType == 3) {
                            if (state >= 0 || minuteEndTime < 30) {
                                val msg: String = getString(StringResources.minimum_interval_thirty_minutes)
                                ToastUtil.showBgResourceMsgColor(msg)
                                return
                            }
                            if (subTasks.size > 0) {
                                var startNumber = -1
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间不能晚于子任务的开始时间
                                        val startStartSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startStartSubTaskTime > 0) {
                                            startNumber = i
                                            break
                                        }
                                    }
                                }
                                if (startNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${startNumber + 1}个子任务的开始时间")
                                    return
                                }
                                var endNumber = -1
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间需早于子任务的截止时间
                                        val startEndSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startEndSubTaskTime >= 0) {
                                            endNumber = i
                                            break
                                        }
                                    }
                                }
                                if (endNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${endNumber + 1}个子任务的截止时间")
                                    return
                                }
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            }
                        } else {
                            if (state >= 0 || minuteEndTime < 30) {
                                val msg: String = getString(StringResources.minimum_interval_thirty_minutes)
                                ToastUtil.showBgResourceMsgColor(msg)
                                return
                            }
                            findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                        }
                    }
                }
            }

            2 -> {
                if (isSubTask) {
                    //子任务截止时间，不能晚于主任务的截止时间
                    if (compareDates("$endDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()) > 0) {
                        val msg: String = getString(StringResources.sub_task_deadline_main_task_deadline)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    val executeTime: String = "$endDate $taskTime"
                    val executeSubTask = subTasks.get(copyIndex)

                    val stateExecuteSubTask: Int = compareDates(executeTime, executeSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString())
                    val minuteEndTime: Long = DateTimeUtil.getMinuteBetween(executeSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString(), "$endDate $taskTime")
                    Log.e("okhttp", "时间间隔-子任务结束时间 >>> $minuteEndTime")
                    //截止时间需晚于开始时间，间隔最少为30分钟
                    if (stateExecuteSubTask <= 0 || minuteEndTime < 30) {
                        val msg: String = getString(StringResources.deadline_task_later_start_time)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    subTasks.get(copyIndex).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text = "$endDate $taskTime"
                } else {
                    val currentTime: String = "$endDate $taskTime"
                    val stateCurrentTime: Int = compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString())
                    val minuteCurrentTime: Long = DateTimeUtil.getMinuteBetween(findViewById<TextView>(ViewIds.tvSetStartTime).text.toString(), "$endDate $taskTime")
                    if (taskType == 3) {
                        // For taskType 3, the gap to the main start is checked before any subtask
                        // is examined.
                        if (stateCurrentTime <= 0 || minuteCurrentTime < 30) {
                            val msg: String = getString(StringResources.deadline_minimum_interval_thirty_minutes)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        if (subTasks.size > 0) {
                            var startNumber = -1
                            for (i in subTasks.indices) {
                                val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                if (subTaskAt.length > 0) {
                                    //主任务的截止时间需晚于子任务的开始时间
                                    val endStartSubTaskTime: Int = compareDates("$endDate $taskTime", subTaskAt)
                                    // Using <= 0 requires the main deadline to be strictly after
                                    // each subtask start.
                                    if (endStartSubTaskTime <= 0) {
                                        startNumber = i
                                        break
                                    }
                                }
                            }
                            if (startNumber != -1) {
                                ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${startNumber + 1}个子任务的开始时间")
                                return
                            }
                            var endNumber = -1
                            for (i in subTasks.indices) {
                                val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                if (subTaskAt.length > 0) {
                                    //主任务的截止时间不能早于子任务的截止时间
                                    val endEndSubTaskTime: Int = compareDates("$endDate $taskTime", subTaskAt)
                                    // Only a strictly earlier main deadline is rejected, so a
                                    // deadline equal to a subtask deadline passes.
                                    if (endEndSubTaskTime < 0) {
                                        endNumber = i
                                        break
                                    }
                                }
                            }
                            if (endNumber != -1) {
                                ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${endNumber + 1}个子任务的截止时间")
                                return
                            }
                            findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                        } else {
                            findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                        }
                    } else {
                        if (stateCurrentTime <= 0 || minuteCurrentTime < 30) {
                            val msg: String = getString(StringResources.deadline_minimum_interval_thirty_minutes)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                    }
                }
            }

            3 -> {
                // 选择期望完成时间
                var mExecuteDate = if (cycleType == 4) deadlineText.replace("月", "-").replace("日", "") else deadlineText
                // 获取期望完成时间的内容
                if (findViewById<TextView>(ViewIds.tvSetFinishTime).text.isNotEmpty()) {
                    // 周期任务
                    if (cycleType == 2) {
                        // 获取截止期望完成时间 开始时间  结束时间
                        val tvTime = findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString().split(" ")
                        // A start weekday later than the finish weekday is rejected outright. The
                        // same weekday compares clock times only. An earlier weekday passes with
                        // no 30-minute check.
                        if (weekDays.indexOf(mExecuteDate) > weekDays.indexOf(tvTime[0])) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        } else if (weekDays.indexOf(mExecuteDate) == weekDays.indexOf(tvTime[0])) {
                            // This needs the finish text to hold a space, since tvTime[1] is the
                            // clock part after the weekday. Without one, the index is out of
                            // range.
                            val state: Int = compareDates(taskTime, tvTime[1])
                            val minuteBetween: Long = DateTimeUtil.getOnlyMinuteBetween(taskTime, tvTime[1])
                            Log.e("okhttp", "时间间隔-111111 >>> $minuteBetween $state ${findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()}")
                            // 如果时间间隔小于0或者小于三十分钟，提示：任务开始时间需早于截止时间，间隔最少为30分钟
                            if (state >= 0 || minuteBetween < 30) {
                                ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                                return
                            }
                        }
                    } else {
                        // 发布时间 结束时间
                        val stateFinish: Int = compareDates("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                        Log.e("okhttp", "时间间隔-定时任务开始时间state >>> $mExecuteDate $taskTime ${findViewById<TextView>(ViewIds.tvSetFinishTime).text}")
                        // Yearly and monthly cycles measure the gap with their own helpers. Every
                        // other cycle compares clock times only. All three results are held to the
                        // same 30 threshold.
                        val minuteFinishTime: Long = when (cycleType) {
                            4 -> {
                                DateTimeUtil.getOnlyYearBetween("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                            }

                            3 -> {
                                DateTimeUtil.getOnlyMonthBetween("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                            }

                            else -> {
                                // Taking the last token yields the clock part whether or not a
                                // date comes before it.
                                var FinishTimeSplit = findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString().split(" ")
                                Log.e("okhttp", "时间间隔-定时任务开始时间split >>> ${FinishTimeSplit[FinishTimeSplit.size - 1]}")
                                DateTimeUtil.getOnlyMinuteBetween(taskTime, FinishTimeSplit[FinishTimeSplit.size - 1])
                            }
                        }
                        Log.e("okhttp", "时间间隔-定时任务开始时间 >>> $minuteFinishTime")
                        if (stateFinish >= 0 || minuteFinishTime < 30) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        }
                    }
                }
                Log.e("okhttp", "dateStr :: $mExecuteDate   taskTime::$taskTime")
                findViewById<TextView>(ViewIds.tvExecuteTime).text = "$mExecuteDate $taskTime"
            }

            // This mirrors case 3 with the arguments swapped, so that the start time always goes
            // first in the interval helpers.
            4 -> {
                // 选择截止期望完成时间
                // 日期
                var mExecuteDate = if (cycleType == 4) executeDate.replace("月", "-").replace("日", "") else executeDate

                if (cycleType == 2) {
                    //周期任务结束时间
                    // 获取开始时间的星期和时间
                    val tvTime = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString().split(" ")
                    // A finish weekday before the start weekday is rejected. Only the same weekday
                    // goes on to compare clock times.
                    if (weekDays.indexOf(mExecuteDate) < weekDays.indexOf(tvTime[0])) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    } else if (weekDays.indexOf(mExecuteDate) == weekDays.indexOf(tvTime[0])) {
                        val state: Int = compareDates(taskTime, tvTime[1])
                        val minuteBetween: Long = DateTimeUtil.getOnlyMinuteBetween(tvTime[1], taskTime)
                        // 如果时间间隔小于0或者小于三十分钟，提示：任务结束时间需晚于开始时间，间隔最少为30分钟
                        if (state <= 0 || minuteBetween < 30) {
                            ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                            return
                        }
                    }
                } else {
                    //定时任务结束时间
                    // 发布时间 结束时间
                    val stateFinish: Int = compareDates("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvExecuteTime).text.toString())
                    Log.e("okhttp", "时间间隔-定时任务结束时间state >>>$stateFinish - $executeDate - $mExecuteDate - $taskTime - ${findViewById<TextView>(ViewIds.tvExecuteTime).text}")
                    val minuteFinishTime: Long = when (cycleType) {
                        4 -> {
                            DateTimeUtil.getOnlyYearBetween(findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(), "$mExecuteDate $taskTime")
                        }

                        3 -> {
                            DateTimeUtil.getOnlyMonthBetween(findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(), "$mExecuteDate $taskTime")
                        }

                        else -> {
                            var FinishTimeSplit = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString().split(" ")
                            Log.e("okhttp", "时间间隔-定时任务结束时间split >>> ${FinishTimeSplit[FinishTimeSplit.size - 1]}")
                            DateTimeUtil.getOnlyMinuteBetween(FinishTimeSplit[FinishTimeSplit.size - 1], taskTime)
                        }
                    }
                    Log.e("okhttp", "时间间隔-定时任务结束时间 >>> $minuteFinishTime")
                    if (stateFinish <= 0 || minuteFinishTime < 30) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    }
                }

                findViewById<TextView>(ViewIds.tvSetFinishTime).text = "$mExecuteDate $taskTime"
            }
        }

        // Reached only when every check passes. Each rejection returns early with a toast and
        // leaves the picker open, so the user can pick again without reopening it. pvCustomTime
        // must be assigned before any time is picked, or this line throws. An endHour outside 1 to
        // 4 writes nothing and only closes the picker.
        pvCustomTime.dismiss()
    }

    companion object {
    }

}
