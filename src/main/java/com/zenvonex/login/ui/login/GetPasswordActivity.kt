/*
 * Shows a help page in a progress web view below a titled toolbar that has a back option. The
 * debug flag picks which host the page is loaded from. Scroll events from the web view are passed
 * to a private handler along with their new and old offsets. The class has no data loading of its
 * own.
 */
package com.zenvonex.login.ui.login

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import res.R

import appconfig.AppSettings

import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.x5webview.ProgressX5WebView

/**
 * 获取密码
 */
class GetPasswordActivity : BaseActivity<LoginViewModule, ViewDataBinding>() {
    private var url = ""

    override fun layoutId(): Int {
        return R.layout.activity_get_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置标题
        setToolBar(getString(R.string.login_get_pwd), true)
        // The debug flag switches from the live host to the test host. Both hosts serve the same
        // path.
        url = if (AppSettings.DEBUG_OPEN) {
            "https://uat.staff-portal.example/promo/staff/login-guide"
        } else {
            "https://staff-portal.example/promo/staff/login-guide"
        }
        //加载h5
        findViewById<ProgressX5WebView>(R.id.wvGetPwd).webView.loadUrl(url)
    }

    override fun initData() {

    }

    override fun setListener() {
        // Each scroll passes the new offsets (l, t) and the old offsets (oldl, oldt) on to
        // onWebViewScroll.
        findViewById<ProgressX5WebView>(R.id.wvGetPwd).webView.setOnScrollListener { l: Int, t: Int, oldl: Int, oldt: Int ->
            onWebViewScroll(
                l,
                t,
                oldl,
                oldt
            )
        }
    }


    private fun onWebViewScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

}
