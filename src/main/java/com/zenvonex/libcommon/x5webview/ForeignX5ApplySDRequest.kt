/*
 * Rationale callback for the camera request. proceed asks again with request code 1, and cancel
 * shows the denied message. The WeakReference lets a finished activity be collected, after which
 * both calls do nothing.
 */
package com.zenvonex.libcommon.x5webview

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ForeignX5ApplySDRequest(target: ForeignX5WebViewActivity) : PermissionRequest {
    private val activityRef = WeakReference(target)

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.showApplySDDenied()
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, cameraPermissions, 1)
    }
}
