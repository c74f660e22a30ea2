/*
 * Binds TaskExecutor rows to the person layout: a name, a circular avatar and an optional state
 * badge. Badges appear only when both boolean constructor flags are true. countType decides
 * whether the list is capped at six rows.
 */
package com.zenvonex.workbench.ui.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.PersonLayoutBinding
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutor

/**
 * 任务执行人列表适配器
 * **/
class TaskExecutorListAdapter(
    private val countType: Int,
    private val isShowState: Boolean,
    private val isTaskDetail: Boolean
) : BaseQuickAdapter<TaskExecutor, BaseDBViewHoder<PersonLayoutBinding>>(LayoutRes.layout_person) {


    override fun convert(
        helper: BaseDBViewHoder<PersonLayoutBinding>?,
        item: TaskExecutor
    ) {
        // helper is asserted non-null, so a null holder throws before anything is bound.
        val headIcon = helper!!.getView<ImageView>(ViewIds.ivPersonHeadPortrait)
        val personStatus = helper.getView<ImageView>(ViewIds.ivPersonStatus)
        helper.getView<TextView>(ViewIds.tvPersonName).text = item.userName
        // The default executor icon is passed for both fallback image arguments.
        ImageLoader2.loadCircle(
            headIcon,
            item.headIcon,
            DrawableIds.default_executor_icon,
            DrawableIds.default_executor_icon
        )
        if (isShowState && isTaskDetail) {
            personStatus.visibility = View.VISIBLE
            // effective 0 takes priority: the failure badge shows whatever personState holds.
            if (item.effective == 0) {
                //执行人状态失效灰色
                personStatus.setBackgroundResource(DrawableIds.person_status_failure)
            } else {
                // Only states 3, 4 and 5 have badges; for example, personState 1 hides the badge
                // even in detail mode.
                when (item.personState) {
                    5 -> personStatus.setBackgroundResource(DrawableIds.person_status_overtime)
                    3 -> personStatus.setBackgroundResource(DrawableIds.person_status_finish)
                    4 -> personStatus.setBackgroundResource(DrawableIds.person_status_unfinish)
                    else -> personStatus.visibility = View.GONE
                }
            }
        } else {
            personStatus.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // countType 1 shows every item, otherwise at most 6
        return when (countType) {
            // With countType 2 and nine items, six rows are reported; the extra items stay in
            // mData but are never bound.
            1 -> mData.size
            else -> if (mData.size > 6) 6 else mData.size
        }
    }
}
