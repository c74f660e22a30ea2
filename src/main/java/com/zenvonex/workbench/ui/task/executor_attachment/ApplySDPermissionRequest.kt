/*
 * Links the rationale prompt back to the activity: proceed asks for the storage permission again
 * with code 0, and cancel reports the denial, each returning silently if the activity has already
 * been collected.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ApplySDPermissionRequest(target: AttachmentListActivity) : PermissionRequest {
    private val activityRef = WeakReference(target)

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.showApplySDDenied()
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, storagePermissions, 0)
    }
}
