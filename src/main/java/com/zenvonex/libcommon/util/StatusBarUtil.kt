/*
 * Sets an activity's status-bar and navigation-bar colours and icon darkness through ImmersionBar.
 * Each method starts a fresh ImmersionBar.with(activity) chain and applies it with init(), so
 * settings from earlier calls are not combined with later ones.
 */
package com.zenvonex.libcommon.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtil {
    val instance: StatusBarUtil
        get() = this

    fun setStatusBarColorIcon(
        activity: Activity,
        dark: Int,
        statusBarDarkFont: Boolean,
        navigationBarDarkIcon: Boolean
    ) {
        ImmersionBar.with(activity)
            .statusBarColor(dark)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarDarkIcon(navigationBarDarkIcon)
            .init()
    }

    /**
     * With dark set to true, only the status-bar font is darkened; with false, only the
     * navigation-bar icons are darkened, and the status-bar font is left at its default.
     */
    fun setStatusBarIcon(activity: Activity, dark: Boolean) {
        val immersionBar: ImmersionBar = ImmersionBar.with(activity)
            .apply {
                if (dark) {
                    statusBarDarkFont(true)
                } else {
                    navigationBarDarkIcon(true)
                }
            }
        immersionBar.init()
    }

    @SuppressLint("ResourceType")
    fun setBarColor(activity: Activity, color: Int) {
        ImmersionBar.with(activity).statusBarColor(color).init()
    }

    fun setFragmentStatusBar(activity: Activity, color: View) {
        // The given view is passed to titleBar, not used as a colour.
        ImmersionBar.with(activity).titleBar(color).init()
    }


}
