/*
 * Renders task attachments, switching each row between a video thumbnail, a three-column picture
 * grid or a document row with a type icon, according to the item's numeric type. Taps go to the
 * host activity's preview methods together with the item's groupId and taskCreateDate, with an
 * empty string when the date is null. Outside detail mode the row also shows whether the
 * attachment was viewed, how many people viewed it, and a tap target for recent visitors. Holders
 * are recycled, so each branch sets the visibility of the sections it uses.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.workbench.data.entity.AttachmentListBean
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

class AttachmentFileAdapter(context: AttachmentListActivity) : BaseQuickAdapter<AttachmentListBean, BaseViewHolder>(LayoutIds.item_attachment_file) {
    var context: AttachmentListActivity = context
    /**
     * Shared by all rows; each picture tap clears it and refills it from the tapped item's URLs,
     * and this same list instance is handed to the activity.
     */
    private var picPreviewList: ArrayList<LocalMedia> = ArrayList()
    override fun convert(helper: BaseViewHolder?, item: AttachmentListBean?) {
        val viewAndCountLl: LinearLayout? = helper?.getView(ViewIds.viewAndCountLl)
        val tvFileAttachmentLine: TextView? = helper?.getView(ViewIds.tvFileAttachmentLine)
        val tvAttachmentDesc: TextView? = helper?.getView(ViewIds.tvAttachmentDesc)
        val rvAttachmentPictureList: RecyclerView? = helper?.getView(ViewIds.rvAttachmentPictureList)
        val llAttachmentFileVideo: LinearLayout? = helper?.getView(ViewIds.llAttachmentFileVideo)
        val rlAttachmentVideo: RelativeLayout? = helper?.getView(ViewIds.rlAttachmentVideo)
        val ivVideoPicture: ImageView? = helper?.getView(ViewIds.ivVideoPicture)
        val tvFileName: TextView? = helper?.getView(ViewIds.tvFileName)
        val tvStatus: TextView? = helper?.getView(ViewIds.tvStatus)
        val tvSize: TextView? = helper?.getView(ViewIds.tvSize)
        val tvBrowseCount: TextView? = helper?.getView(ViewIds.tvBrowseCount)
        val ivFileIcon: ImageView? = helper?.getView(ViewIds.ivFileIcon)
        // Only the row at position 0 hides the separator line above it.
        val count = helper?.layoutPosition
        if (count == 0) {
            tvFileAttachmentLine?.visibility = View.GONE
        } else {
            tvFileAttachmentLine?.visibility = View.VISIBLE
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the description.
        if (TextUtils.isEmpty(item?.remark))
            tvAttachmentDesc?.visibility = View.GONE
        else {
            tvAttachmentDesc?.visibility = View.VISIBLE
            tvAttachmentDesc?.text = item?.remark
        }


        // Inside each numeric branch, item is smart-cast to non-null, because item?.type can only
        // match a number when item itself is non-null. Types outside 1 to 6 match no branch, so no
        // section visibility is changed for them.
        when (item?.type) {
            1 -> {//视频
                llAttachmentFileVideo?.visibility = View.VISIBLE
                rlAttachmentVideo?.visibility = View.VISIBLE
                ivFileIcon?.visibility = View.GONE
                rvAttachmentPictureList?.visibility = View.GONE
                tvFileName?.text = item.name
                tvSize?.text = item.mins
                // Indexing url[0] needs a non-empty URL list; the null check only covers a null
                // first entry, which becomes an empty string.
                val videoUrl = if (item.url[0] != null) {
                    item.url[0]
                } else ""

                // ivVideoPicture is forced non-null, so the layout must contain this view for
                // video rows.
                ImageLoader2.load(ivVideoPicture!!, videoUrl, DrawableIds.default_zenvonex_p9, DrawableIds.default_zenvonex_p9, 4)
                //预览视频
                rlAttachmentVideo?.setOnClickListener {
                    context.videoPreview(videoUrl, item.groupId, item.taskCreateDate?:"")
                }
            }
            2 -> {//图片
                rvAttachmentPictureList?.visibility = View.VISIBLE
                llAttachmentFileVideo?.visibility = View.GONE
                // A new three-column layout manager and a new picture adapter are created on every
                // bind of a picture row.
                rvAttachmentPictureList?.layoutManager = GridLayoutManager(context, 3)
                val adapter = AttachmentPicAdapter()
                rvAttachmentPictureList?.adapter = adapter
                adapter.setNewData(item?.url)
                // Example: tapping the second of three pictures passes position 1 and a list of
                // three LocalMedia built from the URLs in order, so the preview can open at that
                // image.
                adapter.setOnItemClickListener { adapter, _, position ->
                    picPreviewList.clear()
                    for (i in item?.url!!.indices) {
                        val media = LocalMedia()
                        media.path = item.url[i]
                        picPreviewList.add(media)
                    }
                    context.picPreview(position, picPreviewList, item.groupId, item.taskCreateDate?:"")
                }
            }
            6,
            3,
            4,
            5 -> {//其他文件（包含PDF,WORD,EXCEL,PPT）
                llAttachmentFileVideo?.visibility = View.VISIBLE
                rlAttachmentVideo?.visibility = View.GONE
                rvAttachmentPictureList?.visibility = View.GONE
                ivFileIcon?.visibility = View.VISIBLE
                tvFileName?.text = item.name
                tvSize?.text = item.size

                // Example: type 4 shows the Excel icon and type 6 the PDF icon.
                when (item.type) {
                    3 -> {
                        ivFileIcon?.setImageResource(DrawableIds.file_list_word)
                    }
                    4 -> {
                        ivFileIcon?.setImageResource(DrawableIds.file_list_excel)
                    }
                    5 -> {
                        ivFileIcon?.setImageResource(DrawableIds.file_list_ppt)
                    }
                    6 -> {
                        ivFileIcon?.setImageResource(DrawableIds.file_list_pdf)
                    }
                    else -> ivFileIcon?.setImageResource(DrawableIds.file_list_unknow)

                }
                ivFileIcon?.setOnClickListener {
                    // The document preview receives only the item's first URL.
                    context.filePreview(item.url[0], "0", item.name, item.groupId, item.taskCreateDate?:"")
                }
            }
        }

        // With isDetail equal to 1, the whole view-status and count area is hidden.
        if (context.isDetail == 1) { //详情不显示浏览
            viewAndCountLl?.visibility = View.GONE
        } else {//列表中显示浏览
            // Only 0 and 1 set the status; any other value leaves the text and color from the
            // previously bound item.
            if (item?.view == 0) {
                tvStatus?.text = ResourceHelper.getString(StringResources.no_view)
                tvStatus?.setTextColor(context.resources.getColor(ColorResources.common_color_ff6619))
            } else if (item?.view == 1) {
                tvStatus?.text = ResourceHelper.getString(StringResources.viewed)
                tvStatus?.setTextColor(context.resources.getColor(ColorResources.common_color_00BB71))
            }
            //浏览数量
            tvBrowseCount?.text = "浏览 ${item?.count}人"
            //点击查看最近访客记录
            tvBrowseCount?.setOnClickListener {
                // item is forced non-null here; the tap passes its groupId and date, or an empty
                // string, to the recent-visitors screen.
                context.intentRecentVisitors(item!!.groupId, item.taskCreateDate?:"")
            }
        }
    }


}
