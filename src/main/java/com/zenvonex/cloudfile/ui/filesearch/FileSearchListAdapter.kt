/*
 * Binds each matched file into a data-bound row of the search result list. The item is set on the
 * binding, and the creation date, name, type icon and size are then written to the row's views.
 * The name is highlighted where it matches the text given through setInputTextColor. getItemView
 * inflates each row through DataBindingUtil and keeps the binding as a tag on the row's root view.
 */
package com.zenvonex.cloudfile.ui.filesearch

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.filelist.binding.FileSearchListItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.cloudfile.data.entity.FileListBean
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.EmoticonFilter
import app.res2.DrawableRes
import app.res2.IdRes
import app.res2.LayoutIds

class FileSearchListAdapter() : BaseQuickAdapter<FileListBean.RecordsListBean.NoticeFileDTOSBean, BaseDBViewHoder<FileSearchListItemBinding>>(LayoutIds.item_file_search_list) {
    /**
     * Stays null until setInputTextColor is called. While null, names are shown without
     * highlighting.
     */
    private var inputString: String? = null
    override fun convert(helper: BaseDBViewHoder<FileSearchListItemBinding>?, item: FileListBean.RecordsListBean.NoticeFileDTOSBean?) {

        helper?.binding?.setItemData(item)
        // Applies binding expressions immediately, so the manual view updates below happen
        // afterwards and take precedence for the same views.
        helper?.binding?.executePendingBindings()
        val tvSearchFileTime = helper?.getView<TextView>(IdRes.tvSearchFileTime)
        val ivSearchFileIcon = helper?.getView<ImageView>(IdRes.ivSearchFileIcon)
        val tvSearchFileSize = helper?.getView<TextView>(IdRes.tvSearchFileSize)
        val tvSearchFileName = helper?.getView<TextView>(IdRes.tvSearchFileName)

        //创建时间
        if (item!!.createDate != null) {
            tvSearchFileTime!!.setText(DateTimeUtil.setDateFormat(item.createDate))
        }
        if (inputString != null) {
            // Highlight colour RGB 255, 136, 51 (0xFF8833).
            val color = Color.rgb(0xff, 0x88, 0x33)
            val matcherSearchText = EmoticonFilter.matcherSearchText(color, item.name, inputString!!)
            tvSearchFileName!!.text = matcherSearchText
        } else {
            tvSearchFileName!!.text = item.name
        }
        // Codes 1 to 7 each have an icon and anything else gets the unknown icon. Code 7 gets the
        // zip icon here, while the activity's click handler treats it as an unsupported format.
        when (item.fileType) {
            "1" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_word)
            }
            "2" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_excel)
            }
            "3" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_ppt)
            }
            "4" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_pdf)
            }
            "5" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_picture)
            }
            "6" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_video)
            }
            "7" -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_zip)
            }
            else -> {
                ivSearchFileIcon!!.setBackgroundResource(DrawableRes.file_list_unknow)
            }
        }
        //大小
        tvSearchFileSize?.text = item.fileSize
    }

    /**
     * Inflates through DataBindingUtil so the row has a binding. The binding is stored as a tag on
     * the root view under IdRes.BaseQuickAdapter_databinding_support.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<FileSearchListItemBinding>(mLayoutInflater,
            layoutResId,
            parent,
            false)
        val itemView = binding.root
        itemView.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return itemView
    }

    /**
     * Only stores the text. Rows pick it up the next time convert runs, which the activity
     * triggers with setNewData and notifyDataSetChanged.
     */
    fun setInputTextColor(inputString: String?) {
        this.inputString = inputString
    }
}
