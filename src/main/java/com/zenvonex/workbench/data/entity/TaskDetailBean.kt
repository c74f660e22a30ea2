/*
 * Holds one task's detail record as a Serializable data class with read-only properties, including
 * nested lists of carbon copies, handlers, records, subtasks and files; every property has a
 * default, so it can be built with no arguments.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * Strings are nullable but default to an empty string, lists default to empty and numbers default
 * to zero; Java serialization also needs every nested list element type to be Serializable.
 */
data class TaskDetailBean(
val beginTime :String? = "",
val canFinish :String? = "",
val carbonCopyList : List<CarbonCopyListBean> = emptyList(),
val completeTime :String? = "",
val content :String? = "",
val createDate :String? = "",
val createUser :String? = "",
val cronExpression :String? = "",
val departmentIds : List<String> = emptyList(),
val endTime :String? = "",
val handlerList : List<HandlerListBean> = emptyList(),
val id :Int = 0,
val parentTaskNo :String? = "",
val periodDay :Int = 0,
val periodMonth :Int = 0,
val periodTime :String? = "",
val periodType :Int = 0,
val periodWeek :Int = 0,
val pictureFile :String? = "",
val recordVOList : List<RecordVOListBean> = emptyList(),
val state :Int = 0,
val remark :String? = "",
val subtaskList : List<SubTaskListBean> = emptyList(),
val taskNo :String? = "",
val type :Int = 0,
val videoFile :String? = "",
val files :String? = "",
val taskFileVOList : List<TaskFileVOList> = emptyList(),
val finishTime :String? = "",
val periodEndDay :Int = 0,
val periodEndMonth :Int = 0,
val periodEndTime :String? = "",
val periodEndWeek :Int = 0
): Serializable{
}
