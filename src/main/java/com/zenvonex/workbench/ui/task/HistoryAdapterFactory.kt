package com.zenvonex.workbench.ui.task

/**
 * 任务页面历史人员列表的适配器工厂
 */
internal val HistoryAdapterFactory: () -> TaskHistoryPersonListAdapter = { TaskHistoryPersonListAdapter() }
