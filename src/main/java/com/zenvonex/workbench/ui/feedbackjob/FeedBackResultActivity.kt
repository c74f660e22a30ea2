/*
 * Lets the user write a feedback text for an order, by typing or by speech, attach pictures or a
 * video, and submit it. The order number comes from the launching intent, and the chosen media
 * live in selectList, which picAdapter shows as a horizontal strip. Album and camera picks both
 * return through onActivityResult with the same request code and are appended to selectList. The
 * voice button goes through the base class permission check to recordAudioPermissionSuccess, and
 * speechResult appends recognised text. Submitting turns selectList into uploadPaths for the view
 * model, and any emission of feedbackResult closes the screen with RESULT_OK.
 */
package com.zenvonex.workbench.ui.feedbackjob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.image.transform.GlideEngineFactory
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import app.storage.FileUtils

import toast.ToastUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobPicAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig

/**
 * Serves as the adapter's listener for add and delete taps, and as the permission listener that
 * opens the speech panel.
 */
class FeedBackResultActivity : BaseSpeechActivity<FeedBackResultViewModel, ViewDataBinding>(), TransferJobPicAdapter.OnItemListener, BaseSpeechActivity.ICheckSDPermissionListener{
    private var picAdapter: TransferJobPicAdapter? = null
    /**
     * Set by submitPics and passed to the upload call; it is true when the first selected item is
     * a video and false when it is an image.
     */
    private var compressed: Boolean = false
    /**
     * One list feeds the adapter, the previews and the upload; picker results are appended to it
     * and deletes remove from it by index.
     */
    private val selectList = ArrayList<LocalMedia>()
    /**
     * Rebuilt from selectList on every submit.
     */
    private val uploadPaths = ArrayList<String>()

