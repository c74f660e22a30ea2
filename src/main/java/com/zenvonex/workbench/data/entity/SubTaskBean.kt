package com.zenvonex.workbench.data.entity

import android.view.View
import android.widget.LinearLayout
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter

/**
 * 存储每个子任务的详情
 */
data class SubTaskBean(
    var subTaskLayoutView: View,// 子任务整体的View
    var subTaskExecutorLl: LinearLayout, // 子任务的父布局
    var mSubTaskContent: String = "", // 子任务的内容
    var mListSubTaskExecutor: MutableList<TaskExecutor> = ArrayList<TaskExecutor>(), // 任务的执行人列表
    var mSubTaskStartTime: String = "", // 子任务的开始时间
    var mSubTaskEndTime: String = "", // 子任务的结束时间
    var historyPersonAdapter: TaskHistoryPersonListAdapter // 历史人员列表的适配器
)
