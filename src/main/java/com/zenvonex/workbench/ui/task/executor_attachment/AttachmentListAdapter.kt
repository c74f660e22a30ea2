/*
 * Binds each AttachmentBean as one time-stamped group whose files are listed in a nested
 * RecyclerView. The activity reference is passed on to AttachmentFileAdapter so the nested rows
 * can reach it.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.AttachmentBean

class AttachmentListAdapter(
    private val activity: AttachmentListActivity
) : BaseQuickAdapter<AttachmentBean, BaseViewHolder>(R.layout.item_attachment_list) {

    override fun convert(helper: BaseViewHolder?, item: AttachmentBean?) {
        helper?.getView<TextView>(R.id.tvItemTime)?.text = DateTimeUtil.getUserTime(item?.fileCreateDate)
        // A new layout manager and AttachmentFileAdapter are set on every bind, so a recycled row
        // never keeps the previous group's files.
        helper?.getView<RecyclerView>(R.id.rvItemAttachment)?.layoutManager = LinearLayoutManager(activity)
        val attachmentFileAdapter = AttachmentFileAdapter(activity)
        helper?.getView<RecyclerView>(R.id.rvItemAttachment)?.adapter = attachmentFileAdapter

        attachmentFileAdapter.setNewData(item?.fileList)
    }

}
