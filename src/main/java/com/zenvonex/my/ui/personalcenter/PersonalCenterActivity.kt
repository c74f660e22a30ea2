/*
 * Shows and edits the user's profile picture. On start it asks the view model for the user's info
 * and binds the returned account to the layout. Tapping the avatar opens PictureSelector for one
 * square, cropped and compressed image. The result comes back through onActivityResult, which
 * stores the file path and previews it as a circle. The toolbar's right title button then passes
 * that path to the view model for upload, and a successful save shows a toast and posts a
 * login-info event on EventBus.
 */
package com.zenvonex.my.ui.personalcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.EventBus as MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.my.R
import app.databinding2.ActivityPersonalCenterBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2 as ImageLoader
import kotlinx.android.synthetic.main.activity_personal_center.*
import toast.ToastUtil

/**
 * 个人中心
 */
@Route(path = "/my/AccountSafetyActivity")
class PersonalCenterActivity :
    BaseActivity<PersonalCenterModel, ActivityPersonalCenterBinding>() {


    /**
     * Local path of the picked image. It stays empty until onActivityResult sets it, and the save
     * button ignores taps while it is empty.
     */
    private var selectedImagePath: String = ""

    override fun initData() {
        viewModel.getUserInfo(this)
        observe(this, viewModel.meUserAccount) {
            (mBinding as ActivityPersonalCenterBinding).itemData = it
        }
        // Fires after the server accepts the new head icon URL. The posted event carries
        // LOGIN_USER_INFO for any EventBus subscriber.
        observe(this, viewModel.saveUserHeadIcon) {
            ToastUtil.show(getString(R.string.me_saved_successfully))
            MessageBus.getDefault().post(MessageEvent.OnMessageLogin(MessageEvent.LOGIN_USER_INFO))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.me_common_personal_information), true)
        mToolbar?.setRightTitleText(getString(R.string.me_common_preserve))
        mToolbar?.setRightTitleColor(R.color.common_main_color)
        LayoutInflater.from(this).inflate(R.layout.layout_me_footer, null)
    }

    override fun setListener() {
        myPersonalHeaderIv.setOnClickListener(this)
        // Saving needs a picked image, so the avatar must be chosen before this button has any
        // effect.
        mToolbar?.setRightTitleClickListener {
            if (selectedImagePath.isNotEmpty()) {
                viewModel.upHeadIcon(selectedImagePath)
            }
        }
    }

    override fun layoutId() = R.layout.activity_personal_center

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code passed to forResult in onClick, so only the avatar picker's
        // result is handled here.
        if (requestCode == 188) {
            //图片选择
            val selectMediaList = PictureSelector.obtainMultipleResult(data)
            L.e("PictureSelector--->>>size ${selectMediaList.size}")
            if (selectMediaList.isNotEmpty()) {
                val media = selectMediaList[0]
                // Chooses the file that matches the processing that ran. Compressed only, or
                // compressed and cropped, gives compressPath; cropped only gives cutPath; neither
                // gives the original path. When both steps ran, the compressed file wins.
                val imgPath =
                    if (media.isCompressed && !media.isCut) media.compressPath else (if (!media.isCompressed && media.isCut) media.cutPath else (if (media.isCompressed && media.isCut) media.compressPath else media.path))
                selectedImagePath = imgPath
                // The preview only changes the local view. Nothing is uploaded until the toolbar
                // save is tapped.
                myPersonalHeaderIv?.let {
                    ImageLoader.loadCircle(
                        it,
                        selectedImagePath,
                        R.drawable.default_zenvonex_p9, R.drawable.default_zenvonex_p9
                    )
                }

                L.e("PictureSelector---imgPath>>> $selectedImagePath")
                L.e("PictureSelector---media.path>>> ${media.path}")
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.myPersonalHeaderIv -> {
                // Opens a single-selection image gallery with a 1:1 crop, a circular dimmed
                // overlay and compression. Single direct return closes the picker right after one
                // pick.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .selectionMode(1)
                    .isSingleDirectReturn(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .forResult(188)

            }
        }
    }
}
