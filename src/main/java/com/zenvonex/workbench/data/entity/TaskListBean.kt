/*
 * Holds one task row and plugs it into the multi-item list adapter via MultiItemEntity, so each
 * row's layout is picked from itemTypeTask, which defaults to 1 and can be reassigned after
 * parsing.
 */
package com.zenvonex.workbench.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @desc:任务列表数据
 */
data class TaskListBean(
    val content: String? = "",
    val createDate: String? = "",
    val createUser: String? = "",
    val endTime: String? = "",
    val handler: ArrayList<String>? = arrayListOf(),
    val id: Int = 0,
    val overdueTime: Int = 0,
    val state: Int = 0,
    val taskNo: String? = "",
    val type: Int? = 0,
    val subtaskVO: SubTaskVOBean,
    val roleType: Int = 0,
    val unfinishCount: Int? = 0,
    val finishPercent: String? = "",
    var itemTypeTask: Int = 1,// type 业务类所需数据
) : MultiItemEntity {
    /**
     * The view type comes from itemTypeTask, not from the server's type field.
     */
    override fun getItemType(): Int {
        return itemTypeTask
    }
}
