/*
 * Lists previously chosen people, showing one name per row, with the TextView's selected state
 * mirroring each TaskExecutor's isSelected flag so selection styling follows the data on every
 * bind.
 */
package com.zenvonex.workbench.ui.task

import android.widget.TextView
import app.databinding.HistoryPersonItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutor

/**
 * 选择历史人员适配器
 */
class TaskHistoryPersonListAdapter :
    BaseQuickAdapter<TaskExecutor, BaseDBViewHoder<HistoryPersonItemBinding>>(LayoutRes.item_history_person) {

    override fun convert(
        helper: BaseDBViewHoder<HistoryPersonItemBinding>,
        item: TaskExecutor
    ) {
        val personName = helper.getView<TextView>(ViewIds.tvName)
        personName.text = item.userName
        personName.isSelected = item.isSelected
    }
}