    /**
     * If the intent has no "paramet_orderno" extra, calling toString on the null value stores the
     * text "null".
     */
    var orderNo: String = ""
    /**
     * The same 500 limit drives the input filter, the typing toast and the gate on the voice
     * button.
     */
    private val maxLength = 500
    override fun initView(savedInstanceState: Bundle?) {
        // 设置ToolBar标题
        setToolBar(getString(StringResources.feedback_result_title), true)
        initSpeech()
        setICheckSDPermissionListener(this)
        val edContent = findViewById<EditText>(ViewIds.edContent)
        EmoticonFilter.noEmoticons(edContent,maxLength)
        findViewById<RecyclerView>(ViewIds.rePic).layoutManager = FullyGridManager(this, 1, RecyclerView.HORIZONTAL, false)
        orderNo = intent.getStringExtra("paramet_orderno").toString()
        // Any value from feedbackResult counts as success: it shows a toast, returns RESULT_OK
        // with an empty intent to the caller and finishes.
        observe(viewModel.feedbackResult) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.feedback_result_submit_success))
            setResult(RESULT_OK, Intent())
            finish()
        }

    }

    override fun initData() {
        picAdapter = TransferJobPicAdapter()
        findViewById<RecyclerView>(ViewIds.rePic).setAdapter(picAdapter)
        picAdapter?.setOnItemListener(this)
        // Item taps pass the adapter position to previewMedia, which looks the item up by that
        // position.
        picAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position -> previewMedia(this@FeedBackResultActivity, adapter, view, position) })
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_feedback_result
    }

    override fun setListener() {
        findViewById<ImageView>(ViewIds.img_voice).setOnClickListener(this)
        findViewById<TextView>(ViewIds.submit).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.imgInput).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.reSpeech).setOnClickListener(this)
        findViewById<EditText>(ViewIds.edContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The toast repeats on every edit while the length is 500 or more, not just once
                // when the limit is reached.
                if (s!!.length >= maxLength){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                }
                // Only text that is non-blank after trimming enables submit, so input such as "
                // " keeps it disabled.
                findViewById<TextView>(ViewIds.submit).isEnabled = s.trim().isNotEmpty()
            }
        })
    }

    override fun speechResult(text: String) {
        super.speechResult(text)
        // Recognised speech is appended to the existing text rather than replacing it, and the
        // next line moves the cursor to the end.
        findViewById<EditText>(ViewIds.edContent).setText(findViewById<EditText>(ViewIds.edContent).getText().toString() + text)
        findViewById<EditText>(ViewIds.edContent).setSelection(findViewById<EditText>(ViewIds.edContent).getText().length)
        L.e("speech:newJob==$text")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            ViewIds.imgInput -> {
                // Switching back to typing hides the speech panel, makes the field focusable again
                // and opens the keyboard on it.
                findViewById<RelativeLayout>(ViewIds.reSpeech).visibility = View.GONE
                findViewById<EditText>(ViewIds.edContent).isFocusable = true
                findViewById<EditText>(ViewIds.edContent).isFocusableInTouchMode = true
                findViewById<EditText>(ViewIds.edContent).requestFocus()
                val edJobContent = findViewById<EditText>(ViewIds.edContent)
                KeyboardUtil.openKeyBord(edJobContent, this)
            }
            ViewIds.img_voice -> {
                // At 500 characters the voice input is refused with the limit toast; otherwise the
                // permission check runs and, on success, leads to recordAudioPermissionSuccess.
                if (findViewById<EditText>(ViewIds.edContent).getText().length >= maxLength){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                }else{
                    checkSDPermission();
                }
            }
            ViewIds.submit ->{
                submitPics();
            }
            ViewIds.reSpeech ->{
                findViewById<RelativeLayout>(ViewIds.reSpeech).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    /**
     * The keyboard is closed first so that the bottom dialog offering album or camera is not
     * covered.
     */
    override fun onItemAddClick() {
        // 关闭键盘
        KeyboardUtil.closeKeyBord(findViewById<EditText>(ViewIds.edContent), this)
        DialogHelper.instance?.getBottomDialog(this, true, object: DialogHelper.PictureChoiceListener {
            override fun onAlbumClick() {
                initAlbum()
            }

            override fun onPictureClick() {
                initPicture()
            }
        })
    }

    override fun onItemDeleteClick(index: Int) {
        // Only the empty case is guarded; the index comes from the adapter and is used directly.
        if (selectList.size > 0) {
            selectList.removeAt(index)
            picAdapter?.setNewData(selectList)
            picAdapter?.notifyDataSetChanged()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both initAlbum and initPicture use CHOOSE_REQUEST, so this single branch handles gallery
        // and camera results.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val list = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia?>?
                if (list != null) {
                    if (null != list[0]) {
                        // Only the first returned item's type is checked: if it is a video whose
                        // file name is not .mp4, the whole batch is dropped with a toast.
                        if (list[0]!!.mimeType.contains("video")) {
                            if (!FileUtils.isSuffixOfMp4(list[0]!!.fileName)) {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.not_support_format_to_mp4))
                                return
                            }
                        }
                        // New picks are added after the earlier ones, then the list scrolls toward
                        // the end so the latest thumbnails are visible.
                        selectList.addAll(list as Collection<LocalMedia>)
                        picAdapter?.setNewData(selectList)
                        findViewById<RecyclerView>(ViewIds.rePic).smoothScrollToPosition(selectList.size)
                        picAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 录音权限
     */
    override fun recordAudioPermissionSuccess() {
        // Once audio permission is granted, speech capture starts, the keyboard is closed and the
        // speech panel is shown.
        initVideo(findViewById<RelativeLayout>(ViewIds.ll), findViewById<TextView>(ViewIds.tvSpeech))
        // 关闭键盘
        val edJobContent = findViewById<EditText>(ViewIds.edContent)
        KeyboardUtil.closeKeyBord(edJobContent, this)
        findViewById<RelativeLayout>(ViewIds.reSpeech).visibility = View.VISIBLE
    }

    /**
     * 提交信息
     */
    private fun submitPics() {
        // Clearing first stops a repeated submit from sending the same paths twice.
        uploadPaths.clear()
        for (i in selectList.indices) {
            // Every entry takes the branch chosen by the first item: for a video the real path is
            // used, and for images the compressed path is preferred, falling back to
            // androidQToPath on Android Q or to path otherwise. With an empty selection the loop
            // does not run and compressed keeps its previous value.
            if (selectList[0].mimeType.contains("video")) {
                uploadPaths.add(selectList[i].realPath)
                compressed = true
            } else {
                if (selectList[i].compressPath != null && selectList[i].compressPath.length > 0) {
                    uploadPaths.add(selectList[i].compressPath)
                } else {
                    uploadPaths.add(if (PictureAppConfig.IS_ANDROID_Q) selectList[i].androidQToPath else selectList[i].path)
                }
                compressed = false
            }
        }
        // The text, the collected paths, the order number and the video flag go to the view model
        // in one call.
        viewModel.uploadPicAddOrder(
            findViewById<EditText>(ViewIds.edContent).text.toString(), uploadPaths, orderNo, compressed)
    }

    /**
     * 图片选择入口
     */
    fun initAlbum() {
        // maxSelect only marks whether anything is already selected: with none the limit is 6, and
        // with 2 selected it is 6 - 2 = 4.
        val maxSelect = if (selectList.isNotEmpty()) 0 else 1
        val count = if (maxSelect == 0) 6 - selectList.size else 6
        PictureSelector.create(this).apply {
            // If the first selected item is an image, the gallery offers only images; with nothing
            // selected, or a video first, it offers all types.
            openGallery(
                if (selectList.isNotEmpty()) {
                    val mimeType = selectList[0].mimeType;
                    if (mimeType.contains("image")) {
                        PictureMimeType.ofImage();
                    } else {
                        PictureMimeType.ofAll();
                    }
                } else {
                    PictureMimeType.ofAll();
                }
            ).theme(StyleRes.picture_default_style) //指定的主题
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .maxVideoSelectNum(1) // 视频最大选择数量,如果没有单独设置的需求则可以不设置,同用maxSelectNum字段一样的效果
                .maxSelectNum(count) //图片最大可选数量
                .minSelectNum(1) //图片最小可选数量
                .imageSpanCount(4) //单行展示几张图片
                .selectionMode(PictureConfig.MULTIPLE) //多选or单选
                .isPreviewImage(true) //可点击预览
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)
                .isCompress(true) //是否压缩
                .withAspectRatio(1, 1) //裁剪比例(如需要可以选择打开)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    /**
     * 拍摄入口
     */
    fun initPicture() {
        PictureSelector.create(this).apply {
            // The camera takes compressed photos only and returns through CHOOSE_REQUEST, like the
            // album does.
            openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    /**
     * 预览图片
     * @param context Activity
     * @param adapter BaseQuickAdapter<?, ?>
     * @param view View
     * @param position Int
     */
    private fun previewMedia(context: Activity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Images open an external preview over the whole selectList starting at the tapped
        // position; videos open the video player with the path that matches the Android Q setting.
        if (selectList.size != 0) {
            val item = adapter.getItem(position) as LocalMedia
            val mimeType = item.mimeType
            if (mimeType.contains("image")) {
                PictureSelector.create(context)
                    .themeStyle(StyleRes.picture_default_style)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, selectList)
            }
            if (item.mimeType.contains("video")) {
                val path = if (PictureAppConfig.IS_ANDROID_Q) item.androidQToPath else item.path
                PictureSelector.create(context)
                    .themeStyle(StyleRes.picture_default_style)
                    .externalPictureVideo(path)
            }
        }
    }
}
