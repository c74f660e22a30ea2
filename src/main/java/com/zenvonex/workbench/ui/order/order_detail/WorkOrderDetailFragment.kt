/*
 * Shows the main content of a work order inside HandleOrderDetailActivity. The fragment registers
 * itself with the activity as OrderDetailListener, and each refreshData call fills its text
 * fields. It shows either a video cover or a horizontal picture strip, never both, and lists
 * attached files parsed from a comma-separated string. Taps open the picture-selector preview or
 * player for media, and file taps are handed back to the activity through setOnClickData. The
 * sub-views in the pic/video/file layout are looked up once in initView and reused by the bind
 * methods.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import message.PageTypeBean
import org.greenrobot.eventbus.EventBus

/**
 * The host must be a HandleOrderDetailActivity, because initView and the click handlers cast
 * activity to it.
 */
class WorkOrderDetailFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(), OrderDetailListener {

    private var videoCoverView: ImageView? = null
    private var picRecyclerView: RecyclerView? = null
    private var videoLayout: RelativeLayout? = null
    private var fileRecyclerView: RecyclerView? = null
    private var picAdapter: WorkOrderDetailPicAdapter? = null
    private var fileAdapter: WorkOrderDetailFileAdapter? = null
    /**
     * picPaths and previewMedia are rebuilt together on each picture bind, so preview positions
     * line up with adapter positions.
     */
    private var picPaths: List<String> = mutableListOf()
    private var previewMedia: ArrayList<LocalMedia> = arrayListOf()
    private var fileDetails: MutableList<WorkOrderFileDetailsBean> = ArrayList()

    override fun layoutId(): Int {
        return LayoutRes.fragment_submitter_work_detail
    }

