/*
 * A single shared function object whose every call builds a new TaskHistoryPersonListAdapter, and
 * the private constructor makes instance the only way to reach it.
 */
package com.zenvonex.workbench.ui.order.new_order

import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter

class HistoryPersonAdapterFactory private constructor() : Function0<TaskHistoryPersonListAdapter> {
    override fun invoke(): TaskHistoryPersonListAdapter {
        return TaskHistoryPersonListAdapter()
    }

    companion object {
        val instance = HistoryPersonAdapterFactory()
    }
}
