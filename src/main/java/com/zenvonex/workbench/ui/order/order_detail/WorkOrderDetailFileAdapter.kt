/*
 * Lists a work order's attached files, each with an underlined name and an icon chosen from its
 * file type. convert builds every row, and a tap on the name goes through onFileClick to the
 * listener stored by setOnClickDetailFileListener, which receives the row position and the file
 * bean.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import app.resources.LayoutRes
import app.resources.ViewIds

class WorkOrderDetailFileAdapter : BaseQuickAdapter<WorkOrderFileDetailsBean, BaseViewHolder>(LayoutRes.item_order_detail_file) {

    private var listener:OnFileClickListener? = null

    interface OnFileClickListener{
        fun onClick(position:Int,fileDetailsBean:WorkOrderFileDetailsBean)
    }

    override fun convert(helper: BaseViewHolder?, item: WorkOrderFileDetailsBean?) {
        val fileIcon = helper?.getView<ImageView>(ViewIds.ivDetailFileIcon)
        val fileTitle = helper?.getView<TextView>(ViewIds.tvDetailFileTitle)
        // A null item throws here, so the data list must not contain nulls.
        val file = item!!.fileName
        val build = SpannableString(file)
        // The underline spans from index 0 to the full name length, so the whole file name is
        // underlined.
        build.setSpan(UnderlineSpan(),0,item.fileName.toString().length,0)
        fileTitle!!.text = build
        fileTitle.setOnClickListener{
            onFileClick(this@WorkOrderDetailFileAdapter, helper, item, it)
        }
        // A new DisplayHelper is created on every bind, and setFileIcon sets fileIcon from
        // item.fileType.
        val displayHelper = DisplayHelper()
        displayHelper.setFileIcon(item.fileType,fileIcon!!)
    }

    fun setOnClickDetailFileListener(onClickDetailFileListener: OnFileClickListener){
        listener = onClickDetailFileListener
    }

    companion object {
        private fun onFileClick(
            adapter: WorkOrderDetailFileAdapter,
            helper: BaseViewHolder?,
            item: WorkOrderFileDetailsBean,
            it: View
        ) {
            // The listener is force-unwrapped, so it must be set before any file name can be
            // tapped. The position comes from layoutPosition at tap time.
            adapter.listener!!.onClick(helper!!.layoutPosition,item)
        }
    }
}
