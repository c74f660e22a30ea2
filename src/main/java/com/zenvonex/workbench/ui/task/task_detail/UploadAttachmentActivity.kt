/*
 * Lets the user pick images or a video as a task attachment, show them in a horizontal list, check
 * them, and pass them to the view model for upload. Picker results come back through
 * onActivityResult with request code 188 and are appended to selectList, which backs picAdapter.
 * The toolbar's right-title click builds picList from selectList, runs the checks and calls
 * viewModel.upLoadAttachment. Each emission of uploadAttachmentListBean is returned to the caller
 * with RESULT_OK, and the activity finishes. pictureCount, read from the launching intent, counts
 * attachments that already exist, and the pickers use it to keep the total at or below 6.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.R
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig
import app.storage.FileUtils
import app.image.transform.GlideEngineFactory
import kotlinx.android.synthetic.main.activity_upload_attachment.*
import toast.ToastUtil
import java.io.Serializable

class UploadAttachmentActivity : BaseActivity<UploadAttachmentViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener {


    /**
     * Set true when picker results are added, and set false when a delete arrives while selectList
     * is empty.
     */
    private var picturesChanged = false
    /**
     * Recomputed on every upload click: true if any selected item's MIME type contains "video".
     */
    private var hasVideo = false
    private var pictureCount = 0


    /**
     * Items in the order they were picked; picList is rebuilt from it as upload paths on each
     * click.
     */
    private var selectList = ArrayList<LocalMedia>()
    private var picList = ArrayList<String>()
    private val picAdapter = NewJobPicAdapter()

    override fun initData() {
        rvAttachment.adapter = picAdapter
        picAdapter.setOnItemListener(this)
        picAdapter.setOnItemClickListener { adapter, view, position ->
            previewMedia(adapter, view, position)
        }

        // The cast needs the emitted value to implement Serializable; the caller reads it under
        // the "uploadAttachmentBean" extra.
        observe(viewModel.uploadAttachmentListBean) {
            val intent = Intent()
            intent.putExtra("uploadAttachmentBean", it as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("", true)
        mToolbar?.setRightTitleVisible(false)//隐藏编辑按钮
        mToolbar?.setRightTitleText(getString(R.string.upload))//右上文字
        mToolbar?.setRightTitleColor(R.color.common_color_FF8833)//右上文字
        //防止输入表情
        EmoticonFilter.noEmoticons(etUploadDesc, 200)

        // Defaults to 0 when the caller passes no count, which leaves all 6 slots free.
        pictureCount = intent.getIntExtra("uploadPictureCount",0)

        // One horizontal row, so thumbnails scroll sideways.
        rvAttachment.layoutManager =
            FullyGridManager(this@UploadAttachmentActivity, 1, GridLayoutManager.HORIZONTAL, false)
    }

    override fun setListener() {

        //解决EditText 与RecyclerView滑动冲突的问题
        etUploadDesc.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (v?.id == R.id.etUploadDesc) {
                // While the text can scroll, the parent is told not to intercept, so drags scroll
                // the text and not the surrounding view; ACTION_UP lifts that block again.
                val editText = v as EditText
                if (canScrollText(editText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        v.getParent()?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the touch to the EditText's own handling.
            false
        }

        //上传事件
        mToolbar?.setRightTitleClickListener { v: View ->
            picList.clear()
            hasVideo = false
            // Videos upload from realPath. Images prefer a non-empty compressPath, and otherwise
            // use androidQToPath on Android Q or path.
            for (i in selectList.indices) {
                val mimeType = selectList[i].mimeType
                if (mimeType.contains("video")) {
                    picList.add(selectList[i].realPath)
                    hasVideo = true
                } else {
                    if (selectList[i].compressPath != null && selectList[i].compressPath.isNotEmpty()) {
                        picList.add(selectList[i].compressPath)
                    } else picList.add(
                        if (PictureAppConfig.IS_ANDROID_Q) selectList[i].androidQToPath else selectList[i].path
                    )
                }
            }
            if (picList.size <= 0) {
                val first_upload_attachment = getString(R.string.first_upload_attachment)
                ToastUtil.showBgResourceMsgColor(first_upload_attachment)
                return@setRightTitleClickListener
            }
            // Empty text is allowed, but text made only of whitespace is rejected; for example "
            // \n" trims to empty and shows a toast.
            if (etUploadDesc.text.isNotEmpty() && etUploadDesc.text.trim().isEmpty()) {
                val cannot_enter_line = getString(R.string.cannot_enter_line)
                ToastUtil.showBgResourceMsgColor(cannot_enter_line)
                return@setRightTitleClickListener
            }
            // Only picList[0] is measured. A size string such as "150.5MB" parses to 150.5. It
            // must not exceed 200, and the earlier total plus this size must stay within 4096; for
            // example 4000 + 150.5 = 4150.5 is rejected.
            if (hasVideo) {
                val videoSize = FileUtils.getVideoSize(picList[0])
                val size = videoSize!!.replace("MB", "").toDouble()
                if (size > 200) {
                    val string = getString(R.string.video_large_not_upload)
                    ToastUtil.showBgResourceMsgColor(string)
                    return@setRightTitleClickListener
                }
                val uploadVideoSize = intent.getDoubleExtra("uploadVideoTotalSize",0.0)
                if((uploadVideoSize + size ) > 4096){
                    val string = getString(R.string.video_cannot_exceed_4G)
                    ToastUtil.showBgResourceMsgColor(string)
                    return@setRightTitleClickListener
                }
            }

            // Reached only after every check passes; the result comes back through the
            // uploadAttachmentListBean observer set up in initData.
            viewModel.upLoadAttachment(etUploadDesc.text.toString(), picList,hasVideo)
        }


        if (etUploadDesc != null) {
            etUploadDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Fires on every change once the length reaches 200, which is the same limit
                    // given to EmoticonFilter.
                    if (s.length >= 200) {
                        val descFeedRestricted = getString(R.string.me_feed_ceiling_prompt)
                        ToastUtil.showBgResourceMsgColor(descFeedRestricted)
                    }
                }
            })
        }

    }

    /**
     * Returns true when the text overflows the visible area, except when the EditText has no
     * overflow at all.
     */
    private fun canScrollText(editText: EditText): Boolean {
        val currentScrollY = editText.scrollY
        // Layout height minus the visible content height. For example, a 600 px layout in a 300 px
        // view with 20 px top and bottom padding gives 600 - 260 = 340.
        val maxScrollY =
            editText.getLayout().getHeight() - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        if (maxScrollY == 0) {
            return false
        }
        // With a negative max, such as -100 at scrollY 0, both tests fail and the result is false;
        // with a positive max, at least one test holds.
        return currentScrollY > 0 || currentScrollY < maxScrollY - 1
    }


    /**
     * The bottom dialog sends the album choice to initAlbum and the camera choice to initPicture.
     */
    override fun onItemAddClick() {
        DialogHelper.getInstance()?.getBottomDialog(this,true,object :DialogHelper.PictureChoiceListener{
            override fun onAlbumClick() {
                initAlbum()
            }

            override fun onPictureClick() {
                initPicture()
            }

        })
    }

    /**
     * Removes the item from the same list the adapter holds, then refreshes the whole list.
     */
    override fun onItemDeleteClick(position: Int) {
        if (selectList.size > 0) {
            selectList.removeAt(position)
            picAdapter.setNewData(selectList)
            picAdapter.notifyDataSetChanged()
        } else picturesChanged = false
    }


    /**
     * 打开相机拍照
     */
    fun initPicture() {
        // The camera is blocked once 6 pictures are already attached or selected.
        if (pictureCount + selectList.size >= 6) {
            getString(R.string.maximum_pictures_6).also {
                ToastUtil.showBgResourceMsgColor(it)
            }
            return
        }

        // Camera capture is images only and compressed; its result shares request code 188 with
        // the album.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(188)
    }

    /**
     * 打开相册选择图片或视频
     */
    fun initAlbum() {
        val maxSize = 6 - pictureCount
        // Both branches equal 6 - pictureCount - selectList.size. For example, pictureCount 2 with
        // one item selected gives 3, and with none selected gives 4.
        val maxSelectSize: Int = if (selectList.isEmpty()) 6 - pictureCount else maxSize - selectList.size
        val chooseMode: Int
        // If the first selected item is an image, only images are offered. Otherwise all media
        // types are offered, or only videos when pictureCount is already 6.
        if (selectList.size > 0) {
            val mimeType = selectList[0].mimeType
            chooseMode = if (mimeType.contains("image")) {
                PictureMimeType.ofImage()
            }else{
                if(pictureCount != 6){
                    PictureMimeType.ofAll()
                }else{
                    PictureMimeType.ofVideo()
                }

            }
        } else {
            chooseMode =
                if(pictureCount != 6){
                    PictureMimeType.ofAll()
                }else{
                    PictureMimeType.ofVideo()
                }
        }
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .maxVideoSelectNum(1)
            .maxSelectNum(if(pictureCount == 6) 1 else maxSelectSize)
            .minSelectNum(1)
            .imageSpanCount(4) // 每行显示个数 int
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isCamera(true) // 是否显示拍照按钮 true or false
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false) // 是否裁剪 true or false
            .isCompress(true) // 是否压缩 true or false
            .withAspectRatio(1, 1) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .forResult(188)
    }

    private fun previewMedia(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Images open the gallery preview at their position in selectList, and videos play from
        // the path chosen by the Android Q flag.
        if (selectList.size != 0) {
            val media = adapter.getItem(position) as LocalMedia
            if (media.mimeType.contains("image")) {
                PictureSelector.create(this@UploadAttachmentActivity)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, selectList)
            }
            if (media.mimeType.contains("video")) {
                PictureSelector.create(this@UploadAttachmentActivity).themeStyle(R.style.picture_default_style)
                    .externalPictureVideo(if (PictureAppConfig.IS_ANDROID_Q) media.androidQToPath else media.path)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // Only the first result's type is checked: if it is a video without an mp4
                    // suffix, the whole batch is dropped with a toast.
                    val result = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                    if (result != null && result[0] != null) {
                        if (result[0].mimeType.contains("video")) {
                            if (!FileUtils.isSuffixOfMp4(result[0].fileName)) {
                                val supportFormat = getString(R.string.not_support_format_to_mp4)
                                ToastUtil.showBgResourceMsgColor(supportFormat)
                                return
                            }

                        }
                        // The new results go after the existing ones, and the adapter is pointed
                        // at selectList again.
                        selectList.addAll(result)
                        picAdapter.setNewData(selectList)
                        // Scrolls toward the end so the newly added items come into view.
                        rvAttachment.smoothScrollToPosition(selectList.size)
                        picAdapter.notifyDataSetChanged()
                        picturesChanged = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The synthetic views used here, such as rvAttachment and etUploadDesc, come from this layout.
     */
    override fun layoutId(): Int {
        return R.layout.activity_upload_attachment
    }

}
