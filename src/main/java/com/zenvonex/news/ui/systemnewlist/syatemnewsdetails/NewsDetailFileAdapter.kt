/*
 * Lists a news item's attached files as data-bound rows, each with an underlined file name and an
 * icon chosen from the file type. getItemView keeps the binding as a row tag for the holder.
 * convert binds the bean, underlines the name and wires a tap on the title to the one listener
 * registered through setOnClickDetailFileListener. That listener must be set before any title is
 * tapped, because the click handler dereferences it with !!.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.news.databinding.ItemDetailFileBinding
import newsres.Ids
import newsres.Layouts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.news.data.entity.FileDetailsBean

/**
 * description: 新闻详情页文件列表Adapter
 * @name NewsDetailFileAdapter
 */
class NewsDetailFileAdapter : BaseQuickAdapter<FileDetailsBean, BaseDBViewHoder<ItemDetailFileBinding>>(Layouts.item_detail_file){
    /**
     * Holds a single listener; each call to the setter replaces the previous one.
     */
    private var detailFileListener:OnClickDetailFileListener ?= null
    override fun convert(helper: BaseDBViewHoder<ItemDetailFileBinding>?, item: FileDetailsBean?) {
        //传递当前item的vaule给对应的binding需要设置的一个变量名
        helper?.binding?.setItemData(item)
        //执行绑定的数据
        helper?.binding?.executePendingBindings()
        val fileIcon = helper?.getView<ImageView>(Ids.ivDetailFileIcon)
        val tvDetailFileTitle = helper?.getView<TextView>(Ids.tvDetailFileTitle)
        val content = SpannableString(item!!.fileName)
        // The span runs from 0 to the name's length, so the whole name is underlined, e.g. 0 to 10
        // for report.pdf.
        content.setSpan(UnderlineSpan(), 0, "${item.fileName}".length, 0 )
        tvDetailFileTitle!!.text = content
        tvDetailFileTitle .setOnClickListener {
            // Reports the holder's layout position at tap time, not the position the row had when
            // it was bound.
            detailFileListener!!.onClick(helper!!.layoutPosition,item)
        }
        DisplayHelper().setFileIcon(item.fileType,fileIcon!!)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ItemDetailFileBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        //把binding存到holeView中方便之后再使用
        view.setTag(Ids.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    fun setOnClickDetailFileListener(onClickDetailFileListener: OnClickDetailFileListener){
        this.detailFileListener = onClickDetailFileListener
    }
    /**
     * 点击监听
     */
    interface OnClickDetailFileListener{
        fun onClick(position: Int, fileDetailsBean: FileDetailsBean)
    }
}
