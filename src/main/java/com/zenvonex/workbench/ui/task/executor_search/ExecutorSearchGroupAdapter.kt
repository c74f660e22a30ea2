/*
 * Lists the executor groups that match a search in TaskExecutorSearchActivity, showing each
 * group's name. Rows are inflated through data binding. The resulting binding is stored on the row
 * view as a tag, so code that holds only the view can reach it.
 */
package com.zenvonex.workbench.ui.task.executor_search

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ExecutorSearchGroupItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutorGroup

class ExecutorSearchGroupAdapter(val activity: TaskExecutorSearchActivity) : BaseQuickAdapter<TaskExecutorGroup, BaseDBViewHoder<ExecutorSearchGroupItemBinding>>(
        LayoutRes.item_executor_search_group) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // The row is inflated without being attached (false), because RecyclerView adds it to the
        // parent itself.
        val binding: ExecutorSearchGroupItemBinding = DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        // The binding is stored under the ViewIds.BaseQuickAdapter_databinding_support key, so
        // anything reading it must use that same key.
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    override fun convert(helper: BaseDBViewHoder<ExecutorSearchGroupItemBinding>?, item: TaskExecutorGroup?) {
        // When item is null, item?.groupName is null and that null is what setText receives.
        helper?.setText(ViewIds.tvSearchGroup, item?.groupName)
    }

}