    /**
     * Registering as the activity's listener here means refreshData can reach this fragment only
     * after its view exists, so the requireView calls in refreshData have a view to find.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity as HandleOrderDetailActivity).setOrderDetailListener(this)
        EventBus.getDefault().post(PageTypeBean(5))
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .imageEngine(GlideEngineFactory.createGlideEngine())
        videoCoverView = requireView().findViewById<View>(ViewIds.layout_pic_video_file)
            .findViewById<ImageView>(ViewIds.ivDetailVideoCover)
        picRecyclerView = requireView().findViewById<View>(ViewIds.layout_pic_video_file)
            .findViewById<RecyclerView>(ViewIds.rvDetailPic)
        videoLayout = requireView().findViewById<View>(ViewIds.layout_pic_video_file)
            .findViewById<RelativeLayout>(ViewIds.rlDetailVideo)
        fileRecyclerView = requireView().findViewById<View>(ViewIds.layout_pic_video_file)
            .findViewById<RecyclerView>(ViewIds.rvDetailFile)
    }

    override fun initData() {

    }

    /**
     * Expects serviceCatalogVOS to hold at least one entry, because the theme and system lines
     * both read index 0.
     */
    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        requireView().findViewById<TextView>(ViewIds.tvOrderDetailType).text = workOrderDetailBean.type
        requireView().findViewById<TextView>(ViewIds.tvOrderDetailPriority).text = workOrderDetailBean.priority
        // For type "A", first catalog name "B" and topic "C", the theme reads "A-B-C".
        requireView().findViewById<TextView>(ViewIds.tvOrderDetailTheme).text = workOrderDetailBean.type + "-" + workOrderDetailBean.serviceCatalogVOS[0].name + "-" + workOrderDetailBean.topic
        requireView().findViewById<TextView>(ViewIds.tvOrderDetailContent).text = workOrderDetailBean.content
        // A non-empty videoFile takes precedence. In that case the picture strip is not bound, and
        // its visibility is left as it was.
        if (workOrderDetailBean.videoFile != null && workOrderDetailBean.videoFile.isNotEmpty()) {
            bindVideo(workOrderDetailBean)
        } else {
            bindPictures(workOrderDetailBean)
        }
        // A null files value becomes an empty string, which hides the file list.
        bindFiles(workOrderDetailBean.files ?: "")
        if (!TextUtils.isEmpty(workOrderDetailBean.belongCompany)) {
            requireView().findViewById<TextView>(ViewIds.tvOrderDetailDepartment).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tvOrderDetailDepartment).text = getString(StringResources.affiliated_unit) + workOrderDetailBean.belongCompany
        } else {
            requireView().findViewById<TextView>(ViewIds.tvOrderDetailDepartment).visibility = View.GONE
        }
        requireView().findViewById<TextView>(ViewIds.tvOrderDetailSystem).text = getString(StringResources.application_system_dot) + workOrderDetailBean.serviceCatalogVOS[0].name
    }

    /**
     * Inside the let blocks, it means the view. Elsewhere it is the work order parameter.
     */
    private fun bindPictures(it: WorkOrderDetailBean) {
        videoLayout?.let {
            it.visibility = View.GONE
        }
        if (it.pictureFile == null || TextUtils.isEmpty(it.pictureFile)) {
            picRecyclerView?.let {
                it.visibility = View.GONE
            }
        } else {
            picRecyclerView?.let {
                it.visibility = View.VISIBLE
            }
            // For "a.jpg,b.jpg" this gives two paths, two adapter items and two preview entries.
            picPaths = it.pictureFile.split(",")
            // A grid with a span count of 1 and horizontal orientation lays the pictures out as a
            // single scrolling row.
            picRecyclerView?.layoutManager = GridLayoutManager(activity, 1).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            picAdapter = WorkOrderDetailPicAdapter(1)
            picRecyclerView?.adapter = picAdapter
            picAdapter!!.setNewData(picPaths)
            previewMedia.clear()
            for (i in picPaths.indices) {
                val localMedia = LocalMedia()
                localMedia.path = picPaths[i]
                previewMedia.add(localMedia)
            }
            // Opens the external preview at the tapped position and sets isPreviewPic on the host
            // activity.
            picAdapter!!.setOnItemClickListener { adapter, _, position ->
                PictureSelector.create(this)
                    .themeStyle(StyleRes.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, previewMedia)
                (activity as HandleOrderDetailActivity).isPreviewPic = true
            }
        }
    }

    /**
     * fileDetails is cleared first, so repeated refreshes never accumulate stale rows.
     */
    private fun bindFiles(it: String) {
        fileDetails.clear()
        if (TextUtils.isEmpty(it)) {
            fileRecyclerView?.let { v -> v.visibility = View.GONE }
        } else {
            fileRecyclerView?.let { v -> v.visibility = View.VISIBLE }
            val fileDetailsList = it.split(",")
            for (file in fileDetailsList) {
                // For "docs/report.pdf" the name is "report.pdf" and the type is "pdf". Without a
                // "/" the whole segment becomes the name, and without a "." the whole name becomes
                // the type.
                val fileName = file.substring(file.lastIndexOf("/") + 1)
                val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)
                val fileBean = WorkOrderFileDetailsBean(0, fileName, file, DisplayHelper().setFileType(fileType), "")
                fileDetails.add(fileBean)
            }
            fileRecyclerView?.layoutManager = LinearLayoutManager(activity)
            fileAdapter = WorkOrderDetailFileAdapter()
            fileRecyclerView?.adapter = fileAdapter
            fileAdapter?.setNewData(fileDetails)
            fileAdapter?.setOnClickDetailFileListener(object : WorkOrderDetailFileAdapter.OnFileClickListener {
                override fun onClick(position: Int, fileDetailsBean: WorkOrderFileDetailsBean) {
                    (activity as HandleOrderDetailActivity).setOnClickData(position, fileDetailsBean)
                }
            })
        }
    }

    /**
     * In the click lambda, it refers to the work order parameter, because the lambda's own
     * argument is named with an underscore.
     */
    private fun bindVideo(it: WorkOrderDetailBean) {
        videoLayout?.let {
            it.visibility = View.VISIBLE
        }
        // The cover URL is the video URL plus a processing query that asks for a JPEG snapshot
        // frame. The default drawable is used both while loading and on error.
        ImageLoader2.load(
            videoCoverView!!,
            it.videoFile + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast",
            DrawableIds.default_zenvonex_p9,
            DrawableIds.default_zenvonex_p9,
            4
        )
        videoLayout?.setOnClickListener { _ ->
            PictureSelector.create(this).externalPictureVideo(it.videoFile)
        }
    }

    override fun setListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
