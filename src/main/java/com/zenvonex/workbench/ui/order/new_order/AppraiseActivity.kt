/*
 * Lets the user rate a finished order on three star scales, write advice text and attach photos or
 * a video, then submit the evaluation through the view model. initView reads the order details
 * from the intent, and setListener wires the rating bars, which relabel themselves and enable
 * submit once all three are rated. Camera and gallery picks both return under request code 188;
 * onActivityResult checks the batch and uploads it. The uploadFileBean observer then appends the
 * returned paths to mediaList, picPaths and videoPath, which submitAppraise sends. When
 * appraiseSuccess fires, the detail screen opens and this one finishes.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter as InputFilterUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig
import app.image.transform.GlideEngineFactory
import kotlinx.android.synthetic.main.activity_appraise.*
import app.storage.FileUtils
import toast.ToastUtil

class AppraiseActivity : BaseActivity<AppraiseModel, ViewDataBinding>(),
    AppraisePicAdapter.OnPicActionListener {
    /**
     * Created in initData and always fed mediaList, so the list and the grid stay in step.
     */
    private var picAdapter: AppraisePicAdapter? = null
    private var hasUploadedMedia = false
    /**
     * Set from the latest picked batch and passed to uploadFile so the view model knows which kind
     * of upload it is.
     */
    private var isVideoSelected = false
    /**
     * Star counts from the rating bars; 0 means not yet rated and keeps submit disabled.
     */
    private var completionScore = 0
    private var completionTimeScore = 0
    private var responsivenessScore = 0
    /**
     * Filled from intent extras in initView, falling back to -1 when an extra is absent.
     */
    private var handlerId: Int = 0
    private var handlerGroupId: Int = 0
    /**
     * Image paths returned by the upload, sent with submit and removed by path when an item is
     * deleted.
     */
    private var picPaths = ArrayList<String>()
    private var videoPaths = ArrayList<String>()
    /**
     * Backing list for the grid, holding uploaded videos and images in order of arrival; its size
     * sets the remaining gallery slots.
     */
    private var mediaList = ArrayList<LocalMedia>()
    /**
     * Local file paths of the latest pick, cleared and refilled before each upload.
     */
    private var selectedPaths = ArrayList<String>()
    /**
     * The same limit goes to the emoticon filter and to the toast threshold in afterTextChanged.
     */
    private var maxAdviceLength = 200
    private var orderNo: String = ""
    private var createUserId: String = ""
    private var topic: String = ""
    /**
     * Path of the last uploaded video, sent with submit and cleared when that item is deleted.
     */
    var videoPath = ""


    /**
     * Registers both observers first, then builds the adapter and its click handlers.
     */
    override fun initData() {
        observe(viewModel.appraiseSuccess) {
            startActivity(Intent(this, AppraiseDetailActivity::class.java).apply {
                putExtra("orderNo", orderNo)
            })
            finish()
        }
        // Videos are appended before images, and videoPath ends up holding the last video path in
        // the result.
        observe(viewModel.uploadFileBean) {
            it.apply {
                uploadVideoList?.run {
                    if (isNotEmpty()) {
                        // Only videoPaths is cleared here; mediaList keeps earlier entries, so
                        // each upload adds to what is already shown.
                        videoPaths.clear()
                        for (i in indices) {
                            videoPaths.add(this[i])
                            val media = LocalMedia()
                            videoPath = this[i]
                            media.path = this[i]
                            // Tagging the entry as video lets the click handler play it and makes
                            // initAlbum offer all media types.
                            media.mimeType = "video"
                            mediaList.add(media)
                        }
                    }
                }
                uploadPicList?.run {
                    if (isNotEmpty()) {
                        for (i in indices) {
                            val media = LocalMedia()
                            media.path = this[i]
                            picPaths.add(this[i])
                            mediaList.add(media)
                        }
                    }
                }
            }
            picAdapter?.setNewData(mediaList)
            // Scrolls to the end so the newly added items come into view.
            rePic_appraise.smoothScrollToPosition(mediaList.size)
            picAdapter?.notifyDataSetChanged()
            hasUploadedMedia = true
        }
        picAdapter = AppraisePicAdapter()
        rePic_appraise.adapter = picAdapter
        picAdapter?.setOnItemListener(this)
        // Images open a swipeable preview over the whole mediaList, starting at the tapped
        // position; videos are played directly.
        picAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mediaList.isNotEmpty()) {
                val media: LocalMedia = adapter.getItem(position) as LocalMedia
                if (media.mimeType.contains("image")) {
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
        }
    }

    /**
     * Each score is doubled, so 1–5 stars become 2–10; for example 3 stars sends 6. The argument
     * order must match getEvaluateAdd's parameter order.
     */
    private fun submitAppraise() {
        viewModel.getEvaluateAdd(
            completionScore * 2, completionTimeScore * 2,
            edAdvice.text.toString(), createUserId, handlerGroupId,
            handlerId, orderNo, picPaths,
            responsivenessScore * 2, topic, videoPath
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.appraise_title)
        setToolBar(title, true)
        InputFilterUtil.noEmoticons(edAdvice, maxAdviceLength)
        rePic_appraise.layoutManager = FullyGridManager(this, 1, 0, false)
        // When an extra is missing, getStringExtra gives null and toString turns it into the text
        // "null".
        orderNo = intent.getStringExtra("orderNo").toString()
        createUserId = intent.getStringExtra("createUser_id").toString()
        handlerId = intent.getIntExtra("param_handlerid", -1)
        handlerGroupId = intent.getIntExtra("param_handlergroupid", -1)
        topic = intent.getStringExtra("param_topic").toString()
        tv_appraise_title.text = topic
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 188 is shared by initAlbum and initPicture, so both kinds of result land
        // here.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
            if (result?.get(0) != null) {
                // Only the first item's type is checked: a video whose name does not end in mp4
                // aborts the whole batch with a toast.
                if (result[0].mimeType.contains("video")) {
                    if (!FileUtils.isSuffixOfMp4(result[0].fileName)) {
                        ToastUtil.showCenter(getString(R.string.not_support_format_to_mp4))
                        return
                    }
                }
                selectedPaths.clear()
                for (i in 0 until result.size) {
                    // Every item is classified by the first item's type. Videos use realPath and
                    // images use compressPath, since compression is on in both pickers.
                    if (result[0].mimeType.contains("video")) {
                        selectedPaths.add(result[i].realPath)
                        isVideoSelected = true
                    } else {
                        selectedPaths.add(result[i].compressPath)
                        isVideoSelected = false
                    }
                }
                // Upload results come back through the uploadFileBean observer in initData.
                viewModel.uploadFile(selectedPaths, isVideoSelected)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_appraise

    override fun setListener() {
        // The float rating is cut to an Int. Ratings of 1–2 get a gray label and 3–5 an orange
        // one; any other value leaves the label unchanged.
        rab_responsiveness.setOnRatingChangeListener {
            responsivenessScore = it.toInt()
            when (responsivenessScore) {
                1 -> {
                    tv_responsiveness.text = getString(R.string.evaluate_very_bad)
                    tv_responsiveness.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                2 -> {
                    tv_responsiveness.text = getString(R.string.evaluate_bad)
                    tv_responsiveness.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                3 -> {
                    tv_responsiveness.text = getString(R.string.evaluate_commonly)
                    tv_responsiveness.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                4 -> {
                    tv_responsiveness.text = getString(R.string.evaluate_satisfied)
                    tv_responsiveness.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                5 -> {
                    tv_responsiveness.text = getString(R.string.evaluate_great)
                    tv_responsiveness.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
            }
            updateSubmitButton()
        }
        // Same label and colour mapping as responsiveness, applied to the completion score.
        rab_completion.setOnRatingChangeListener {
            completionScore = it.toInt()
            when (completionScore) {
                1 -> {
                    tv_completion.text = getString(R.string.evaluate_very_bad)
                    tv_completion.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                2 -> {
                    tv_completion.text = getString(R.string.evaluate_bad)
                    tv_completion.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                3 -> {
                    tv_completion.text = getString(R.string.evaluate_commonly)
                    tv_completion.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                4 -> {
                    tv_completion.text = getString(R.string.evaluate_satisfied)
                    tv_completion.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                5 -> {
                    tv_completion.text = getString(R.string.evaluate_great)
                    tv_completion.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
            }
            updateSubmitButton()
        }
        // Same mapping again, applied to the completion-time score.
        rab_completion_time.setOnRatingChangeListener {
            completionTimeScore = it.toInt()
            when (completionTimeScore) {
                1 -> {
                    tv_completion_time.text = getString(R.string.evaluate_very_bad)
                    tv_completion_time.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                2 -> {
                    tv_completion_time.text = getString(R.string.evaluate_bad)
                    tv_completion_time.setTextColor(resources.getColor(R.color.common_text_83817F))
                }
                3 -> {
                    tv_completion_time.text = getString(R.string.evaluate_commonly)
                    tv_completion_time.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                4 -> {
                    tv_completion_time.text = getString(R.string.evaluate_satisfied)
                    tv_completion_time.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
                5 -> {
                    tv_completion_time.text = getString(R.string.evaluate_great)
                    tv_completion_time.setTextColor(resources.getColor(R.color.common_color_FF661A))
                }
            }
            updateSubmitButton()
        }
        edAdvice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // noEmoticons is given the same limit, so this warns once the text reaches it.
                if (s.length >= maxAdviceLength) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                }
            }

        })
        // Clicks are routed through onClick, which matches on the view id.
        btn_submit_appraise.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_submit_appraise -> {
                submitAppraise()
            }
        }
    }

    /**
     * Runs after every rating change. Submit is enabled only when all three scores are above zero.
     */
    private fun updateSubmitButton() {
        //处理提交按钮的显示状态逻辑
        btn_submit_appraise.isEnabled =
            responsivenessScore > 0 && completionScore > 0 && completionTimeScore > 0
    }

    /**
     * The slots left are 6 minus the attached items; with 2 attached, up to 4 more can be picked.
     */
    fun initAlbum() {
        var maxSelectNum = 6
        if (mediaList.isNotEmpty()) {
            maxSelectNum = 6 - mediaList.size
        }
        PictureSelector.create(this)
            .openGallery(if (mediaList.size > 0) {
                if (mediaList[0].mimeType.contains("image")) {
                    PictureMimeType.ofImage()
                } else {
                    PictureMimeType.ofAll()
                }
            } else {
                PictureMimeType.ofAll()
            })
            .theme(R.style.picture_default_style)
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
            .forResult(188)
    }

    /**
     * Takes a single compressed photo with the camera. Unlike the gallery, it does not apply the
     * six-item cap.
     */
    fun initPicture() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(188)
    }

    /**
     * Called by the adapter's add tile; the bottom dialog chooses between camera and gallery.
     */
    override fun onItemAddClick() {
        DialogHelper.getInstance()?.getBottomDialog(this,
            true,
            object : DialogHelper.PictureChoiceListener {
                override fun onPictureClick() {
                    initPicture()
                }

                override fun onAlbumClick() {
                    initAlbum()
                }

            })
    }

    /**
     * Removes the entry by index, drops its path from picPaths and clears videoPath if it was the
     * video, then refreshes the grid.
     */
    override fun onItemDeleteClick(index: Int) {
        if (!mediaList.isNullOrEmpty()) {
            val removed = mediaList.removeAt(index)
            picPaths.remove(removed.path)
            if (removed.path == videoPath) videoPath = ""
            picAdapter?.setNewData(mediaList)
            picAdapter?.notifyDataSetChanged()
        } else {
            // Reached only when the list was already empty, so the upload flag is reset.
            hasUploadedMedia = false
        }
    }
}
