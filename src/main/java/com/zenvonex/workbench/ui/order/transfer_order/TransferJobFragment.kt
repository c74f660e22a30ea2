/*
 * Runs the screen for transferring an existing work order. On start it copies the order's type,
 * priority, service catalog levels and latest handler from the host activity's order bean into
 * fields and views. The user can then change the type and priority through bottom-sheet lists fed
 * by view-model LiveData, pick a service catalog on another screen that reports back through
 * EventBus, type a description and attach images or one video. Submitting sends all of this
 * through uploadPicAddOrder. When transferSuccess fires, the screen opens the order detail and
 * finishes the host activity.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.GlideEngineFactory
import config.PictureAppConfig
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import app.storage.FileUtils
import toast.ToastUtil
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.entity.SystemEventAddBean
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.order.new_order.OrderPriorityAdapter
import com.zenvonex.workbench.ui.order.order_detail.HandleOrderDetailActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.ThreadMode

class TransferJobFragment : BaseFragment<TransferJobViewModel, ViewDataBinding>(), TransferJobPicAdapter.OnItemListener,
    View.OnClickListener {
    /**
     * Set per item in collectUploadPaths: true for a video selection and false for images, then
     * passed to uploadPicAddOrder as its last argument.
     */
    private var isCompressedPath = false
    /**
     * The submit button tvAdd is enabled only while both this flag and isEditChecked are true;
     * offCaButton applies that rule.
     */
    private var isSystemChecked = false
    private var isEditChecked = false
    private var picAdapter: TransferJobPicAdapter? = null
    private lateinit var handleBean: WorkOrderDetailBean

    //优先级
    private var priorityID: String = ""
    /**
     * The priority id from the latest priorityBean. It is also the lower bound in the priority
     * list: items with a smaller id are refused. -1 means no bound has been received yet.
     */
    private var priorityId = -1

    //受理人个人id
    private var handlerId: String = ""
    /**
     * Service catalog level ids, where -1 means the level is not set. On submit, the deepest level
     * that is set is sent.
     */
    private var systemOneId = -1
    private var systemTwoId = -1
    private var systemThreeId = -1

    //图片、视频
    private var selectList = ArrayList<LocalMedia>()
    /**
     * The image or video list can hold at most this many items; initAlbum subtracts the current
     * count from it.
     */
    private val maxImg = 6 //添加图片最大数量
    private var uploadPaths = ArrayList<String>()
    /**
     * The same limit goes to EmoticonFilter and to the text watcher that shows the ceiling toast.
     */
    private var edContentSize = 500//内容限制字数


    /**
     * Shows the job types in a bottom sheet. Picking a type that differs from typeId clears the
     * chosen service catalog, because that choice belongs to the previous type, and disables
     * submit until a new one arrives. It then requests the priority tied to the picked type.
     */
    private fun showJobTypeDialog(list: MutableList<TransferOrderTypeBean>) {
        val view = LayoutInflater.from(activity).inflate(LayoutRes.dialog_bottom_newjob_show, null)
        val dialog = DialogHelper.instance?.getCustomBottomViewDialog(activity as TransferJobActivity, view, true, true)
        dialog?.show()
        val rv = view.findViewById<RecyclerView>(ViewIds.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        val adapter = TransferOrderTypeAdapter()
        rv.adapter = adapter
        adapter.setNewData(list)
        adapter.setOnItemClickListener { _, _, position ->
            dialog?.dismiss()
            // The dialog is dismissed before the views update, so a tap always closes the sheet
            // whatever type is picked.
            val item = adapter.getItem(position) as TransferOrderTypeBean
            requireView().findViewById<TextView>(ViewIds.tvJobType).text = item.name
            if (typeId != item.id) {
                requireView().findViewById<TextView>(ViewIds.systemName).text = ""
                requireView().findViewById<TextView>(ViewIds.systemName).hint = getString(StringResources.new_job_system_select)
                isSystemChecked = false
            }
            typeId = item.id
            offCaButton()
            viewModel.getOrderPriorityById(item.priorityId)
        }
    }

    //展示优先级
    private fun showPriorityDialog(list: List<OrderPriorityItemBean>) {
        val dialogView = LayoutInflater.from(activity).inflate(LayoutRes.dialog_bottom_newjob_show, null)
        val dialog = DialogHelper.instance?.getCustomBottomViewDialog(activity as TransferJobActivity, dialogView, true, true)
        dialog?.show()
        val rv = dialogView.findViewById<RecyclerView>(ViewIds.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        val adapter = OrderPriorityAdapter(priorityId)
        rv.adapter = adapter
        adapter.setNewData(list)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as OrderPriorityItemBean
            if (priorityId > item.id) {
                ToastUtil.showBgResourceMsgColor(getString(StringResources.no_select_priority))
            } else {
                if (item.state == "0") {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.no_select_priority))
                } else {
                    dialog?.dismiss()
                    requireView().findViewById<TextView>(ViewIds.tvPriority).text = item.name
                    // priorityID is the string that gets submitted; priorityId stays as the lower
                    // bound.
                    priorityID = item.id.toString()
                    offCaButton()
                }
            }
        }
    }


    /**
     * Tapping a thumbnail opens an image preview at that position, or plays the item if it is a
     * video. The isNotEmpty guard keeps taps on an empty list from calling getItem.
     */
    override fun initData() {
        picAdapter = TransferJobPicAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.rePic).adapter = picAdapter
        picAdapter?.setOnItemListener(this)
        picAdapter?.setOnItemClickListener { adapter, _, position ->
            if (selectList.isNotEmpty()) {
                val media = adapter.getItem(position) as LocalMedia
                if (media.mimeType.contains("image")) {
                    PictureSelector.create(this)
                        .themeStyle(StyleRes.picture_default_style)
                        .imageEngine(GlideEngineFactory.createGlideEngine())
                        .openExternalPreview(position, selectList)
                }
                if (media.mimeType.contains("video")) {
                    PictureSelector.create(this).themeStyle(StyleRes.picture_default_style)
                        .externalPictureVideo(if (PictureAppConfig.IS_ANDROID_Q) media.androidQToPath else media.path)
                }
            }
        }
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. loadHandleBean runs before the observers
     * so that typeId, priorityID and the catalog ids hold the order's values before any LiveData
     * result changes them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        loadHandleBean()
        val edContent_text = requireView().findViewById<EditText>(ViewIds.edContent)
        EmoticonFilter.noEmoticons(edContent_text, edContentSize)

        requireView().findViewById<RecyclerView>(ViewIds.rePic).layoutManager = FullyGridManager(requireActivity(), 1, RecyclerView.HORIZONTAL, false)

        observe(this, viewModel.orderTypeListItemBean) {
            showJobTypeDialog(it.toMutableList())
        }

        observe(this, viewModel.orderPriorityItemBean) {
            showPriorityDialog(it)
        }

        // The priority attached to the chosen type. A state of "0" clears the selection and
        // fetches the full priority list so the user must pick one. Otherwise that priority is
        // applied directly, and its row is made visible.
        observe(this, viewModel.priorityBean) {
            priorityId = it.id
            if (it.state == "0") {
                priorityID = ""
                requireView().findViewById<TextView>(ViewIds.tvPriority).text = ""
                requireView().findViewById<TextView>(ViewIds.tvPriority).hint = getString(StringResources.new_job_priority_select)
                viewModel.getOrderPriority()
            } else {
                requireView().findViewById<RelativeLayout>(ViewIds.rePriority).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.tvPriority).text = it.name
                priorityID = it.id.toString()
                offCaButton()
            }


        }

        // After a successful transfer, opens the order detail for the same orderNo and finishes
        // the host activity, so back navigation skips this screen.
        observe(this, viewModel.transferSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.transfer_save_success))
            val intent = Intent(activity, HandleOrderDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            startActivity(intent)
            activity!!.finish()
        }


    }

    private var handlerGroupId: String = ""
    private var orderNo: String = ""
    private var typeId = -1
    /**
     * Reads the order bean from the host activity, which must be a TransferJobActivity. The
     * handler group and handler come from the last entry of orderRecords, so that list must not be
     * empty. Only catalog list sizes 1 to 3 are mapped to ids, and the text shown is the deepest
     * level's name. Any other non-empty size sets isSystemChecked but leaves every id at -1.
     */
    private fun loadHandleBean() {
        handleBean = (activity as TransferJobActivity).handleBean
        orderNo = handleBean.orderNo.toString()
        priorityID = handleBean.priorityId.toString()
        typeId = handleBean.typeId
        handlerGroupId = handleBean.orderRecords[handleBean.orderRecords.size - 1].handlerGroupId.toString()
        handlerId = handleBean.orderRecords[handleBean.orderRecords.size - 1].handlerId.toString()
        requireView().findViewById<TextView>(ViewIds.tvJobType).text = handleBean.type
        requireView().findViewById<TextView>(ViewIds.tvPriority).text = handleBean.priority
        if (handleBean.serviceCatalogVOS != null && handleBean.serviceCatalogVOS.isNotEmpty()) {
            isSystemChecked = true
            when (handleBean.serviceCatalogVOS.size) {
                1 -> {
                    systemOneId = handleBean.serviceCatalogVOS[0].id
                    requireView().findViewById<TextView>(ViewIds.systemName).text = handleBean.serviceCatalogVOS[0].name
                }
                2 -> {
                    systemOneId = handleBean.serviceCatalogVOS[0].id
                    systemTwoId = handleBean.serviceCatalogVOS[1].id
                    requireView().findViewById<TextView>(ViewIds.systemName).text = handleBean.serviceCatalogVOS[1].name
                }
                3 -> {
                    systemOneId = handleBean.serviceCatalogVOS[0].id
                    systemTwoId = handleBean.serviceCatalogVOS[1].id
                    systemThreeId = handleBean.serviceCatalogVOS[2].id
                    requireView().findViewById<TextView>(ViewIds.systemName).text = handleBean.serviceCatalogVOS[2].name
                }
            }
        }

    }

    /**
     * Builds uploadPaths from selectList, then submits. Only the first item's type is checked: if
     * it is a video, every item's realPath is used. Otherwise each image uses compressPath when
     * present, or the Android Q path or the plain path. With an empty list, no paths are sent and
     * isCompressedPath keeps its previous value.
     */
    private fun collectUploadPaths() {
        uploadPaths.clear()
        for (i in 0 until selectList.size) {
            if (selectList[0].mimeType.contains("video")) {
                uploadPaths.add(selectList[i].realPath)
                isCompressedPath = true
            } else {
                if (selectList[i].compressPath != null && selectList[i].compressPath.isNotEmpty() && selectList[i].compressPath.isNotEmpty()) {
                    uploadPaths.add(selectList[i].compressPath)
                    isCompressedPath = false
                } else {
                    uploadPaths.add(if (PictureAppConfig.IS_ANDROID_Q) selectList[i].androidQToPath else selectList[i].path)
                    isCompressedPath = false
                }
            }
        }

        // The catalog id picks the deepest set level. For example, systemThreeId -1, systemTwoId
        // 12 and systemOneId 5 sends 12; all three at -1 sends -1.
        viewModel.uploadPicAddOrder(
            true, requireView().findViewById<EditText>(ViewIds.edContent).text.toString(),
            uploadPaths, handlerGroupId, handlerId, orderNo,
            typeId, priorityID, if (systemThreeId == -1) if (systemTwoId == -1) systemOneId else systemTwoId else systemThreeId, isCompressedPath
        )
    }

    /**
     * Enables tvAdd only when a service catalog is chosen and the description has non-blank text.
     * Every change to either flag must call this, or the button state goes stale.
     */
    private fun offCaButton() {
        if (isSystemChecked && isEditChecked) {
            requireView().findViewById<TextView>(ViewIds.tvAdd).isEnabled = true
        } else {
            requireView().findViewById<TextView>(ViewIds.tvAdd).isEnabled =
                isSystemChecked && isEditChecked


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. For a video, only the first result is checked for an mp4
        // name; a non-mp4 video discards the whole batch before anything is added.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The camera and the gallery share this request code, so both results come here.
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectMediaList =
                        PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia?>?
                    if (selectMediaList != null && selectMediaList[0] != null) {

                        if (selectMediaList[0]!!.mimeType.contains("video")) {
                            val name = selectMediaList[0]!!.fileName
                            if (!FileUtils.isSuffixOfMp4(name)) {
                                ToastUtil.showCenter(getString(StringResources.not_support_format_to_mp4))
                                return
                            }
                        }

                        // New picks are appended to existing ones, not swapped in. initAlbum's
                        // reduced maxSelectNum is what keeps the total at maxImg.
                        selectList.addAll(selectMediaList as ArrayList<LocalMedia>)
                        picAdapter?.setNewData(selectList)
                        requireView().findViewById<RecyclerView>(ViewIds.rePic).smoothScrollToPosition(selectList.size)
                        picAdapter?.notifyDataSetChanged()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens the gallery for the remaining slots: with 2 items already chosen, up to 4 more can be
     * picked. The media type is locked to the first item's kind, so images and videos are not
     * mixed through the gallery. An empty list allows either kind.
     */
    fun initAlbum() {
        val maxSelectNum = if (selectList.size > 0) {
            maxImg - selectList.size
        } else {
            maxImg
        }
        val mimeType =
            if (selectList.size > 0) if (selectList[0].mimeType.contains("image")) PictureMimeType.ofImage() else PictureMimeType.ofVideo() else PictureMimeType.ofAll()

        PictureSelector.create(this).openGallery(mimeType)
            .theme(StyleRes.picture_default_style)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .maxVideoSelectNum(1)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isEnableCrop(false)
            .isCompress(true)
            .withAspectRatio(1, 1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Camera capture is limited to images, and its result goes to the same handler as gallery
     * picks.
     */
    fun initPicture() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Type and priority clicks only start a view-model request; the matching observers in initView
     * open the dialogs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            ViewIds.reAddJobType -> {
                viewModel.getOrderType()
            }
            // Passes the current catalog ids and typeId to the selection screen, which sends its
            // choice back as a SystemEventAddBean to onEventReceived.
            ViewIds.reSystem -> {
                //跳转选择服务目录
                ARouter.getInstance().build("/ob/SystemActivity")
                    .withInt("system_id", systemThreeId)
                    .withInt("system_onelevel_id", systemOneId)
                    .withInt("system_twolevel_id", systemTwoId)
                    .withInt("istransfer_intent", 2)
                    .withInt("paramet_ordertypeid", typeId)
                    .navigation()
            }
            ViewIds.rePriority -> {
                viewModel.getOrderPriority()
            }

            ViewIds.tvAdd -> {
                collectUploadPaths()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Delivered on the main thread because it writes to views. It replaces all three catalog
     * levels and shows the third level's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(addBean: SystemEventAddBean) {
        isSystemChecked = true
        systemThreeId = addBean.serviceCatalogId
        systemOneId = addBean.serviceCatalogOneId
        systemTwoId = addBean.serviceCatalogTwoId
        requireView().findViewById<TextView>(ViewIds.systemName).text = addBean.serviceThreeName
        offCaButton()
    }

    /**
     * Lets the user choose between the camera and the gallery; both results come back through
     * onActivityResult.
     */
    override fun onItemAddClick() {
        DialogHelper.instance?.getBottomDialog(activity as TransferJobActivity, true, object :
            DialogHelper.PickerCallback {
            override fun onPictureClick() {
                initPicture()
            }

            override fun onAlbumClick() {
                initAlbum()
            }
        })
    }

    /**
     * The size check stops removeAt from running on an empty list. The index is used as given, so
     * it must be inside selectList.
     */
    override fun onItemDeleteClick(index: Int) {
        if (selectList.size > 0) {
            selectList.removeAt(index)
            picAdapter?.setNewData(selectList)
            picAdapter?.notifyDataSetChanged()
        }
    }


    override fun setListener() {
        requireView().findViewById<RelativeLayout>(ViewIds.reAddJobType).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.reSystem).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rePriority).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener(this)

        // The toast fires once the text reaches the 500 limit. Text made only of whitespace does
        // not count as content for enabling submit.
        requireView().findViewById<EditText>(ViewIds.edContent).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length >= edContentSize) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                }
                isEditChecked = s.trim().isNotEmpty()
                offCaButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        //输入框内滑动时不让父布局拦截触摸事件
        requireView().findViewById<EditText>(ViewIds.edContent).setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch to the EditText itself, so scrolling and cursor
            // placement inside the box still work.
            false
        }

    }

    override fun layoutId(): Int {
        return LayoutRes.fragment_add_notes
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
