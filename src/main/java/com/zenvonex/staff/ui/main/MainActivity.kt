package com.zenvonex.staff.ui.main

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.network.api.DownloadService
import appconfig.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.CheckUpdateManager
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.my.ui.MeFragment
import com.zenvonex.news.ui.NewsFragment
import com.zenvonex.schedule.ui.ScheduleFragment
import com.zenvonex.workbench.ui.HomeFragment
import com.zenvonex.staff.R
import permissions.dispatcher.PermissionUtils

/**
 * The main screen that sign-in and the splash route to: a bottom menu whose entries show the tab
 * fragments (workbench, news, schedule, me), listed in tabs in menu order. A menu entry without a
 * fragment in the build stays hidden.
 */
@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    /** menu entry → its tab, made when first shown */
    private val tabs = linkedMapOf<Int, () -> Fragment>(
        R.id.bottomMenuWorkBenchRl to { HomeFragment.newInstance() },
        R.id.bottomMenuNewsRl to { NewsFragment() },
        R.id.bottomMenuScheduleRl to { ScheduleFragment() },
        R.id.bottomMenuMeRl to { MeFragment() }
    )
    private val shown = HashMap<Int, Fragment>()

    override fun layoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("", false)
        for (id in intArrayOf(R.id.bottomMenuWorkBenchRl, R.id.bottomMenuNewsRl, R.id.bottomMenuScheduleRl, R.id.bottomMenuMeRl)) {
            findViewById<View>(id).visibility = if (tabs.containsKey(id)) View.VISIBLE else View.GONE
        }
    }

    /** the app update check; it also brings the web pages' session time-out */
    private val updateManager by lazy { CheckUpdateManager(this) }

    override fun initData() {
        select(tabs.keys.first())
        updateManager.checkUpdate({ applyUpdateSD() }, HttpClient.InterceptorBuilder().builder().getService(DownloadService::class.java, AppConfig.URL_MAIN), false)
    }

    /** the package is written to storage: downloads once the permission is there */
    private fun applyUpdateSD() {
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) updateManager.showDownloadingDialog()
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), UPDATE_SD)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != UPDATE_SD) return
        if (PermissionUtils.verifyPermissions(*grantResults)) updateManager.showDownloadingDialog()
        else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) updateManager.showNeverAskAgainApplySD()
        else updateManager.showApplySDDenied()
    }

    override fun setListener() {
        for (id in tabs.keys) findViewById<View>(id).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null && tabs.containsKey(v.id)) select(v.id)
    }

    /** Shows the tab of the menu entry id and hides the others; the entry's title is selected. */
    private fun select(id: Int) {
        val tx = supportFragmentManager.beginTransaction()
        for ((key, f) in shown) if (key != id) tx.hide(f)
        val tab = shown[id]
        if (tab == null) tabs[id]!!().also { shown[id] = it; tx.add(R.id.content_container, it) } else tx.show(tab)
        tx.commitNow()
        for (key in tabs.keys) findViewById<android.view.ViewGroup>(key).getChildAt(0).isSelected = key == id
    }

    companion object {
        private const val UPDATE_SD = 10083
    }
}
