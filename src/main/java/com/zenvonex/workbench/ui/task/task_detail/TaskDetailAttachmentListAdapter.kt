/*
 * Binds task attachment rows in a RecyclerView, where each row is a LeftSlideView that can be slid
 * to reveal a delete button. Type 1 rows show a video cover frame fetched from the URL and play
 * the video externally, type 2 rows fill a nested picture list whose taps open a full-screen
 * preview, and types 3 to 6 show a document icon, name and size. The adapter records the one row
 * whose slide menu is open, so touching a different row closes it. The context passed in must
 * implement OnDeleteBtnClickListener, and the file listener must be set before a document row is
 * tapped.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.workbench.data.entity.TaskDetailAttachmentListBean
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailPicAdapter
import com.zenvonex.workbench.widget.LeftSlideView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StyleRes
import app.resources.ViewIds

class TaskDetailAttachmentListAdapter(val activity: Activity, val context: Context) :
    BaseQuickAdapter<TaskDetailAttachmentListBean, BaseViewHolder>(LayoutRes.item_detail_attachment_list), LeftSlideView.OnSlidingButtonListener{
    /**
     * Taken from the constructor's context in init and asked for the item and position when a
     * delete area is clicked.
     */
    private var deleteBtnListener: OnDeleteBtnClickListener?=null
    /**
     * The row whose slide menu is currently open, or null when none is open.
     */
    private var openedMenu: LeftSlideView? = null
    private var detailFileListener: OnClickDetailFileListener?=null
    /**
     * Reused by every picture preview and cleared before it is refilled.
     */
    private var previewMediaList: ArrayList<LocalMedia> = ArrayList<LocalMedia>()

    /**
     * Read on each bind, so a change only reaches rows bound afterwards; rows bound while false
     * get a null sliding listener and are not tracked by this adapter.
     */
    private var isDelete = true

    init {
        // The cast throws ClassCastException if the context does not implement the delete
        // listener.
        deleteBtnListener = context as OnDeleteBtnClickListener
    }

    /**
     * Called when a row is touched; closing any other open row keeps at most one menu open.
     */
    override fun onDownOrMove(leftSlideView: LeftSlideView?) {
        if (hasOpenedMenu()) {
            if (openedMenu !== leftSlideView) {
                closeOpenedMenu()
            }
        }
    }

    override fun onMenuIsOpen(view: View?) {
        // Assumes the reporting view is a LeftSlideView, since rows register this adapter on their
        // itemView.
        openedMenu = view as LeftSlideView
    }

    private fun closeOpenedMenu() {
        // Requires an open menu; the only caller checks hasOpenedMenu first.
        openedMenu!!.closeMenu()
        openedMenu = null
    }

    private fun hasOpenedMenu(): Boolean {
        return openedMenu != null
    }


    override fun convert(helper: BaseViewHolder, item: TaskDetailAttachmentListBean?) {
        if(isDelete){
            (helper.itemView as LeftSlideView).setSlidingButtonListener(this)
        }else{
            (helper.itemView as LeftSlideView).setSlidingButtonListener(null)
        }
        val llLayout = helper.getView<LinearLayout>(ViewIds.llLayout)
        // The content block is sized to the full screen width in pixels on every bind.
        llLayout.layoutParams.width=getScreenWidth(context)
        val tvAttachmentLine = helper.getView<TextView>(ViewIds.tvAttachmentLine)
        val rvPic = helper.getView<RecyclerView>(ViewIds.rvPic)
        val llVideo = helper.getView<LinearLayout>(ViewIds.llVideo)
        val rlVideo = helper.getView<RelativeLayout>(ViewIds.rlAttachmentVideo)
        val ivDetailVideoCover = helper.getView<ImageView>(ViewIds.ivDetailVideoCover)
        val tvDesc = helper.getView<TextView>(ViewIds.tvDesc)
        val ivFileIcon = helper.getView<ImageView>(ViewIds.ivFileIcon)
        val tvFileName = helper.getView<TextView>(ViewIds.tvFileName)
        val tvSize = helper.getView<TextView>(ViewIds.tvSize)
        val llDelete = helper.getView<LinearLayout>(ViewIds.llDelete)
        // Only the last row hides its separator; with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (helper.layoutPosition == data.size - 1) {
            tvAttachmentLine.visibility = View.GONE
        } else {
            tvAttachmentLine.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(item?.remark)) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc?.visibility = View.VISIBLE
            tvDesc?.text = item?.remark
        }
        when (item?.type) {
            // video
            1 -> {
                llVideo.visibility = View.VISIBLE
                rlVideo.visibility = View.VISIBLE
                ivFileIcon.visibility = View.GONE
                rvPic.visibility = View.GONE
                // The first URL gets an OSS video snapshot query, which asks the server for a JPEG
                // frame at t_1 in fast mode instead of downloading the video.
                val url = item.url?.get(0) + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                ImageLoader2.load(
                    ivDetailVideoCover!!,
                    url,
                    DrawableIds.default_zenvonex_p9,
                    DrawableIds.default_zenvonex_p9,
                    4
                )
                rlVideo.setOnClickListener { v: View? ->
                    previewVideo(this,item,v)
                   }
                tvFileName.text = item.name
                // Video rows show their mins value in the size field.
                tvSize.text = item.mins
            }
            // pictures
            2 -> {
                rvPic.visibility = View.VISIBLE
                llVideo.visibility = View.GONE
                // A new picture adapter is created on every bind of a type 2 row.
                val orderDetailPicAdapter = WorkOrderDetailPicAdapter(2)
                rvPic.adapter = orderDetailPicAdapter
                orderDetailPicAdapter.setNewData(item.url)
                // Position here is the picture's index inside item.url, so the preview opens on
                // the tapped picture.
                orderDetailPicAdapter.setOnItemClickListener { adapter, view, position ->
                    openPicturePreview(this,item,adapter,view,position)
                }
            }
            // documents
            3,
            4,
            5,
            6 -> {
                llVideo.visibility = View.VISIBLE
                ivFileIcon.visibility = View.VISIBLE
                rlVideo.visibility = View.GONE
                rvPic.visibility = View.GONE
                tvFileName.text = item.name
                tvSize.text = item.size
                // Only types 3 to 6 reach here, so each gets its specific icon.
                setFileIcon(item.type, ivFileIcon)
                llVideo.setOnClickListener { v: View? ->
                    onDetailClick(this,helper,item,v)
                }
            }
        }
        // Every row gets the delete handler, whatever its type.
        llDelete.setOnClickListener { v: View? ->onDeleteClick(this,helper,v)  }
    }

    /**
     * Removes the item and notifies an animated removal; rows after it shift up one position.
     */
    fun removeData(position:Int){
            data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setIsDelete(isDelete:Boolean){
        this.isDelete=isDelete
    }

    interface OnDeleteBtnClickListener {
        fun onDeleteBtnClick(view: View?, bean: TaskDetailAttachmentListBean?,position:Int)
    }

    //屏幕宽度
    private fun getScreenWidth(context: Context): Int {
        // Returns the default display's width in pixels from its DisplayMetrics.
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        wm.defaultDisplay.getMetrics(point)
        return point.widthPixels
    }

    /**
     * 3 maps to Word, 4 to Excel, 5 to PowerPoint and 6 to PDF; any other value falls back to the
     * unknown-file icon.
     */
    private fun setFileIcon(fileType: Int, ivItemFileIcon: ImageView?) {
        when (fileType) {
            4 -> ivItemFileIcon?.setImageResource(
                DrawableIds.file_list_excel
            )
            3 -> ivItemFileIcon?.setImageResource(
                DrawableIds.file_list_word
            )
            5 -> ivItemFileIcon?.setImageResource(
                DrawableIds.file_list_ppt
            )
            6 -> ivItemFileIcon?.setImageResource(
                DrawableIds.file_list_pdf
            )
            else -> ivItemFileIcon?.setImageResource(DrawableIds.file_list_unknow)
        }
    }

    /**
     * Receives a document row's position and bean when its body is tapped.
     */
    interface OnClickDetailFileListener {
        fun onClick(position:Int,taskDetailAttachmentListBean:TaskDetailAttachmentListBean)
    }

    fun setOnClickDetailFileListener(onClickDetailFileListener:OnClickDetailFileListener){
        this.detailFileListener=onClickDetailFileListener
    }

    companion object {
        /**
         * Plays only the first URL of the item through PictureSelector's external video player.
         */
        private fun previewVideo(adapter: TaskDetailAttachmentListAdapter, item:TaskDetailAttachmentListBean,v: View?){
            PictureSelector.create(adapter.activity).externalPictureVideo(item.url?.get(0))
        }
        private fun onDetailClick(adapter: TaskDetailAttachmentListAdapter, helper: BaseViewHolder, item:TaskDetailAttachmentListBean, v: View?){
            // Throws NullPointerException if setOnClickDetailFileListener was never called; the
            // position is read when the click happens.
            adapter.detailFileListener!!.onClick(helper.layoutPosition,item)
        }
        private fun onDeleteClick(adapter: TaskDetailAttachmentListAdapter, helper: BaseViewHolder, v: View?){
            // The item is looked up by layoutPosition when the click happens, so it still matches
            // after earlier removals.
            val deleteBtnListener = adapter.deleteBtnListener
            deleteBtnListener?.onDeleteBtnClick(
                v,
                adapter.data[helper.layoutPosition],
                helper.layoutPosition
            )
        }

        private fun openPicturePreview(adapter: TaskDetailAttachmentListAdapter, item: TaskDetailAttachmentListBean, adapter1: BaseQuickAdapter<*, *>, view: View,   position:Int){
            // Clearing first stops pictures from a previous preview from showing up in this one.
            adapter.previewMediaList.clear()
            // Builds one LocalMedia per URL, keeping the list order so the tapped index lines up;
            // throws if url is null.
            for (s in item.url!!) {
                val localMedia = LocalMedia()
                localMedia.path = s
                adapter.previewMediaList.add(localMedia)
            }
            // Opens the preview at the tapped index with downloading disabled and Glide loading
            // the images.
            PictureSelector.create(adapter.activity)
                .themeStyle(StyleRes.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .openExternalPreview(position, adapter.previewMediaList)

        }

    }
}
