/*
 * Shows a submitted work order's details inside SubmitterOrderDetailActivity. initView registers
 * the fragment as the activity's OrderDetailListener and looks up the media views once.
 * refreshData, the listener callback, fills the text fields, then calls showVideo or showPictures,
 * and rebuilds the file list. Picture taps open an external preview over localMedia and set the
 * activity's isPreviewPic flag. File taps go back to the activity through setOnClickData.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StyleRes
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.ServiceCatalogVOSBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.fragment_submitter_work_detail.*
import message.PageTypeBean
import org.greenrobot.eventbus.EventBus

class SubmitterWorkDetailFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(),OrderDetailListener {

    private var videoCover: ImageView? = null
    private var picRecycler: RecyclerView? = null
    private var videoLayout: RelativeLayout? = null


    private var fileRecycler: RecyclerView? = null
    private var picAdapter: WorkOrderDetailPicAdapter? = null
    private var fileAdapter: WorkOrderDetailFileAdapter? = null

    override fun layoutId(): Int {
        return LayoutRes.fragment_submitter_work_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        (activity as SubmitterOrderDetailActivity).setOrderDetailListener(this)
        EventBus.getDefault().post(PageTypeBean(5))
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngineFactory.createGlideEngine())
        // These views live inside the included layout, so they are nullable fields and later code
        // reaches them with ?. or !!.
        videoCover = layout_pic_video_file.findViewById(ViewIds.ivDetailVideoCover)
        picRecycler = layout_pic_video_file.findViewById(ViewIds.rvDetailPic)
        videoLayout = layout_pic_video_file.findViewById(ViewIds.rlDetailVideo)
        fileRecycler = layout_pic_video_file.findViewById(ViewIds.rvDetailFile)
    }

    override fun initData() {
    }

    override fun setListener() {

    }

    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        tvOrderDetailType.text = workOrderDetailBean.type
        tvOrderDetailPriority.text = workOrderDetailBean.priority
        // The title needs at least one serviceCatalogVOS entry. For example, type "Repair",
        // catalog name "OA" and topic "Login" give "Repair-OA-Login".
        tvOrderDetailTheme.text = workOrderDetailBean.type+"-"+(workOrderDetailBean.serviceCatalogVOS[0] as ServiceCatalogVOSBean).name+"-"+(workOrderDetailBean.topic)//主题

        tvOrderDetailContent.text = workOrderDetailBean.content

        // A non-empty videoFile takes priority, and pictureFile is then not read.
        if (!workOrderDetailBean.videoFile.isNullOrEmpty()) {
            showVideo(workOrderDetailBean)
        } else {
            showPictures(workOrderDetailBean)
        }

        // A null files value is treated as empty, which hides the file list.
        showFiles(workOrderDetailBean.files ?: "")

        // The department row is hidden when belongCompany is null or empty, so no bare label
        // shows.
        if (!TextUtils.isEmpty(workOrderDetailBean.belongCompany)) {
            tvOrderDetailDepartment.visibility = View.VISIBLE
            tvOrderDetailDepartment.text = "所属单位：" + workOrderDetailBean.belongCompany
        } else {
            tvOrderDetailDepartment.visibility = View.GONE
        }

        tvOrderDetailSystem.text = "应用系统：" + (workOrderDetailBean.serviceCatalogVOS[0] as ServiceCatalogVOSBean).name
    }

    /**
     * pictureUrls and localMedia are filled in the same order, so one click position indexes both.
     */
    private var pictureUrls: List<String> = arrayListOf<String>()
    private val localMedia: ArrayList<LocalMedia> = ArrayList()

    private fun showPictures(workOrderDetailBean: WorkOrderDetailBean) {
        videoLayout?.visibility = View.GONE
        if (workOrderDetailBean.pictureFile != null && !TextUtils.isEmpty(workOrderDetailBean.pictureFile)) {
            picRecycler?.visibility = View.VISIBLE
            // For example, "a.jpg,b.jpg" gives two URLs. Parts are not trimmed, so any spaces stay
            // in the paths.
            pictureUrls = workOrderDetailBean.pictureFile.split(",")
            // A one-span grid set to horizontal places all pictures in a single sideways-scrolling
            // row.
            var staggeredGridLayoutManager = GridLayoutManager(activity, 1)

            staggeredGridLayoutManager.orientation = RecyclerView.HORIZONTAL
            picRecycler?.layoutManager = staggeredGridLayoutManager
            picAdapter = WorkOrderDetailPicAdapter(1)
            picRecycler?.adapter = picAdapter
            picAdapter!!.setNewData(pictureUrls)

            // Clearing first keeps repeated refreshes from appending duplicate preview entries.
            localMedia.clear()
            for (i in 0 until pictureUrls.size) {
                val l = LocalMedia()
                l.path = pictureUrls[i]
                localMedia.add(l)
            }

            // The preview opens at the tapped position within localMedia, and the activity flag is
            // set after the preview is launched.
            picAdapter!!.setOnItemClickListener { adapter, view, position ->
                PictureSelector.create(this)
                        .themeStyle(StyleRes.picture_default_style) // 主题样式设置
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngineFactory.createGlideEngine())
                        .openExternalPreview(position, localMedia)

                (activity as SubmitterOrderDetailActivity).isPreviewPic = true
            }
        } else {
            picRecycler?.visibility = View.GONE
        }
    }

    private fun showVideo(workOrderDetailBean: WorkOrderDetailBean) {
        videoLayout?.visibility = View.VISIBLE
        // The added query asks for a JPEG snapshot of the video, so the cover is a still image
        // rather than the video itself.
        var url = workOrderDetailBean.videoFile + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
        ImageLoader2.load(videoCover!!,url, DrawableIds.default_zenvonex_p9, DrawableIds.default_zenvonex_p9, 4)
        videoLayout?.setOnClickListener {
            // A tap plays the original videoFile, not the snapshot URL.
            PictureSelector.create(this).externalPictureVideo(workOrderDetailBean.videoFile)
        }
    }

    private val fileDetails: MutableList<WorkOrderFileDetailsBean> = mutableListOf()

    private fun showFiles(files: String) {
        // Clearing first means each refresh rebuilds the entries from scratch.
        fileDetails.clear()
        if (TextUtils.isEmpty(files)) {
            fileRecycler?.visibility = View.GONE
            return
        } else {
            fileRecycler?.visibility = View.VISIBLE
        }

        files.split(",").forEach {
            // For example, "docs/report.pdf" gives the name "report.pdf" and the extension "pdf".
            // A name without a dot yields the whole name as its extension, because lastIndexOf
            // returns -1 and the substring then starts at 0.
            var type = it.substring(it.lastIndexOf("/") + 1)
            var fileType = type.substring(type.lastIndexOf(".") + 1)
            // Each entry holds the file name, the full path, and the type value that DisplayHelper
            // maps from the extension.
            val leftFile = WorkOrderFileDetailsBean(
                    0,
                    type,
                    it,
                    (DisplayHelper().setFileType(fileType)),
                    ""
            )
            fileDetails.add(leftFile)
        }
        // A new layout manager and adapter are installed on every refresh, replacing the previous
        // ones.
        fileRecycler?.layoutManager = LinearLayoutManager(activity)
        fileAdapter = WorkOrderDetailFileAdapter()
        fileRecycler?.adapter = fileAdapter
        fileAdapter?.setNewData(fileDetails)
        fileAdapter?.setOnClickDetailFileListener(object : WorkOrderDetailFileAdapter.OnFileClickListener {
            // The row position and entry go to the host activity, under the same host assumption
            // as initView.
            override fun onClick(position: Int, fileDetailsBean: WorkOrderFileDetailsBean) {
                (activity as SubmitterOrderDetailActivity).setOnClickData(position, fileDetailsBean)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
