/*
 * Shows the about screen: a titled toolbar, the app version read from DefaultHeaderProvider
 * (imported as AppInfoUtils), and an agreement link opened through X5WebHelper. BaseActivity
 * drives the lifecycle: it calls layoutId for the view, then initView and setListener, and onClick
 * handles the one registered view.
 */
package com.zenvonex.my.ui.setting.aboutwe

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import appconfig.AppSettings
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DefaultHeaderProvider as AppInfoUtils
import com.zenvonex.libcommon.x5webview.X5WebHelper

/**
 * 关于我们
 */
class AboutWeActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        //标题栏
        setToolBar(getString(StringResources.me_about_we_title),true)

        // The version label is the version name prefixed with v, so a name of 2.1.0 shows as
        // v2.1.0.
        findViewById<TextView>(IdRes.tvVersion).text = "v" + AppInfoUtils.getVerName(this)
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_about_we
    }

    override fun setListener() {
        findViewById<TextView>(IdRes.tvAgreement).setOnClickListener(this)
    }

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            IdRes.tvAgreement->{
                // AppSettings.DEBUG_OPEN picks which of the two agreement pages opens; both get
                // the same title and the same trailing argument.
                if(AppSettings.DEBUG_OPEN){
                    X5WebHelper.openX5Act(this, "http://uat-aqs.m.company.example/promo/staff/protocol/", getString(StringResources.me_agreement_title), 1)
                }else{
                    X5WebHelper.openX5Act(this, "https://aqs.health.company.example/promo/staff/protocol/", getString(StringResources.me_agreement_title), 1)
                }
            }
        }
    }
}
