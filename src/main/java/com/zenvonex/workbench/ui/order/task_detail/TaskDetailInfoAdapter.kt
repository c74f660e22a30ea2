/*
 * Binds task detail rows through data binding: each view is inflated with its binding attached as
 * a tag, and each bind assigns the bean to that binding.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.TaskDetailInfoBean
import app.databinding.TaskDetailInfoItemBinding

class TaskDetailInfoAdapter :
    BaseQuickAdapter<TaskDetailInfoBean, BaseDBViewHoder<TaskDetailInfoItemBinding?>>(R.layout.item_task_detail_info) {
    override fun convert(helper: BaseDBViewHoder<TaskDetailInfoItemBinding?>?, bean: TaskDetailInfoBean) {
        helper?.binding?.itemData = bean
        // Evaluates the binding now instead of on the next frame, so a recycled row shows the new
        // bean before it is measured.
        helper?.binding?.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: TaskDetailInfoItemBinding = DataBindingUtil.inflate(
            mLayoutInflater,
            layoutResId, parent, false
        )
        val view = binding.root
        // The tag is how the base view holder reaches the binding used in convert.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
