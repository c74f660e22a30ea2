/*
 * Lets the rationale step continue or abort without keeping the activity alive. It holds only a
 * weak reference, and both methods do nothing once the activity has been collected.
 */
package com.zenvonex.libcommon.x5webview

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class WeakPermissionRequest(target: X5WebViewVideoActivity) : PermissionRequest {
    private val activityRef: WeakReference<X5WebViewVideoActivity> = WeakReference<X5WebViewVideoActivity>(target)

    override fun cancel() {
        val target = activityRef.get()
        target ?: return

        target.showApplySDDenied()
    }

    override fun proceed() {
        val target = activityRef.get()
        target ?: return

        // Must use the same code 5 that onRequestPermissionsResult matches, or the result is
        // ignored.
        ActivityCompat.requestPermissions(target, storagePermissions, 5) // Request_STORAGE = 5
    }
}
