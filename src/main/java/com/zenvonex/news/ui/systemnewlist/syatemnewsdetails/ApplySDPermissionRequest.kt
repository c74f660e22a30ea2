/*
 * Wraps the details activity in a weak reference, so a pending rationale prompt can either launch
 * the storage permission dialog or report denial; both calls do nothing once the activity has been
 * collected.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

/**
 * description:SD卡写入权限请求
 * @name ApplySDPermissionRequest
 */
internal class ApplySDPermissionRequest(target: SystemNewsDetailsActivity) : PermissionRequest {
    private val activityRef = WeakReference(target)

    /**
     * 直接调用该方法请求系统权限弹窗
     */
    override fun proceed() {
        val activity = activityRef.get() ?: return
        // Uses the same request code that onRequestPermissionsResult matches, so the answer
        // reaches its storage branch.
        ActivityCompat.requestPermissions(activity, sdPermissions, REQUEST_ContactsAndStorage)
    }

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.showApplySDDenied()
    }

}
