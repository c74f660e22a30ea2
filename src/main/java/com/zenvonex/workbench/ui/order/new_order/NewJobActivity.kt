/*
 * Drives a screen that creates a work order or, when started with edit extras, edits an existing
 * one by collecting a type, a system, a priority, a description, a theme, a company and up to six
 * pictures or one video, then submitting them through NewJobViewModel. initView reads any edit
 * data and subscribes to the view model's LiveData, initData builds the media list and asks for
 * priorities, and setListener wires the clicks and text watchers. Choosing a type asks for that
 * type's priority, and the chosen system comes back over EventBus, so the activity registers in
 * initView and unregisters in onDestroy. Picked media is uploaded first, and the returned URLs
 * collect in picUploadList and videoUploadList, which are what submitOrder sends. A set of boolean
 * flags records which fields are done, and updateSubmitButton and both back handlers read those
 * flags.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean
import com.zenvonex.workbench.data.entity.SystemEventBean
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.companysearch.CompanySearchActivity
import com.zenvonex.workbench.ui.system.SystemActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig
import app.image.transform.GlideEngineFactory
import message.PageTypeBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.FileUtils
import toast.ToastUtil

/**
 * Acts as the listener for the picture adapter's add and delete callbacks, and as the permission
 * listener registered through setICheckSDPermissionListener(this), which leads to
 * recordAudioPermissionSuccess.
 */
