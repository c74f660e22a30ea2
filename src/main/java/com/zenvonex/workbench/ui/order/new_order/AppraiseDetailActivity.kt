/*
 * Shows a read-only rating of one order: initView reads the order number from the intent and asks
 * the view model for its evaluation, and initData waits for appraiseDetailSuccess to emit before
 * showAppraise fills three rating bars, their text labels, the comment, a video thumbnail and a
 * horizontal strip of pictures. showAppraise also stores videoPath and picPaths, which the click
 * handlers read later. Until data arrives, a tap plays an empty path or previews an empty list.
 * Both the video tap and the picture tap hand off to PictureSelector's external viewers.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.data.entity.AppraiseBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_appraise_detail.*
import java.util.ArrayList

class AppraiseDetailActivity : BaseActivity<AppraiseModel, ViewDataBinding>() {

    /**
     * Created in initView; setListener uses a safe call, so no item listener is attached if this
     * is still null.
     */
    private var picAdapter: AppraiseDetailPicAdapter? = null
    override fun layoutId(): Int = LayoutRes.activity_appraise_detail
    /**
     * Stays empty unless the loaded evaluation has a non-empty videoFile.
     */
    private var videoPath: String = ""
    /**
     * Holds the same list that is given to picAdapter, so an adapter position is also an index
     * into this list.
     */
    private var picPaths: List<String> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.appraise_title), true)
        // If the extra is missing, toString on null gives the text "null", and that text is what
        // gets requested.
        val orderNo = intent.getStringExtra("orderNo").toString()
        // A span count of 1 with horizontal orientation lays the pictures out in a single row that
        // scrolls sideways.
        rePicAppraise.layoutManager = FullyGridManager(
            this,
            1,
            GridLayoutManager.HORIZONTAL,
            false
        )
        picAdapter = AppraiseDetailPicAdapter()
        rePicAppraise.adapter = picAdapter
        // The bars only display stored scores, so taps on them are turned off.
        rab_responsiveness.setClickable(false)
        rab_completion.setClickable(false)
        rab_completion_time.setClickable(false)

        //获取订单评价详情
        viewModel.getEvaluateDetail(orderNo)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            //播放视频
            ViewIds.imgVideo -> {
                previewVideo(videoPath)
            }
        }
    }

    override fun setListener() {
        //点击视频
        imgVideo.setOnClickListener(this)
        // Each tap rebuilds the preview list from every picture path, so the preview can be swiped
        // across all images and opens on the one that was tapped.
        picAdapter?.setOnItemClickListener { _, _, pos ->
            // Build the preview list from all picture paths
            selectedMedia.clear()
            for (i in 0 until picPaths.size) {
                val media = LocalMedia()
                media.path = picPaths[i]
                selectedMedia.add(media)
            }
            openPreview(pos, selectedMedia)
        }
    }

    private fun previewVideo(url: String) {
        PictureSelector.create(this).externalPictureVideo(url)
    }

    private fun openPreview(pos: Int, url: ArrayList<LocalMedia>?) {
        PictureSelector.create(this)
            .themeStyle(StyleRes.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .openExternalPreview(pos, url)
    }

    /**
     * Reused across taps and emptied before each preview is built.
     */
    private var selectedMedia: ArrayList<LocalMedia> = arrayListOf()
    override fun initData() {
        // Runs each time the view model posts a loaded evaluation, so a repeated emission redraws
        // the whole screen.
        observe(viewModel.appraiseDetailSuccess) {
            showAppraise(it)
        }
    }

    /**
     * All three scores must be non-null, or the !! operators throw before anything is shown.
     */
    private fun showAppraise(appraiseBean: AppraiseBean) {
        //评价评分
        rab_responsiveness.setStar(appraiseBean.responseSpeedScore!! / 2f)//响应速度
        // Scores use an even scale from 2 to 10 and are halved into stars; for example a score of
        // 8 gives 4f, which is four stars.
        rab_completion.setStar(appraiseBean.completionScore!! / 2f)//完成质量
        rab_completion_time.setStar(appraiseBean.completionTimeScore!! / 2f)//完成时间

        // An empty or null comment hides the text view entirely, so no blank space is left.
        tvAdvice.visibility = if (TextUtils.isEmpty(appraiseBean.content)) View.GONE else View.VISIBLE
        tvAdvice.text = appraiseBean.content//评价

        tv_appraise_title.text = appraiseBean.title
        //评论结果
        when (appraiseBean.responseSpeedScore) {
            // Score 2 or 4 gets a bad label with common_text_83817F, and 6, 8 or 10 gets a neutral
            // or positive label with common_color_FF661A. Any other value, for example 5, leaves
            // the label unchanged even though the bar shows 2.5 stars.
            2 -> {//响应速度-非常差
                tv_responsiveness.text = getString(StringResources.evaluate_very_bad)
                tv_responsiveness.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            4 -> {//响应速度-差
                tv_responsiveness.text = getString(StringResources.evaluate_bad)
                tv_responsiveness.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            6 -> {//响应速度-一般
                tv_responsiveness.text = getString(StringResources.evaluate_commonly)
                tv_responsiveness.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            8 -> {//响应速度-满意
                tv_responsiveness.text = getString(StringResources.evaluate_satisfied)
                tv_responsiveness.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            10 -> {//响应速度-非常满意
                tv_responsiveness.text = getString(StringResources.evaluate_great)
                tv_responsiveness.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
        }
        // Uses the same score-to-label and score-to-color mapping as the response-speed block.
        when (appraiseBean.completionScore) {
            2 -> {//完成质量-非常差
                tv_completion.text = getString(StringResources.evaluate_very_bad)
                tv_completion.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            4 -> {//完成质量-差
                tv_completion.text = getString(StringResources.evaluate_bad)
                tv_completion.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            6 -> {//完成质量-一般
                tv_completion.text = getString(StringResources.evaluate_commonly)
                tv_completion.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            8 -> {//完成质量-满意
                tv_completion.text = getString(StringResources.evaluate_satisfied)
                tv_completion.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            10 -> {//完成质量-非常满意
                tv_completion.text = getString(StringResources.evaluate_great)
                tv_completion.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
        }
        // Uses the same score-to-label and score-to-color mapping as the response-speed block.
        when (appraiseBean.completionTimeScore) {
            2 -> {//完成时间-非常差
                tv_completion_time.text = getString(StringResources.evaluate_very_bad)
                tv_completion_time.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            4 -> {//完成时间-差
                tv_completion_time.text = getString(StringResources.evaluate_bad)
                tv_completion_time.setTextColor(resources.getColor(ColorResources.common_text_83817F))
            }
            6 -> {//完成时间-一般
                tv_completion_time.text = getString(StringResources.evaluate_commonly)
                tv_completion_time.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            8 -> {//完成时间-满意
                tv_completion_time.text = getString(StringResources.evaluate_satisfied)
                tv_completion_time.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
            10 -> {//完成时间-非常满意
                tv_completion_time.text = getString(StringResources.evaluate_great)
                tv_completion_time.setTextColor(resources.getColor(ColorResources.common_color_FF661A))
            }
        }
        // The video URL itself is given to the image loader to draw the thumbnail, and the click
        // handler later plays it.
        if (appraiseBean.videoFile != null && !TextUtils.isEmpty(appraiseBean.videoFile)) {
            videoPath = appraiseBean.videoFile ?: ""
            imgVideo.visibility = View.VISIBLE
            ImageLoader2.load(
                imgVideo!!,
                appraiseBean.videoFile,
                DrawableIds.default_zenvonex_p9,
                DrawableIds.default_zenvonex_p9,
                4
            )
        } else {
            // Hiding the view also makes its click handler unreachable, so an empty videoPath is
            // never played from here.
            imgVideo.visibility = View.GONE
        }
        if (appraiseBean.pictureFile != null && !TextUtils.isEmpty(appraiseBean.pictureFile)) {
            // A comma-separated value such as "a.jpg,b.jpg" becomes two paths, and empty pieces
            // between commas stay in the list as entries.
            picPaths = appraiseBean.pictureFile!!.split(",")
            picAdapter!!.setNewData(picPaths)
        } else {
            // Without pictures, the strip is hidden instead of left empty.
            rePicAppraise?.visibility = View.GONE
        }
    }


}
