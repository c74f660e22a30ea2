/*
 * Binds each TaskDetailPersonBean to a row that shows a titled group of people, with the people in
 * a nested RecyclerView driven by TaskExecutorListAdapter. The host TaskSubmitterDetailActivity
 * supplies the localized group titles, taskRoleType, task fields and the callbacks for editing and
 * checking people. Whether a row is the executor group or the copier group is decided by matching
 * its personTitle against the task_executor or task_copyer string, and that choice controls the
 * edit button, the click-through to AttachmentListActivity and the add icon. setTaskState should
 * be called before rows are bound, because convert reads it and the setter does not refresh the
 * list.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskDetailPersonBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.TaskExecutorListAdapter
import com.zenvonex.workbench.ui.task.executor_attachment.AttachmentListActivity

import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import app.databinding.TaskDetailPersonItemBinding

class TaskDetailPersonAdapter(private val activity: TaskSubmitterDetailActivity) :
    BaseQuickAdapter<TaskDetailPersonBean, BaseDBViewHoder<TaskDetailPersonItemBinding>>(LayoutRes.item_task_detail_person) {

    /**
     * Defaults to 0 and is read only inside convert, so a new value reaches only rows bound after
     * it is set.
     */
    private var taskState = 0
    fun setTaskState (taskState: Int){
        this.taskState = taskState
    }
    override fun convert(helper: BaseDBViewHoder<TaskDetailPersonItemBinding>?, item: TaskDetailPersonBean?) {
        val itemDataBinding: TaskDetailPersonItemBinding?
        itemDataBinding = helper?.binding
        // executePendingBindings pushes itemData into the views at once rather than on the next
        // frame, before the manual view setup below.
        if (itemDataBinding != null) {

            itemDataBinding.itemData = item
            itemDataBinding.executePendingBindings()
        }
        val tvTitle = helper?.getView<TextView>(ViewIds.tvPersonTitle)
        tvTitle?.text = item?.personTitle
        //编辑按钮显示规则
        val tvEdit = helper?.getView<TextView>(ViewIds.tvPersonEditor)
        // Edit is hidden whenever taskState is 3, 5 or 8 or taskRoleType is 3; otherwise only the
        // executor group shows it, e.g. taskState 2, role 1 and an executor title gives VISIBLE.
        if (taskState == 3 || taskState == 5 || taskState == 8 || activity.taskRoleType == 3) {
            tvEdit?.visibility = View.GONE
        } else {
            tvEdit?.visibility = if (item?.personTitle!!.contains(activity.getString(StringResources.task_executor))) View.VISIBLE else View.GONE
        }
        tvEdit?.setOnClickListener {
            activity.toEditPerson()
        }

        //显示人列表
        val rvPersonList = helper?.getView<RecyclerView>(ViewIds.rvTaskDetailPerson)
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // row's data or click listener; the second argument marks the executor group.
        val personListAdapter: TaskExecutorListAdapter = TaskExecutorListAdapter(2, item?.personTitle!!.contains(activity.getString(StringResources.task_executor)), true)
        rvPersonList?.adapter = personListAdapter
        personListAdapter.setNewData(item.personList)
        // Only executor-group entries open the attachment list; people in other groups get no
        // click handler.
        if (item?.personTitle!!.contains(activity.getString(StringResources.task_executor))){
            personListAdapter.setOnItemClickListener { adapter, view, position ->
                //执行人跳转到详情
                val executor = adapter.data[position] as TaskExecutor
                // The activity's createDate, taskNo and type are read when the entry is clicked,
                // not when the row is bound.
                val intent = Intent(activity, AttachmentListActivity::class.java)
                intent.putExtra("executorName",executor.userName)
                intent.putExtra("executorId",executor.userId)
                intent.putExtra("executorCreateData",activity.createDate)
                intent.putExtra("executorTaskNo",activity.taskNo)
                intent.putExtra("executorType",activity.type)
                activity.startActivity(intent)
            }
        }

        //是否显示勾选
        val ivPersonAdd = helper?.getView<ImageView>(ViewIds.ivPersonExecutor)
        // The add icon is hidden only for a copier group with fewer than 6 people, e.g. 5 copiers
        // gives GONE and 6 gives VISIBLE; every other group shows it.
        if (item!!.personList.size < 6 && item?.personTitle!!.contains(activity.getString(StringResources.task_copyer))){
            ivPersonAdd?.visibility=View.GONE
        }else{
            ivPersonAdd?.visibility=View.VISIBLE
        }
        //点击勾选人
        ivPersonAdd?.setOnClickListener {
            activity.personToCheckTaskExecutor(item)
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<TaskDetailPersonItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        // The binding is stored on the root view under the BaseQuickAdapter_databinding_support
        // tag, so it stays with the view as it is recycled.
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
