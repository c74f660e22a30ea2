/*
 * Binds each order history record into one row of a vertical timeline and fills that row's nested
 * media and file lists. The adapter inflates rows through data binding and gives each row a first,
 * middle or last type from its position, which decides which connector lines show. convert()
 * assigns the row's views to shared fields first, then shows the change lines and the title (using
 * state for submitter screens, detailType 1, or orderType for handler screens, detailType 2), then
 * the description, then a video or pictures, and finally the files. Clicks open a picture preview
 * or are passed to the hosting activity.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.OrderRecordBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.databinding.OrderDetailStateBinding
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import java.util.ArrayList

class WorkOrderDetailStateAdapter(val detailType: Int, val activity: Activity) : BaseQuickAdapter<OrderRecordBean, BaseDBViewHoder<OrderDetailStateBinding>>(LayoutRes.item_order_detail_state) {
    /**
     * Row type codes returned by getItemViewType and compared in convert to choose which connector
     * lines are visible.
     */
    private var firstItemType = 0
    private val middleItemType = 1
    private val lastItemType = 2

    /**
     * Both nested adapters are rebuilt on every bind, so they only ever reflect the row bound most
     * recently.
     */
    private var picAdapter: WorkOrderDetailPicAdapter?=null
    private var fileAdapter :WorkOrderDetailFileAdapter?=null

    /**
     * pictureList holds the URLs split from the last bound row; localMediaList is refilled on
     * every picture click and handed to the previewer.
     */
    private var pictureList: List<String> = ArrayList()
    private var localMediaList:ArrayList<LocalMedia> = ArrayList()
    private var fileList:MutableList<WorkOrderFileDetailsBean> = ArrayList()


    /**
     * These hold the views of the holder currently being bound. convert assigns them before
     * calling the bind helpers, and the helpers read them, so those helpers are only correct when
     * called from convert after these assignments.
     */
    private var videoLayout: RelativeLayout?=null
    private var picList: RecyclerView?=null
    private var videoCover:ImageView?=null
    private var stateTitle : TextView?=null

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseDBViewHoder<OrderDetailStateBinding>?,
        item: com.zenvonex.workbench.data.entity.OrderRecordBean?,
    ) {
        helper?.binding?.stateBean = item
        // Runs the pending data binding now, so the text and visibility set by hand below are
        // applied after the bound values and are not overwritten by a later binding pass.
        helper?.binding?.executePendingBindings()
        val tvItemDetailTopLine = helper?.getView<TextView>(ViewIds.tvItemDetailTopLine)
        val tvItemDetailBottomLine = helper?.getView<TextView>(ViewIds.tvItemDetailBottomLine)
        stateTitle = helper?.getView(ViewIds.tvItemDetailStateTitle)
        val tvItemDetailStateDesc = helper?.getView<TextView>(ViewIds.tvItemDetailStateDesc)
        val tvItemDetailStateType = helper?.getView<TextView>(ViewIds.tvItemDetailStateType)
        val tvItemDetailStatePriority = helper?.getView<TextView>(ViewIds.tvItemDetailStatePriority)

        val tvItemDetailStateApplicationSystem =
            helper?.getView<TextView>(ViewIds.tvItemDetailStateApplicationSystem)
        picList = helper?.getView(ViewIds.rvItemDetailStatePic)
        videoLayout = helper?.getView(ViewIds.rlItemDetailStateVideo)
        videoCover = helper?.getView(ViewIds.ivItemDetailVideoCover)
        val rvItemDetailStateFile = helper?.getView<RecyclerView>(ViewIds.rvItemDetailStateFile)

        // With three records, positions 0, 1 and 2 map to the first, middle and last types. A
        // single record is at position 0 and so counts as first.
        val position = helper?.layoutPosition
        val itemViewType = getItemViewType(position!!)
        if (itemViewType == firstItemType) {
            // The top line is INVISIBLE rather than GONE, so the row keeps its layout and the
            // timeline dot stays aligned.
            tvItemDetailTopLine!!.visibility = View.INVISIBLE
            tvItemDetailBottomLine!!.visibility = View.VISIBLE
        } else if (itemViewType == middleItemType) {
            tvItemDetailTopLine!!.visibility = View.VISIBLE
            tvItemDetailBottomLine!!.visibility = View.VISIBLE
        } else if (itemViewType == lastItemType) {
            tvItemDetailBottomLine!!.visibility = View.INVISIBLE
            tvItemDetailTopLine!!.visibility = View.VISIBLE
        }


        //修改工单类型
        if (item?.orderTypeChange!=null &&item?.orderTypeChange?.size!!>1) {
            tvItemDetailStateType?.visibility=View.VISIBLE
            tvItemDetailStateType?.setText(activity.getString(StringResources.news_handle_order_type)+item?.orderTypeChange!![0]+activity.getString(StringResources.news_order_change)+item?.orderTypeChange!![1]
            )
        }else{
            tvItemDetailStateType?.visibility=View.GONE
        }
        //修改优先级级
        if (item?.orderPriorityChange!=null &&item?.orderPriorityChange?.size!!>1){
            tvItemDetailStatePriority?.visibility=View.VISIBLE
            tvItemDetailStatePriority?.setText(activity.getString(StringResources.news_handle_order_priority)+item?.orderPriorityChange!![0]+activity.getString(StringResources.news_order_change)+item?.orderPriorityChange!![1]
        )
        }else{
            tvItemDetailStatePriority?.visibility=View.GONE

        }
        //修改业务系统
        if (item?.serviceCatalogChange!=null &&item?.serviceCatalogChange?.size!!>1){
            tvItemDetailStateApplicationSystem?.visibility=View.VISIBLE
            tvItemDetailStateApplicationSystem?.setText(activity.getString(StringResources.news_handle_order_system)+item?.serviceCatalogChange!![0]+activity.getString(StringResources.news_order_change)+item?.serviceCatalogChange!![1]
            )
        }else{
            tvItemDetailStateApplicationSystem?.visibility=View.GONE
        }


        // detailType 1 builds the title from state and neighbouring records, and 2 builds it from
        // orderType on this record alone. Any other value leaves the title as the binding set it.
        when (detailType) {
            1 -> bindStateText(item, position, helper)
            2 -> bindHandleState(item!!)
        }





        // Visibility and text share the same emptiness check, so a row with a null or empty detail
        // is hidden and keeps no text set by hand.
        if (!TextUtils.isEmpty(item?.detail)) {
            tvItemDetailStateDesc?.visibility = View.VISIBLE
        } else {
            tvItemDetailStateDesc?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item?.detail)) {
            tvItemDetailStateDesc?.text = item?.detail
        }

        // A non-empty videoFile takes precedence, so that row shows no pictures even if
        // pictureFile is set.
        if (item?.videoFile != null && item?.videoFile!!.isNotEmpty()) {
            bindVideo(item.videoFile)
        } else {
            bindPictures(helper!!.layoutPosition, item?.pictureFile)
        }

        // Files are handled independently of the video or picture choice.
        bindFiles(rvItemDetailStateFile, item?.files)
    }



    /**
     * Shows the video block in place of the picture list. It loads a cover image from the same URL
     * with a snapshot processing query appended.
     */
    private fun bindVideo(videoFile:String?){
        videoLayout?.visibility=View.VISIBLE
        picList?.visibility=View.GONE
        ImageLoader2.load(videoCover!!, "$videoFile?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", DrawableIds.default_zenvonex_p9, DrawableIds.default_zenvonex_p9, 4
        )
        // Tapping the cover hands the raw video URL to the external player of the picture
        // selector.
        videoLayout?.setOnClickListener { PictureSelector.create(activity).externalPictureVideo(videoFile) }
    }




    /**
     * Splits the comma-separated pictureFile into URLs and shows them in a single horizontal row.
     * A null or empty value hides the list.
     */
    private fun bindPictures(layoutPosition:Int,pictureFile:String?){
        videoLayout?.visibility=View.GONE
        if(pictureFile !=null && !TextUtils.isEmpty(pictureFile)){
            picList?.visibility=View.VISIBLE
            pictureList=pictureFile.split(",")
            // A span count of 1 with HORIZONTAL orientation lays the grid out as one row that
            // scrolls sideways.
            var manager= GridLayoutManager(activity,1)
            manager.setOrientation(LinearLayoutManager.HORIZONTAL)
            picList?.layoutManager=manager
            picAdapter =WorkOrderDetailPicAdapter(1)
            picList?.setAdapter(picAdapter)
            picAdapter!!.setNewData(pictureList)

            // The listener captures layoutPosition from bind time and re-reads that record's
            // pictureFile when it is tapped. The tapped index becomes the starting page of the
            // preview.
            picAdapter!!.onItemClickListener= BaseQuickAdapter.OnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>?, view: View?, dataPosition: Int ->
                localMediaList.clear()
                val picture=mData[layoutPosition].pictureFile
                picture?.split(",")!!.let{
                    for(i in it.indices){
                        val media=LocalMedia()
                        media.setPath(it[i])
                        localMediaList.add(media)
                    }
                }
                PictureSelector.create(activity).themeStyle(StyleRes.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(dataPosition, localMediaList)
            }
        }else{
            picList?.visibility=View.GONE
        }

    }




    /**
     *订单状态填充
     */

    private fun bindStateText(
        item: OrderRecordBean?,
        position: Int,
        helper: BaseDBViewHoder<OrderDetailStateBinding>?,
    ) {
        // A holder folded below for a hidden record is opened again when it is reused.
        helper!!.itemView.visibility = View.VISIBLE
        // Restores full width and natural height on a reused holder, undoing the zero size set by
        // the collapsing branch below.
        helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        when (item?.state) {
            // For state 1, the last record is the submission entry and the second-to-last gets
            // "handler + start" text. A state 1 row anywhere else keeps whatever title the binding
            // produced.
            1 -> if (position == mData.size - 1) {
                stateTitle?.text = activity.getString(StringResources.order_submit_text)
            } else if (position == mData.size - 2) {
                stateTitle?.text = item.handlerName + activity.getString(StringResources.start_handle_text)
            }
            2 -> stateTitle?.text = item.handlerName + BaseApp.getInstance().getString(StringResources.processing_order)
            0 -> stateTitle?.text = activity.getString(StringResources.order_repealed_text)
            3, 14 -> stateTitle?.text = activity.getString(StringResources.order_reminded_text)
            5 -> {
                stateTitle?.text = activity.getString(StringResources.resolved_order)
            }
            // For state 6, a non-empty createUser names who closed the order. Otherwise the system
            // default close text is used.
            6 -> if (item.createUser != null && item.createUser!!.isNotEmpty()) {
                stateTitle?.text = item.createUserName + activity.getString(StringResources.closed_order)
            } else {
                stateTitle?.text = activity.getString(StringResources.system_default_close_text)
            }
            7 -> stateTitle?.text = mData[position].handlerName
            // States 8, 9, 18, 20 and 4 pair this record's createUserName with the handlerName of
            // the record at position - 1, the row displayed above it.
            8 -> stateTitle?.text = (
                mData[position].createUserName + activity.getString(StringResources.dispatch_text) + mData[position - 1].handlerName)
            9, 18 -> stateTitle?.text = (
                mData[position].createUserName + activity.getString(StringResources.rejected_text)
                        ) + mData[position - 1].handlerName
            10 -> stateTitle?.text = activity.getString(StringResources.rejected_order)
            11, 12, 13, 21 -> {
                //这些记录不显示，收起该条目
                val lp = helper!!.itemView.layoutParams as RecyclerView.LayoutParams
                helper.itemView.visibility = View.GONE
                lp.height = 0
                lp.width = 0
                helper.itemView.layoutParams = lp
            }
            15 -> stateTitle?.text = (mData[position].createUserName + activity.getString(StringResources.transfer_revoked))
            17 -> stateTitle?.text = (mData[position].createUserName +
                activity.getString(StringResources.evaluated_work_order))
            20 -> stateTitle?.text = (mData[position].createUserName + activity.getString(StringResources.distribute_text) + mData[position - 1].handlerName + activity.getString(StringResources.handle_text))
            4 -> stateTitle?.text = (mData[position].createUserName + activity.getString(StringResources.transfer_text) + mData[position - 1].handlerName + activity.getString(StringResources.handle_text))
            else -> {
            }
        }
    }



    /**
     * Used for handler screens. The title shows only when handlerName is non-empty, and a null
     * transferPerson is treated as empty text. Unlisted orderType values leave the title as bound.
     */
    private fun bindHandleState(item: OrderRecordBean) {
        if (!TextUtils.isEmpty(item.handlerName)) {
            stateTitle?.visibility=View.VISIBLE
            when (item.orderType) {
                4 -> stateTitle?.text = (item.transferPerson ?: "") + activity.getString(StringResources.transfer_text) + item.handlerName
                15 -> stateTitle?.text = (item.transferPerson ?: "") + "已撤销转交"
                20 -> stateTitle?.text = (item.transferPerson ?: "") + activity.getString(StringResources.distribute_text) + item.handlerName
                5 ->
                    stateTitle?.text =
                        activity.getString(StringResources.resolved_order)
                18, 9, 10 -> stateTitle?.text = (item.transferPerson ?: "") + activity.getString(StringResources.rejected_text) + item.handlerName
                // Unlike the other branches, this one uses createUser directly, not a name field.
                17 -> stateTitle?.text = item.createUser + activity.getString(StringResources.evaluated_work_order)
                0 -> stateTitle?.text = activity.getString(StringResources.order_repealed_text)
                7 -> stateTitle?.text = item.handlerName
                8 -> {
                    stateTitle?.text = (
                            (item.transferPerson ?: "") + activity.getString(StringResources.dispatch_text)
                                    ) + item.handlerName
                }
                else -> {
                }
            }
        }else{
            stateTitle?.visibility=View.GONE
        }
    }

    /**
     * fileList is replaced on every call, so rows never share one list. An empty or null files
     * value hides the list without building an adapter.
     */
    private fun bindFiles(rvWorkOrderDetailFile:RecyclerView?,files:String?){
        fileList = ArrayList()
        if (TextUtils.isEmpty(files)){
            rvWorkOrderDetailFile?.visibility=View.GONE
        }else {
            rvWorkOrderDetailFile?.visibility=View.VISIBLE
            for (i in files!!.split(",")){
                // The name is taken after the last '/' and the type after the last '.'. For
                // example, "docs/report.pdf" gives "report.pdf" and "pdf". A name with no dot,
                // such as "notes", makes lastIndexOf return -1, so the type is the whole name.
                var fileName=i.substring(i.lastIndexOf("/")+1)
                var fileType=fileName.substring(fileName.lastIndexOf(".")+1)
                // Each URL is kept beside its parsed name, and the extension passes through
                // DisplayHelper.setFileType.
                var workFile= WorkOrderFileDetailsBean(0,fileName,i,
                    DisplayHelper().setFileType(fileType),"")
                fileList.add(workFile)
            }

            fileAdapter= WorkOrderDetailFileAdapter()
            fileAdapter!!.setNewData(fileList)
            rvWorkOrderDetailFile?.layoutManager=LinearLayoutManager(activity)
            rvWorkOrderDetailFile?.adapter=fileAdapter
            fileAdapter?.setOnClickDetailFileListener(object :WorkOrderDetailFileAdapter.OnFileClickListener{
                override fun onClick(position: Int, fileDetailsBean:WorkOrderFileDetailsBean) {
                    // Clicks go to the host activity, cast according to detailType. With any other
                    // detailType a click does nothing.
                    when(detailType){
                        1->{
                            (activity as SubmitterOrderDetailActivity).setOnClickData(position,fileDetailsBean)
                        }
                        2->{
                            (activity as HandleOrderDetailActivity).setOnClickData(position,fileDetailsBean)
                        }
                    }
                }

            })
        }
    }

    /**
     * Inflates the row with DataBindingUtil and tags the binding onto the root view under the
     * library's data-binding key, which keeps the binding reachable from the view.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<OrderDetailStateBinding>(
            mLayoutInflater,
            layoutResId,
            parent,
            false
        )
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    /**
     * Position 0 is checked before the last index, so a one-item list reports firstItemType.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return firstItemType
        }
        return if (position == mData.size - 1) {
            lastItemType
        } else {
            middleItemType
        }
    }
}