class NewJobActivity :
    BaseSpeechActivity<NewJobViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {
    //是否是编辑模式
   private  var isEditMode=false
    //工单详情-编辑模式 bean
    private var orderDetail: WorkOrderDetailBean? = null
    /**
     * Backs the picture adapter and holds both pictures and videos. Each entry's path equals its
     * uploaded URL, or the stored URL in edit mode, so onItemDeleteClick can remove that URL from
     * the upload lists by path.
     */
    private var mediaList = ArrayList<LocalMedia>()
    /**
     * Holds the local file paths of the latest picker batch only. It is cleared before each batch
     * is filled and handed to viewModel.uploadFile.
     */
    private var uploadPaths = ArrayList<String>()//中间集合
    /**
     * The chosen priority id as text. An empty string means no priority is chosen, and the value
     * is passed as is to uploadPicAddOrder.
     */
    private var priorityId: String = ""
    /**
     * The lowest priority id the current type allows. It stays -1 until priorityBean arrives, so
     * until then every item passes the id check in the dialog and in refreshPriorityVisibility.
     */
    private var minPriorityId: Int = -1
    /**
     * -1 means no system is chosen, and submitOrder refuses to submit in that case. The value and
     * its two level ids are reset whenever the order type changes.
     */
    private var systemId = -1
    private var systemOneLevelId = -1
    private var systemTwoLevelId = -1
    /**
     * While this is -1, the system row shows a toast instead of opening SystemActivity.
     */
    private var orderTypeId = -1
    /**
     * Set to false by the first refreshPriorityVisibility call, so only that first call skips
     * choosing a priority automatically.
     */
    private var firstLoad = true
    /**
     * Reflects the most recent picker batch only. It is passed both to uploadFile and to
     * uploadPicAddOrder.
     */
    private var isVideoUpload = false
    /**
     * Shared by the emoticon filter, the content watcher's toast and the voice button check.
     */
    private var contentMaxLength = 500
    private var themeMaxLength = 100
    private var selectedSystemName: String = ""
    private var picUploadList = ArrayList<String>()///圖片上传成功url集合
    private var videoUploadList = ArrayList<String>()//視頻上传成功url集合
    private lateinit var orderPriorityList: List<OrderPriorityItemBean>
    private lateinit var orderTypeList: List<TransferOrderTypeBean>
    private var showPriorityDialog=false//true，展示工单优先级列表弹窗；false，仅更新页面优先级

    private var picAdapter: NewJobPicAdapter? = null

    //标识工单类型是否已选择
    private var jobTypeSelected = false

    //标识工单系统是否已选择
    private var systemSelected = false

    //标识工单优先级是否已选择
    private var prioritySelected = false

    //标识工单描述是否已填写
    private var contentFilled = false

    //标识工单主题是否已填写
    private var themeFilled = false

    //标识所属公司是否已设置
    private var companySet = false

    //标识是否上传了图片/视频
    private var hasMedia = false

    override fun layoutId(): Int = R.layout.activity_new_job

    /**
     * Runs before initData, so the edit-mode fields and the LiveData observers are in place before
     * the first priority request goes out.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.new_job_title), true)
        setICheckSDPermissionListener(this)
        val edContent = findViewById<EditText>(R.id.edContent)
        EmoticonFilter.noEmoticons(edContent, contentMaxLength)
        val edTheme = findViewById<EditText>(R.id.edTheme)
        EmoticonFilter.noEmoticons(edTheme, themeMaxLength)

        // Edit mode requires the serializable extra with a non-null typeId and a non-empty
        // serviceCatalogVOS, because the !! and get(0) calls throw otherwise.
        isEditMode=intent.getBooleanExtra("isOrderDetailEdit", false)
        if (isEditMode){
            orderDetail = intent.getSerializableExtra("orderDetailEditBean") as WorkOrderDetailBean
            findViewById<TextView>(R.id.tvJobType).text = orderDetail?.type
            orderTypeId = orderDetail?.typeId!!
            findViewById<TextView>(R.id.systemName).text =
                orderDetail?.serviceCatalogVOS?.get(0)?.name
            systemId = orderDetail?.serviceCatalogVOS?.get(0)!!.id
            // The first catalog entry gives the displayed name and systemId, while the last
            // entry's name goes to selectedSystemName. For example, entries [A, B, C] show A and
            // store C.
            selectedSystemName =
                orderDetail?.serviceCatalogVOS?.get(orderDetail?.serviceCatalogVOS!!.size.minus(1))?.name!!
            findViewById<TextView>(R.id.tvPriority).text = orderDetail?.priority
            priorityId = orderDetail?.priorityId.toString()
            findViewById<EditText>(R.id.edContent).setText(orderDetail?.content)
            findViewById<EditText>(R.id.edTheme).setText(orderDetail?.topic)
            // The company only counts as set when belongCompany is non-empty. Otherwise the submit
            // button stays disabled until a company is picked.
            if (!orderDetail?.belongCompany.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvCompany).text = orderDetail?.belongCompany
                findViewById<TextView>(R.id.tvCompany).setTextColor(resources.getColor(
                    R.color.common_color_2a2827))
                companySet = true
            }
            jobTypeSelected = true
            systemSelected = true
            contentFilled = true
            themeFilled = true
            updateSubmitButton()
        }

        findViewById<RecyclerView>(R.id.rePic).layoutManager =
            FullyGridManager(this, 1, RecyclerView.HORIZONTAL, false)
        // Registration is needed for onEventReceived to get the system selection, and it is
        // balanced by the unregister call in onDestroy.
        EventBusUtil.register(this)
        // The type list is only requested from the reJobType click, so every time it arrives the
        // type dialog opens.
        observe(this, viewModel.orderTypeListItemBean) {
            orderTypeList = it
            showSelectDialog(true)
        }
        observe(this, viewModel.orderPriorityItemBean) {
            orderPriorityList = it
            // showPriorityDialog separates a priority fetch started by the user, which opens the
            // dialog once and then resets the flag, from the automatic fetches that only refresh
            // the row.
            if (showPriorityDialog) {
                showSelectDialog(false)
                showPriorityDialog = false
            } else {
                refreshPriorityVisibility()
            }
        }
        // Arrives after a type is chosen through getOrderPriorityById. When the state is "0", the
        // priority is cleared and the whole list is fetched again, and because showPriorityDialog
        // is false that result goes to refreshPriorityVisibility, which picks the first allowed
        // priority once firstLoad has been used. Otherwise the returned priority is filled in
        // directly.
        observe(this, viewModel.priorityBean) {
            minPriorityId = it.id
            when (it.state) {
                "0" -> {
                    priorityId = ""
                    findViewById<TextView>(R.id.tvPriority).text = ""
                    findViewById<TextView>(R.id.tvPriority).hint =
                        getString(R.string.new_job_priority_select)
                    viewModel.getOrderPriority()
                }
                else -> {
                    findViewById<RelativeLayout>(R.id.rePriority).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvPriority).text = it.name
                    priorityId = it.id.toString()
                    prioritySelected =
                        findViewById<TextView>(R.id.tvPriority).text.toString().isNotEmpty()
                    updateSubmitButton()

                }
            }

        }
        // Video URLs replace the previous video in both videoUploadList and mediaList, while
        // picture URLs are appended.
        observe(this, viewModel.uploadFileBean) {
            if (it.uploadVideoList != null && it.uploadVideoList!!.isNotEmpty()) {
                videoUploadList.clear()
                mediaList.removeAll { media -> media.mimeType?.contains("video") == true }
                for (index in it.uploadVideoList!!.indices) {
                    videoUploadList.add(it.uploadVideoList[index])
                    val localMedia = LocalMedia()
                    localMedia.path = it.uploadVideoList[index]
                    localMedia.androidQToPath = it.uploadVideoList[index]
                    localMedia.mimeType = "video"
                    mediaList.add(localMedia)
                }
            }

            if (it.uploadPicList != null && it.uploadPicList!!.isNotEmpty()) {
                for (index in it.uploadPicList!!.indices) {
                    val localMedia = LocalMedia()
                    localMedia.path = it.uploadPicList[index]
                    picUploadList.add(it.uploadPicList[index])
                    mediaList.add(localMedia)
                }
            }
            // The list is reset on the adapter and then scrolled to its end, so newly uploaded
            // items come into view.
            picAdapter?.setNewData(mediaList)
            findViewById<RecyclerView>(R.id.rePic).smoothScrollToPosition(mediaList.size)
            picAdapter?.notifyDataSetChanged()
            hasMedia = true
        }

        // Only the request matters here, so the company search record result is ignored.
        observe(this, viewModel.addCompanySearchRecordBean) {}

        observe(this, viewModel.addOrderSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(R.string.new_job_submit_success))
            // Posts a PageTypeBean with value 1 on the default EventBus before the screen closes.
            EventBus.getDefault().post(PageTypeBean(1))
            finish()
        }

    }

    /**
     * Runs after initView. It sets up speech, the media adapter and, in edit mode, the existing
     * attachments.
     */
    override fun initData() {
        val reSpeech = findViewById<RelativeLayout>(R.id.ll)
        val tvSpeech = findViewById<TextView>(R.id.tvSpeech)
        initVideo(reSpeech, tvSpeech)
        picAdapter = NewJobPicAdapter()
        findViewById<RecyclerView>(R.id.rePic).adapter = picAdapter
        picAdapter?.setOnItemListener(this)
        if (isEditMode) {
            orderDetail = intent.getSerializableExtra("orderDetailEditBean") as WorkOrderDetailBean
            if (orderDetail?.videoFile != null) {
                if (orderDetail?.videoFile?.isNotEmpty() == true) {
                    val localMedia = LocalMedia()
                    localMedia.path = orderDetail?.videoFile!!
                    localMedia.mimeType = "video"
                    localMedia.androidQToPath = orderDetail?.videoFile!!
                    videoUploadList.add(orderDetail?.videoFile!!)
                    mediaList.add(localMedia)
                    Log.e("okhttp", "新建工单: videoFile --- > videoUploadList>>>$videoUploadList")
                }
            }
            if (orderDetail?.pictureFile != null) {
                if (!TextUtils.isEmpty(orderDetail?.pictureFile)) {
                    // pictureFile is a comma-separated list, so "a,b" gives two items. Each one
                    // also goes into picUploadList, so unchanged pictures are submitted again with
                    // the edited order.
                    val pictures = orderDetail?.pictureFile?.split(",")
                    for (index in 0 until pictures!!.size) {
                        val localMedia = LocalMedia()
                        localMedia.path = pictures[index]
                        picUploadList.add(pictures[index])
                        mediaList.add(localMedia)
                    }
                    Log.e("okhttp", "新建工单: pictureFile --- > picUploadList>>>$picUploadList")
                }
            }
            picAdapter?.setNewData(mediaList)
            findViewById<RecyclerView>(R.id.rePic).smoothScrollToPosition(mediaList.size)
            picAdapter?.notifyDataSetChanged()
            hasMedia = true
        }
        // On this first call showPriorityDialog is false and firstLoad is true, so
        // refreshPriorityVisibility only decides whether the priority row is shown.
        viewModel.getOrderPriority()
        picAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (mediaList.size != 0) {
                val media = adapter.getItem(position) as LocalMedia
                val mimeType = media.mimeType
                if (mimeType.contains("image")) {
                    PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngineFactory.createGlideEngine())
                        .openExternalPreview(position, mediaList)

                }
                if (media.mimeType.contains("video")) {
                    PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(if (PictureAppConfig.IS_ANDROID_Q) media.androidQToPath else media.path)

                }
            }
        })
    }

    /**
     * All the rows and buttons route to onClick, where the view id selects the action.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.submit).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.reSystem).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.reJobType).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rePriority).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_voice).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgInput).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.reTheme).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.reSpeech).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.reCompany).setOnClickListener(this)


        mToolbar?.setLeftTitleClickListener { //返回按钮的监听
            // The screen closes at once only when none of the type, system, priority, content,
            // theme or media flags is set, and the company flag is not checked here. Otherwise a
            // confirmation dialog closes it only on the positive button, and cancelling does
            // nothing.
            if (!jobTypeSelected && !systemSelected && !prioritySelected && !contentFilled && !themeFilled && !hasMedia) {
                finish()
            } else {
                DialogHelper.instance!!.getDialog(
                    this,
                    "",
                    content = getString(R.string.new_job_back_hint),
                    listener = object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(dialog: DialogInterface, which: Int) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                finish()
                            }
                        }
                    },
                    cancelListener = object : DialogHelper.DialogCancelListener {
                        override fun onCancel(dialog: DialogInterface) {
                        }
                    }
                )
            }
        }
        findViewById<EditText>(R.id.edContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The toast appears at or above the limit. contentFilled trims the text first, so
                // text made only of spaces does not count as filled.
                if (s.length >= contentMaxLength) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                }
                contentFilled = s.toString().trim().isNotEmpty()
                updateSubmitButton()
            }
        })
        // 工单主题输入监听，字符数达到上限时提示
        findViewById<EditText>(R.id.edTheme).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // This check does not trim, so a theme made only of spaces counts as filled.
                themeFilled = s.isNotEmpty()
                if (s.length >= themeMaxLength) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                }
                updateSubmitButton()
            }
        })
    }

    /**
     * Results are handled only when resultCode is RESULT_OK. Request 102 comes from the company
     * search, and 188 comes from the picker opened by initAlbum or initPicture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // An empty or missing company name leaves the current company and flags
                    // unchanged. A valid name is also recorded through getAddCompanySearchRecord.
                    val company = data!!.getStringExtra("key_company_name")
                    if (!TextUtils.isEmpty(company)) {
                        findViewById<TextView>(R.id.tvCompany).text = company
                        findViewById<TextView>(R.id.tvCompany).setTextColor(resources.getColor(
                            R.color.common_color_2a2827))
                        viewModel.getAddCompanySearchRecord(company)
                        companySet = true
                        updateSubmitButton()
                    }
                }
                188 -> {
                    val medieList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                    if (medieList == null || medieList[0] == null) {
                        return
                    }
                    // A picked video is accepted only when the first item's file name has an mp4
                    // suffix. Otherwise a toast is shown and nothing is uploaded.
                    if (medieList[0].mimeType.contains("video") && !FileUtils.isSuffixOfMp4(medieList[0].fileName)) {
                        ToastUtil.showCenter(getString(R.string.not_support_format_to_mp4))
                        return
                    }
                    uploadPaths.clear()
                    var i = 0
                    while (i < medieList.size) {
                        // The first item's MIME type decides the branch for every item in the
                        // batch. Videos use realPath, while pictures prefer compressPath and fall
                        // back to androidQToPath or path depending on
                        // PictureAppConfig.IS_ANDROID_Q.
                        if (medieList[0].mimeType.contains("video")) {
                            isVideoUpload = true
                            uploadPaths.add(medieList[i].realPath)
                        } else {
                            isVideoUpload = false
                            if (medieList[i].compressPath != null && medieList[i].compressPath.isNotEmpty()) {
                                uploadPaths.add(medieList[i].compressPath)
                            } else {
                                uploadPaths.add(if (PictureAppConfig.IS_ANDROID_Q) medieList[i].androidQToPath else medieList[i].path)
                            }
                        }
                        i++
                    }
                    // The upload result returns through the uploadFileBean observer, which adds
                    // the URLs to mediaList and the upload lists.
                    viewModel.uploadFile(uploadPaths, isVideoUpload)
                }
            }
        }
    }

    /**
     * Re-initialises speech on the same views as initData, closes the keyboard on the description
     * field and shows the speech panel.
     */
    override fun recordAudioPermissionSuccess() {
        val reSpeech = findViewById<RelativeLayout>(R.id.ll)
        val tvSpeech = findViewById<TextView>(R.id.tvSpeech)
        initVideo(reSpeech, tvSpeech)
        KeyboardUtil.closeKeyBord(findViewById(R.id.edContent), this)
        findViewById<RelativeLayout>(R.id.reSpeech).visibility = View.VISIBLE
    }

    fun initAlbum() {
        // The limit is six attachments in total, so with two items already present the gallery
        // allows four more.
        val maxPicSize = if (mediaList.isNotEmpty()) (6 - mediaList.size) else 6
        PictureSelector.create(this@NewJobActivity)
            .openGallery(if (mediaList.size > 0) (if (mediaList[0].mimeType.contains("image")) PictureMimeType.ofImage() else PictureMimeType.ofAll()) else PictureMimeType.ofAll())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .maxVideoSelectNum(1) // 视频最大选择数量
            .maxSelectNum(maxPicSize) // 图片最大选择数量,
            .minSelectNum(1) // 最小选择数量
            .imageSpanCount(4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false)
            .isCompress(true)
            .withAspectRatio( 1, 1)
            .forResult(188)
    }


    /**
     * Takes a photo with the camera. It shares request code 188 with initAlbum, so both go through
     * the same upload path in onActivityResult.
     */
    fun initPicture() {
        PictureSelector.create(this@NewJobActivity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(188)
    }

    /**
     * Appends the recognised text to the description and moves the cursor to the end. The text
     * watcher then updates contentFilled.
     */
    override fun speechResult(text: String) {
        super.speechResult(text)
        findViewById<EditText>(R.id.edContent).setText(findViewById<EditText>(R.id.edContent).text.toString() + text)
        findViewById<EditText>(R.id.edContent).setSelection(findViewById<EditText>(R.id.edContent).text.length)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.img_voice -> {
                when {
                    // Speech input is not started when the description is already at its limit.
                    findViewById<EditText>(R.id.edContent).text.length >= contentMaxLength -> {
                        ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                    }
                    else -> checkSDPermission()
                }

            }
            R.id.imgInput -> {
                findViewById<RelativeLayout>(R.id.reSpeech).visibility = View.GONE
                findViewById<EditText>(R.id.edContent).isFocusable = true
                findViewById<EditText>(R.id.edContent).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.edContent).requestFocus()
                KeyboardUtil.openKeyBord(findViewById(R.id.edContent), this)
            }

            R.id.rePriority -> {
                showPriorityDialog = true
                viewModel.getOrderPriority()
            }
            R.id.reJobType -> {
                viewModel.getOrderType()
            }
            // The system picker needs an order type first. It receives the current system ids and
            // the type id, and its selection comes back through onEventReceived rather than
            // through an activity result.
            R.id.reSystem -> {
                if (orderTypeId == -1) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.select_job_type_first))
                    return
                }
                val intent = Intent(this@NewJobActivity, SystemActivity::class.java)
                intent.putExtra("system_id", systemId)
                intent.putExtra("system_onelevel_id", systemOneLevelId)
                intent.putExtra("system_twolevel_id", systemTwoLevelId)
                intent.putExtra("paramet_ordertypeid", orderTypeId)
                startActivity(intent)
            }
            R.id.reCompany -> {
                //所属公司选择
                val intent =
                    Intent(this@NewJobActivity, CompanySearchActivity::class.java)
                startActivityForResult(intent, 102)
            }
            R.id.submit -> {
                submitOrder()
            }
            R.id.reSpeech -> {
                findViewById<RelativeLayout>(R.id.reSpeech).visibility = View.GONE
            }
        }
    }

    /**
     * Unregistering here balances the registration in initView, so no events are delivered to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        EventBusUtil.unregister(this)
    }

    //接收系统选择的结果，设置界面显示所需要的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(list: ArrayList<SystemEventBean>) {
        selectedSystemName = list[0].serviceName.toString()
        systemId = list[0].serviceCatalogId
        systemOneLevelId = list[0].serviceCatalogOneId
        systemTwoLevelId = list[0].serviceCatalogTwoId
        findViewById<TextView>(R.id.systemName).text = list[0].serviceThreeName
        systemSelected = true
        updateSubmitButton()
    }

    /**
     * Opens the bottom sheet that lets the user choose between the album (initAlbum) and the
     * camera (initPicture).
     */
    override fun onItemAddClick() {
        DialogHelper.instance?.getBottomDialog(this, true, object :
            DialogHelper.PictureChoiceListener {
            override fun onAlbumClick() {
                initAlbum()
            }

            override fun onPictureClick() {
                initPicture()
            }

        })
    }


    /**
     * The index must be valid for mediaList. The removed path is taken out of both URL lists, and
     * the list that does not contain it is left unchanged.
     */
    override fun onItemDeleteClick(index: Int) {
        if (mediaList.size > 0) {
            val removed = mediaList.removeAt(index)
            picUploadList.remove(removed.path)
            videoUploadList.remove(removed.path)
            // hasMedia becomes false once the last item is removed, so the back handlers can close
            // the screen without confirmation again.
            hasMedia = mediaList.isNotEmpty()
            picAdapter?.setNewData(mediaList)
            picAdapter?.notifyDataSetChanged()
        } else {
            hasMedia = false
        }

    }


    // 底部选择弹窗（工单类型 / 优先级）
    private fun showSelectDialog(isOrderType: Boolean) {
        // Builds a new dialog on every call. Both adapters are created, but only the one matching
        // isOrderType is attached and filled.
        val inflateView =
            LayoutInflater.from(this).inflate(R.layout.dialog_bottom_newjob_show, null)
        var mDialog: AlertDialog? = null
        mDialog =
            DialogHelper.instance?.getCustomBottomViewDialog(this, inflateView, true, true)
        mDialog?.show()
        val rv = inflateView.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        val orderTypeAdapter = OrderTypeAdapter()
        val priorityAdapter = OrderPriorityAdapter(minPriorityId)

        // 绑定适配器与数据
        if (isOrderType) {
            rv.adapter = orderTypeAdapter
            orderTypeAdapter.setNewData(orderTypeList)
            orderTypeAdapter.setOnItemClickListener { adapter, view, position ->
                mDialog?.dismiss()
                val bean = adapter.getItem(position) as TransferOrderTypeBean
                findViewById<TextView>(R.id.tvJobType).text = bean.name
                // Picking a different type clears the system, which must then be chosen again,
                // while re-picking the same type keeps it.
                if (orderTypeId != bean.id) {
                    systemId = -1
                    systemOneLevelId = -1
                    systemTwoLevelId = -1
                    findViewById<TextView>(R.id.systemName).text = ""
                    findViewById<TextView>(R.id.systemName).hint =
                        getString(R.string.new_job_system_select)
                    systemSelected = false
                }
                orderTypeId = bean.id
                jobTypeSelected = true
                updateSubmitButton()
                // Starts the priorityBean observer, which either fills in the type's priority or
                // falls back to the full list.
                viewModel.getOrderPriorityById(bean.priorityId)
            }
        } else {
            rv.adapter = priorityAdapter
            priorityAdapter.setNewData(orderPriorityList)
            priorityAdapter.setOnItemClickListener { adapter, view, position ->
                val orderPriorityItemBean = adapter.getItem(position) as OrderPriorityItemBean
                // An item is accepted when its id is at least minPriorityId and its state is not
                // "0". With minPriorityId 3, id 2 is refused with a toast, and id 4 in state "1"
                // is accepted and closes the dialog.
                if (minPriorityId<=orderPriorityItemBean.id&&orderPriorityItemBean.state!="0") {
                    mDialog?.dismiss()
                    findViewById<TextView>(R.id.tvPriority).text = orderPriorityItemBean.name
                    priorityId = orderPriorityItemBean.id.toString()
                    prioritySelected = true
                    updateSubmitButton()
                } else {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.no_select_priority))
                }
            }
        }
    }


    /**
     * Only the system is checked here, because the other fields are enforced by the submit
     * button's enabled state. orderNo is null when creating and set when editing.
     */
    private fun submitOrder() {
        if (systemId == -1){
            ToastUtil.showBgResourceMsgColor(getString(R.string.system_select_service))
            return
        }
        Log.e("okhttp", "新建工单：提交时picList >>> $uploadPaths")
        viewModel.uploadPicAddOrder(
            findViewById<EditText>(R.id.edContent).text.toString(),
            picUploadList,
            videoUploadList,
            priorityId,
            systemId,
            findViewById<EditText>(R.id.edTheme).text.toString(),
            orderTypeId,
            findViewById<TextView>(R.id.tvCompany).text.toString(),
            isVideoUpload,
            orderDetail?.orderNo
        )
    }
    /**
     * Priority and media do not affect the enabled state. All five of type, system, content, theme
     * and company must be set.
     */
    private fun updateSubmitButton() {
        findViewById<TextView>(R.id.submit).isEnabled =
            jobTypeSelected && systemSelected && contentFilled && themeFilled && companySet
    }
    /**
     * 当用户在输入框之外点击时，关闭软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touch
        // still reaches its target after the keyboard is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前焦点所在的view
            val view = currentFocus
            // 当前view是输入框且点击位置在输入框之外时返回true
            if (isOutsideEditText(view, ev)) {
                // 隐藏软键盘
                hideSoftKeyboard(view?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun hideSoftKeyboard(token: IBinder?) {
        // A null token, meaning no view has focus, makes this a no-op.
        if (token != null) {
            val im =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // Returns false unless the focused view is an EditText. Edges count as outside, so with
        // left 100 and width 200, x 300 is outside and x 299 is inside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return (
                    event.x <= left ||
                            event.x >= right ||
                            event.y <= top ||
                            event.y >= bottom
                    )
        }
        return false
    }

    /**
     * Applies the same exit rule as the toolbar's back button. Returning true consumes the back
     * key, so the screen only closes through finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!jobTypeSelected && !systemSelected && !prioritySelected && !contentFilled && !themeFilled && !hasMedia) {
                finish()
            } else {
                DialogHelper.instance!!.getDialog(
                    this,
                    "",
                    content = getString(R.string.new_job_back_hint),
                    listener = object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(dialog: DialogInterface, which: Int) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                finish()
                            }
                        }
                    },
                    cancelListener = object : DialogHelper.DialogCancelListener {
                        override fun onCancel(dialog: DialogInterface) {
                        }
                    }
                )
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 首次加载仅判断是否存在可选的优先级；之后自动选中第一个可选的优先级
    private fun refreshPriorityVisibility() {
        // On later calls the first item whose id is at least minPriorityId and whose state is "1"
        // is chosen. With minPriorityId 2 and items (1,"1"), (2,"0"), (3,"1"), id 3 is chosen, and
        // the row is hidden when no item qualifies.
        var isOne = false
        if (firstLoad) {
            firstLoad = false
            for (i in orderPriorityList.indices) {
                if (orderPriorityList[i].state == "1" && !isOne) {
                    isOne = true
                }
            }
        }else
        for (i in orderPriorityList.indices) {
            if (minPriorityId <= orderPriorityList[i].id) {
                if (orderPriorityList[i].state == "1" && !isOne) {
                    isOne = true
                    findViewById<TextView>(R.id.tvPriority).text = orderPriorityList[i].name
                    priorityId = orderPriorityList[i].id.toString()
                    prioritySelected =
                        findViewById<TextView>(R.id.tvPriority).text.toString().isNotEmpty()
                    updateSubmitButton()
                }
            }
        }
        findViewById<RelativeLayout>(R.id.rePriority).visibility =
            if (isOne) View.VISIBLE else View.GONE
    }


}
