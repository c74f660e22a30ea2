/*
 * Feedback form: the user picks a type from a three-column grid, writes a description and optional
 * contact, and may attach up to six images from the gallery or the camera. selectedMedia backs the
 * picture adapter; onActivityResult appends to it and onItemDeleteClick removes from it. Submit is
 * enabled only while the description is non-blank and a type is chosen. Submitting calls
 * viewModel.uploadPic when images exist and viewModel.submitFeedBack otherwise, and a
 * submitSuccess emission shows a toast and closes the screen.
 */
package com.zenvonex.my.ui.setting.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.image.transform.GlideEngineFactory
import kotlinx.android.synthetic.main.activity_feedback.*
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources3.StyleRes
import toast.ToastUtil

class FeedBackActivity : BaseActivity<FeedBackViewModel, ViewDataBinding>(),
    FeedBackPictureAdapter.OnPictureActionListener,
    FeedBackLabelAdapter.OnTypeClickListener {

    /**
     * Picked images in display order; an index here equals that image's position in the picture
     * list, which onItemDeleteClick relies on.
     */
    private val selectedMedia: ArrayList<LocalMedia> = ArrayList()
    private var pictureAdapter: FeedBackPictureAdapter? = null
    private var labelAdapter: FeedBackLabelAdapter? = null
    private val compressPaths: ArrayList<String> =
        ArrayList()
    /**
     * Description limit used by the input filter and by the ceiling toast; the contact field uses
     * 50.
     */
    private val maxLength = 100

    override fun layoutId(): Int {
        return LayoutIds.activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.me_feed_question_title), true)
        rvType.layoutManager = GridLayoutManager(this, 3)
        rvPic.layoutManager = FullyGridManager(this, 1, RecyclerView.HORIZONTAL, false)
        EmoticonFilter.noEmoticons(edInfo, maxLength)
        EmoticonFilter.noEmoticons(edContactWay, 50)
        labelAdapter = FeedBackLabelAdapter()
        rvType.adapter = labelAdapter
        labelAdapter?.setOnItemClickTextListener(this)
        // Types arrive asynchronously after initData requests them, so the grid starts empty.
        observe(viewModel.feedbackTypeListBean) {
            labelAdapter?.setNewData(it)
        }
        observe(viewModel.submitSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.common_submit_success))
            finish()
        }

    }

    override fun setListener() {
        submit.setOnClickListener(this)
        edInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tvNum.text = s.length.toString() + "/100"
                if (s.length >= maxLength) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                }
                // Same rule as onTypeIdOnClickListener, so the button state is right whichever of
                // the two inputs is completed last.
                submit.isEnabled = s.trim().isNotEmpty() && labelAdapter?.getTypeId()!!.isNotEmpty()
            }
        })
    }

    override fun initData() {
        //获取反馈类型
        viewModel.getFeedBackTypeList()
        //显示图片
        pictureAdapter = FeedBackPictureAdapter()
        rvPic.adapter = pictureAdapter
        pictureAdapter?.setOnItemClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == IdRes.submit) {
            submitFeedBack()
        }
    }

    /**
     * 初始化相册
     */
    fun initAlbum() {
        /*
         * 最多选择6张图片
         * 需判断之前上传一张图片就还能多上传5张图片，之前没有上传则可以上传6张图片
         * */
        val maxSelectNum: Int =
            if (selectedMedia.isNotEmpty()) 6 - selectedMedia.size else 6
        // The quota is 6 minus the images already held, e.g. 2 attached gives maxSelectNum 4,
        // matching the picture adapter's selectMax. Compression is on because submitFeedBack reads
        // each compressPath.
        PictureSelector.create(this)
            .openGallery(
                PictureMimeType.ofImage()
            )
            .theme(StyleRes.picture_default_style) //主题样式风格
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .maxSelectNum(maxSelectNum) //最大图选
            .minSelectNum(1) //最小选择张数
            .imageSpanCount(4) //图片有几列
            .selectionMode(2) //多选
            .isPreviewImage(true) //是否可预览图片
            .isCamera(true) //是否有拍照功能
            .isZoomAnim(true) //图片预览动画
            .isEnableCrop(false) //是否裁剪
            .isCompress(true) //是否压缩
            .withAspectRatio(1, 1) //裁剪比例 1：1
            .forResult(188)
    }

    /*
    * 拍照
    * */
    fun initPicture() {
        // Shares request code 188 with the gallery, so both results reach the same branch of
        // onActivityResult.
        PictureSelector.create(this)
            .openCamera(
                PictureMimeType.ofImage()
            ) // 单独拍照
            .isCompress(true)
            .forResult(188)
    }

    //    拍照或相册选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Appends rather than replaces, so picks from several rounds accumulate.
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>)
                pictureAdapter?.setNewData(selectedMedia)
                // Position selectedMedia.size is the add tile when it is shown, so this scrolls to
                // the end of the strip.
                rvPic.smoothScrollToPosition(selectedMedia.size)
                pictureAdapter?.notifyDataSetChanged()
            }
        }
    }

    /*
    * 点击图片添加数据
    * */
    override fun onItemAddClick() {
        DialogHelper.getInstance()?.getBottomDialog(
            this@FeedBackActivity, true,
            object : DialogHelper.PictureChoiceListener {
                override fun onPictureClick() {
                    initPicture()
                }

                override fun onAlbumClick() {
                    initAlbum()
                }
            })
    }

    /*
    * 点击图片删除数据
    * */
    override fun onItemDeleteClick(index: Int) {
        if (selectedMedia.size > 0) {
            // index is the holder's adapter position; images fill positions 0 to size-1 and the
            // add tile follows them, so it maps directly onto selectedMedia.
            selectedMedia.removeAt(index)
            pictureAdapter?.setNewData(selectedMedia)
            pictureAdapter?.notifyDataSetChanged()
        }
    }

    override fun onTypeIdOnClickListener() {
        submit.isEnabled =
            edInfo.text.trim().isNotEmpty() && labelAdapter?.getTypeId()!!.isNotEmpty()
    }

    private fun submitFeedBack() {
        if (selectedMedia.isNotEmpty()) {
            compressPaths.clear()
            //压缩路径
            for ( i in selectedMedia.indices) {
                // Rebuilt from selectedMedia on each submit, so earlier submissions leave no stale
                // paths.
                compressPaths.add(selectedMedia[i].compressPath)
            }
            // The selected type ids, contact and description go along; without images the feedback
            // is sent directly.
            viewModel.uploadPic(
                compressPaths, edContactWay.text.toString(), edInfo.text.toString(),
                labelAdapter?.getTypeId()!!
            )
        } else {
            viewModel.submitFeedBack(
                edContactWay.text.toString(),
                edInfo.text.toString(),
                compressPaths,
                labelAdapter?.getTypeId()!!
            )
        }
    }

}
