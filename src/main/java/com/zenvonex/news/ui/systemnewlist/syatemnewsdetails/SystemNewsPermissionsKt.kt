/*
 * Runs the storage-write permission flow for the details activity. applySDWithPermissionCheck
 * calls applySD at once when the permission is already held. Otherwise it shows a rationale
 * carrying an ApplySDPermissionRequest, or asks the system directly. The activity must forward the
 * system's answer to onRequestPermissionsResult, which either runs applySD or chooses between the
 * denied prompt and the never-ask-again prompt.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

//SD卡写入权限组
internal val sdPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

// SD卡权限请求码
internal const val REQUEST_ContactsAndStorage = 0






/**
 * 检查读写权限，已具备则直接执行，否则请求权限
 */
fun SystemNewsDetailsActivity.applySDWithPermissionCheck() {

    // 判断是否已具备特定权限
    if (PermissionUtils.hasSelfPermissions(this, *sdPermissions)) {
        applySD()
    } else {

        //判断用户是否勾选了不再提示，当权限已经被拒绝了一次，应该在用户执行某个操作之前解释为什么需要获取这些权限
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *sdPermissions)) {
            //软件对被拒绝部分功能进行解释
            showWhyApplySD(ApplySDPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, sdPermissions, REQUEST_ContactsAndStorage)
        }
    }
}

/**
 * 请求系统权限的回调方法，在这里判断用户是否成功授权
 * 用户授权或拒绝权限后才会被调用
 */
fun SystemNewsDetailsActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Only the storage request code is handled; any other code falls into the empty branch and is
    // ignored.
    when (requestCode) {

        REQUEST_ContactsAndStorage -> {
            // Succeeds only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {

                //判断用户是否勾选了不再提示
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *sdPermissions)) {
                    // 已禁止，不再询问，提示去系统中打开
                    showNeverAskAgainApplySD()

                } else {
                    showApplySDDenied()
                }
            }
        }
        else -> {

        }
    }
}
