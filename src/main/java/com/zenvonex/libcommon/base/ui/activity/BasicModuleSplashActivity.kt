/*
 * Base splash screen for a module. It sets the title and layout and registers the activity itself
 * as the click handler for three views, reached through Kotlin synthetic view properties. A click
 * on `tvChangeUrl` opens the `/my/UrlSettingActivity` route through ARouter. Subclasses supply the
 * view model and binding types.
 */
package com.zenvonex.libcommon.base.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.zenvonex.libcommon.base.BaseViewModel

import res.R

import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector

import kotlinx.android.synthetic.main.activity_basic_module_splash.*

/**
 * 根据具体业务定制 SplashActivity
 * 业务 Activity 继承之
 */
abstract class BasicModuleSplashActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("模块Splash页", false)
    }

    override fun setListener() {
        // Passing `this` works because `BaseActivity` supplies the `onClick` overridden below.
        tvChangeUrl.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        tvTest.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_basic_module_splash
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvChangeUrl -> {
                // ARouter looks up the path string at run time, so it must match a route
                // registered by some module.
                ComponentInjector.getInstance().build("/my/UrlSettingActivity").navigation()
            }
            R.id.tvChangeUrl -> {
                ComponentInjector.getInstance().build("/my/UrlSettingActivity").navigation()
            }
        }
    }

}
