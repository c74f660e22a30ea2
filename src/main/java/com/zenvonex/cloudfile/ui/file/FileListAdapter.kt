/*
 * Binds a list of file sections, where header rows show a label and item rows show a file's type
 * icon, name, creation time and size. The base adapter decides which rows are headers and calls
 * convertHead for them and convert for the rest.
 */
package com.zenvonex.cloudfile.ui.file

import android.widget.ImageView
import android.widget.TextView
import cloudfile.R
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.cloudfile.data.entity.FileSection
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.DateTimeUtil

class FileListAdapter(
    private val layoutResId: Int,
    private val sectionHeadResId: Int,
    val list: List<FileSection>
) : BaseSectionQuickAdapter<FileSection, BaseViewHolder>(
    layoutResId,
    sectionHeadResId,
    list
) {

    /**
     * Fills an item row from the entity wrapped in item.t; each optional field that is null leaves
     * its view unchanged.
     */
    override fun convert(helper: BaseViewHolder?, item: FileSection?) {
        val ivFileIcon = helper?.getView<ImageView>(R.id.ivItemFileIcon)
        val tvFileName = helper?.getView<TextView>(R.id.tvItemFileName)
        val tvFileTime = helper?.getView<TextView>(R.id.tvItemFileTime)
        val tvFileSize = helper?.getView<TextView>(R.id.tvItemFileSize)
        // Type codes "1" to "7" each pick their own icon drawable and any other code picks the
        // unknown icon, but a null type skips the icon entirely.
        if (item?.t!!.fileType != null) {
            when (item!!.t.fileType) {
                "1" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_word)
                "2" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_excel)
                "3" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_ppt)
                "4" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_pdf)
                "5" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_picture)
                "6" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_video)
                "7" ->
                    ivFileIcon?.setBackgroundResource(R.drawable.file_list_zip)
                else -> ivFileIcon?.setBackgroundResource(R.drawable.file_list_unknow)
            }
        }
        tvFileName!!.text = item!!.t.name
        if (item.t.createDate != null) {
            // Prefixes the formatted creation date with a string resource read through the app
            // instance rather than the row's context.
            tvFileTime?.text = BaseApp.instance.getString(R.string.file_origin) +
                    DateTimeUtil.setDateFormat(item.t.createDate)
        }
        if (item.t.fileSize != null) {
            tvFileSize?.text = item.t.fileSize
        }
    }

    /**
     * Header rows carry only a label, written straight from the section's header text.
     */
    override fun convertHead(helper: BaseViewHolder?, item: FileSection?) {
        val tvFileTime = helper?.getView<TextView>(R.id.tvItemFileHeaderTime)
        tvFileTime!!.text = item!!.header
    }
}
