/*
 * Hosts a web page in an X5 web view once an encrypted string has been fetched for the current
 * account. initView sizes the title and starts the fetch through ScheduleViewModel. It also
 * exposes a JsBridge to page scripts. lazyLoadData observes the view model's LiveData and, on each
 * value, stores the string, syncs cookies and loads the saved URL with headers. Pull-to-refresh
 * and load-more are switched off, so the page reloads only when a new value arrives, for example
 * through getEncrypted.
 */
package com.zenvonex.schedule.ui

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import color.util.DensityUtils as DensityUtil
import resources.LayoutIds
import resources.ViewIds
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.ScreenUtils
import com.zenvonex.libcommon.util.StatusBarUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.JsBridge
import com.zenvonex.libcommon.x5webview.ProgressX5WebView
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ScheduleFragment : BaseFragment<ScheduleViewModel, ViewDataBinding>(), JsBridge.JsBridgeListener {

    /**
     * Read from preferences each time an encrypted value arrives; it stays empty until then.
     */
    private var webUrl = ""

    override fun onGetCameraPermissionsMethod() {

    }

    override fun layoutId(): Int = LayoutIds.fragment_schedule

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setFragmentStatusBar(context as Activity, requireView().findViewById<TextView>(ViewIds.tvScheduleTitle))
        if (context != null) {
            // The title view gets full width and exactly the status bar's height, replacing its
            // previous layout params.
            val layoutTopParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = ScreenUtils.getStatusBarHeight(activity!!)
            }
            requireView().findViewById<TextView>(ViewIds.tvScheduleTitle).layoutParams = layoutTopParams
        }
        // The fetch starts before lazyLoadData observes the result. LiveData hands its latest
        // value to a newly active observer, so an early result still loads the page.
        viewModel.getEncrypted()
        val jsBridge = JsBridge(activity!! as AppCompatActivity, requireView().findViewById<ProgressX5WebView>(ViewIds.schedulePwv).webView)
        jsBridge.setOnJSInterfaceListener(this)
        // Pages call back into the bridge under the name "ZenvonexStaff".
        requireView().findViewById<ProgressX5WebView>(ViewIds.schedulePwv).webView.addJavascriptInterface(jsBridge, "ZenvonexStaff")
    }

    override fun setListener() {
        requireView().findViewById<ProgressX5WebView>(ViewIds.schedulePwv).webView.setOnScrollListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            onScroll(scrollX, scrollY, oldScrollX, oldScrollY)
        }

        requireView().findViewById<SmartRefreshLayout>(ViewIds.scheduleSRL).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(ViewIds.scheduleSRL).setEnableLoadMore(false)
    }

    private fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }

    /**
     * Public way to request the encrypted string again; a new value makes the observer in
     * lazyLoadData reload the page.
     */
    fun getEncrypted(){
        viewModel.getEncrypted()
    }


    override fun onStartScan() {

    }

    override fun initData() {


    }



    override fun lazyLoadData() {
        // Runs on every emitted value, so each successful fetch reloads the web view.
        observe(this, viewModel.mEncryptedDetailResponse) {
            val preferenceHelper = PreferenceHelper
            val activity = activity!!
            webUrl= preferenceHelper.getString(activity, "staff_login", "BI_Address").toString()
            // The string is saved and cookies are synced for webUrl before loadUrl, so both steps
            // happen ahead of the page request.
            AccountManager.saveEncryptedString(it.encryptedString)
            X5WebHelper.synchronousWebCookies(context,webUrl)

            requireView().findViewById<ProgressX5WebView>(ViewIds.schedulePwv).webView.loadUrl(webUrl,X5WebHelper.setWebViewHeader(activity))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
