/*
 * Binds each order record to a row of a RecyclerView list as a databinding-backed
 * BaseQuickAdapter. The work happens in convert. It first applies the row's data binding. It then
 * stores the row's media and attachment views in adapter fields and styles the priority,
 * evaluation and status tags. Finally it calls the video, picture and attachment helpers, which
 * act only on those fields. Because the fields are overwritten for every row, each helper must run
 * inside convert, after the fields are assigned. Rows are recycled, so each helper sets the
 * visibility of every view it owns on each bind.
 */
package com.zenvonex.workbench.ui.order

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WorkOrderListItemBinding
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.OrderListBean
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailPicAdapter

/**
 * activity serves as the Context for the picture grid's layout manager. context supplies colours
 * and strings for the status and priority tags.
 */
class WorkOrderListAdapter(val activity: WorkOrderSystemActivity, var context: Context) :
    BaseQuickAdapter<OrderListBean, BaseDBViewHoder<WorkOrderListItemBinding>>(LayoutRes.item_work_order_list1) {

    /**
     * This and the next five view fields point at the views of whichever row convert is binding at
     * that moment. They hold nothing useful between calls.
     */
    private var videoLayout: RelativeLayout? = null

    private var picRecycler: RecyclerView? = null

    private var videoThumb: ImageView? = null

    private var fileLayout: LinearLayout? = null

    private var fileIcon: ImageView? = null

    private var fileName: TextView? = null

    //图片
    private var pictureFiles: List<String> = ArrayList()

    /**
     * A new instance is created each time a row with pictures is bound, replacing the previous
     * row's adapter.
     */
    private var picAdapter: WorkOrderDetailPicAdapter? = null

    /**
     * Shows only the first comma-separated attachment. For "docs/report.pdf,b.png", s is
     * "docs/report.pdf", name is "report.pdf" and type is "pdf". With no "/" the whole entry is
     * the name. With no "." the whole name becomes the type.
     */
    private fun bindFiles(files: String?) {
        if (TextUtils.isEmpty(files)) {

            fileLayout?.visibility = View.GONE
        } else {
            fileLayout?.visibility = View.VISIBLE

            // isEmpty returned false, so files is non-null on this branch.
            val strings = files!!.split(",")
            val s = strings[0]
            val name = s.substring(s.lastIndexOf("/") + 1)
            val type = name.substring(name.lastIndexOf(".") + 1)
            DisplayHelper().setFileIcon(DisplayHelper().setFileType(type),fileIcon!!)

            // Underlines the full file name. The flags argument is 0.
            val spanString = SpannableString(name)
            spanString.setSpan(
                UnderlineSpan(),
                0,
                name.length,
                0
            )

            fileName!!.text = spanString

        }
    }

    /**
     * Picks the text colour, background and label from item.state. A null item, a null state or an
     * unlisted value such as 16 matches no branch and leaves the recycled view's previous styling.
     */
    private fun applyOrderStatusStyle(item: OrderListBean?, tvOrderStatus: TextView?){
        when(item?.state){
            // 按工单状态设置标签的文字颜色、背景和文字
            0 -> {
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.undone_order)
            }
            // States 1, 11, 12, 13, 15, 20 and 21 share one style and the processing_order label.
            // The 2/7 and 3/14 branches below give that same result.
            1, 11, 12, 13, 15, 20, 21 -> {
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.processing_order)

            }
            2,7->{
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.processing_order)
            }
            3,14->{
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.processing_order)
            }
            4->{
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.pass_on_order)
            }
            // States 5 and 6 share the common_color_27C978 style and differ only in the label.
            5 ->{
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_27C978));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1a2cce7d_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.resolved_order)
            }
            6 -> {
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_27C978));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1a2cce7d_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.closed_order)
            }
            8 -> {
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FFA64D));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.dispatched_order)
            }
            // States 9 and 10 use the common_color_FF4633 colour with the rejected_order label.
            9, 10 -> {
                tvOrderStatus?.setTextColor(context!!.resources.getColor(ColorResources.common_color_FF4633));
                tvOrderStatus?.setBackgroundResource(DrawableIds.bg_so1aff4633_c11);
                tvOrderStatus?.text = context!!.getString(StringResources.rejected_order)
            }
        }
    }

    /**
     * 绑定图片
     */
    private fun bindPictures(pictureFile: String?, itemView: View) {
        // The video frame is hidden first because this path is taken only when the row has no
        // video.
        videoLayout?.visibility = View.GONE

        if (pictureFile == null || TextUtils.isEmpty(pictureFile)) {
            picRecycler?.visibility = View.GONE

        } else {
            picRecycler?.visibility = View.VISIBLE
            // Splits without trimming. "a.jpg,b.jpg" gives two entries, and "a.jpg, b.jpg" keeps
            // the leading space on the second.
            pictureFiles = pictureFile.split(",")

            // A one-span grid turned horizontal lays the thumbnails out as a single
            // sideways-scrolling row.
            val layoutManager: LinearLayoutManager = GridLayoutManager(activity, 1)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            picRecycler?.layoutManager = layoutManager
            picRecycler?.isNestedScrollingEnabled = false
            picRecycler?.canScrollHorizontally(0)

            // The argument 3 is passed to WorkOrderDetailPicAdapter as given.
            picAdapter = WorkOrderDetailPicAdapter(3);
            picRecycler?.adapter = picAdapter
            picAdapter!!.setNewData(pictureFiles)

            // The nested list would otherwise take taps on thumbnails. This listener re-sends them
            // as clicks on the whole row.
            picRecycler?.setOnTouchListener { view, event -> forwardTouchClick(itemView, view, event) }
        }
    }

    /**
     * event is forced non-null. view is checked as a RecyclerView, so a null or other view fails
     * the drag test and a release still clicks the row.
     */
    private fun forwardTouchClick(itemView: View, view: View?, event: MotionEvent?): Boolean {
        if (event!!.getAction() == MotionEvent.ACTION_UP
            && (view as? RecyclerView)?.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            itemView.performClick()
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls; only
        // an ACTION_UP that does not end a drag triggers the row click.
        return false
    }

    /**
     * 绑定视频
     */
    private fun bindVideo(videoFile: String?) {
        // This path hides the picture list, the reverse of bindPictures, so a recycled row shows
        // only one kind of media.
        videoLayout?.visibility = View.VISIBLE
        picRecycler?.visibility = View.GONE
        var videoFile = videoFile
        // Appends an image-processing query so the loader receives a still JPEG frame from the
        // start of the video rather than the video itself. For example, "v.mp4" becomes
        // "v.mp4?x-oss-process=video/snapshot,t_1,f_jpg,m_fast".
        videoFile = "$videoFile?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
        // The same default drawable is given for both the placeholder and the failure image.
        ImageLoader2.load(
            videoThumb!!,
            videoFile,
            DrawableIds.default_zenvonex_p9,
            DrawableIds.default_zenvonex_p9,
            4
        )
    }


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseDBViewHoder<WorkOrderListItemBinding>?, item: OrderListBean?) {
        val workBinding = helper?.binding
        // executePendingBindings applies the binding now rather than on the next frame. As a
        // result, the manual text and colour changes below are applied after it and are the ones
        // that remain.
        workBinding?.itemData = item
        (helper?.binding as WorkOrderListItemBinding?)?.executePendingBindings()

        val tvOrderStatus = helper?.getView<TextView>(ViewIds.tvOrderStatus) //状态
        val tvOrderPriority = helper?.getView<TextView>(ViewIds.tvOrderPriority) //优先级
        val tvEvaluateStatus = helper?.getView<TextView>(ViewIds.tvEvaluateStatus) //评价状态
        val tvOrderListTotalTime = helper?.getView<TextView>(ViewIds.tvOrderListTotalTime) //总耗时
        val tvOrderListSubmitter = helper?.getView<TextView>(ViewIds.tvOrderListSubmitter) //提交人
        val tvOrderListHandler = helper?.getView<TextView>(ViewIds.tvOrderListHandler) //处理人

        // These assignments must precede bindVideo, bindPictures and bindFiles, which read only
        // the fields.
        picRecycler = helper?.getView<RecyclerView>(ViewIds.rvOrderPic)
        videoLayout = helper?.getView<RelativeLayout>(ViewIds.rlOrderListVideo)
        videoThumb = helper?.getView<ImageView>(ViewIds.ivOrderListVideo)
        fileLayout = helper?.getView<LinearLayout>(ViewIds.llOrderListFile)
        fileIcon = helper?.getView<ImageView>(ViewIds.ivOrderListFileIcon)
        fileName = helper?.getView<TextView>(ViewIds.tvOrderListFileName)

        //设置优先级 颜色
        val priorityId = item?.priorityId
        // Priorities 6 and 8 look the same. Any other value, including null, leaves the recycled
        // tag's previous colours.
        if (priorityId == 2) {
            tvOrderPriority?.setTextColor(context.resources.getColor(ColorResources.common_color_FF4633));
            tvOrderPriority?.setBackgroundResource(DrawableIds.bg_so1aff4633_c11);
        } else if (priorityId == 4) {
            tvOrderPriority?.setTextColor(context.resources.getColor(ColorResources.common_color_FF741F));
            tvOrderPriority?.setBackgroundResource(DrawableIds.bg_so1af24d0c_c11);
        } else if (priorityId == 6) {
            tvOrderPriority?.setTextColor(context.resources.getColor(ColorResources.common_color_FFA64D));
            tvOrderPriority?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
        } else if (priorityId == 8) {
            tvOrderPriority?.setTextColor(context.resources.getColor(ColorResources.common_color_FFA64D));
            tvOrderPriority?.setBackgroundResource(DrawableIds.bg_so1af2960c_c11);
        }

        // item is required to be non-null from here on. Only isShowEvaluate == 1 shows the
        // evaluation tag.
        tvEvaluateStatus!!.visibility = if (item!!.isShowEvaluate == 1) View.VISIBLE else View.GONE
        tvEvaluateStatus.text = item.orderEvaluate

        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        if (TextUtils.isEmpty(item.priority)) {
            tvOrderPriority?.visibility = View.INVISIBLE
        } else {
            tvOrderPriority?.visibility = View.VISIBLE
            tvOrderPriority?.text = item.priority
        }

        applyOrderStatusStyle(item, tvOrderStatus)
        //设置图片或视频
        if (item.videoFile != null && item.videoFile.length > 0) {
            bindVideo(item.videoFile)
        } else {
            val pictureFile = item.pictureFile
            val itemView = helper!!.itemView
            bindPictures(pictureFile, itemView)
        }

        //设置附件
        val files = item.files
        bindFiles(files)


        //总耗时
        val startTime = if (item.createDate != null) item.createDate  else ""
        val endTime = if (item.endDate != null) item.endDate else ""
        val orderTotalTime =
            DateTimeUtil.getOrderTotalTime(startTime, endTime)
        tvOrderListTotalTime?.text = orderTotalTime

        // Submitter and handler are set directly from the record on every bind.
        tvOrderListSubmitter?.text = item.createUser
        tvOrderListHandler?.text = item.handler//处理人


    }

    /**
     * Inflates the row through DataBindingUtil so the binding object exists. It passes false for
     * attaching because the RecyclerView adds rows itself.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<WorkOrderListItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding!!.root
        // Stores the binding on the root view under this tag id, so it travels with the row view.
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
