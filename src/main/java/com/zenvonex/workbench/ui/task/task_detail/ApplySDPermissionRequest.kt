/*
 * Lets the rationale from showWhyApplySD continue the storage request with code 3 through proceed,
 * or show the denial message through cancel.
 */
package com.zenvonex.workbench.ui.task.task_detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * 项目名称：workbench
 */
internal class ApplySDPermissionRequest(target: TaskHandlerDetailActivity) :
    PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive; both methods do nothing
     * once it is gone.
     */
    private val activityRef: WeakReference<TaskHandlerDetailActivity> = WeakReference(target)
    override fun proceed() {
        val targetActivity: TaskHandlerDetailActivity = activityRef.get() ?: return
        // 3：存储权限请求码
        ActivityCompat.requestPermissions(
            targetActivity,
            storagePermissions,
            3
        )
    }

    override fun cancel() {
        val targetActivity: TaskHandlerDetailActivity = activityRef.get() ?: return
        targetActivity.showApplySDDenied()
    }
}
