/*
 * Lets the rationale dialog resume or abandon the storage request while holding the activity only
 * weakly. A dialog callback that outlives the screen then does nothing instead of keeping the
 * activity alive.
 */
package com.zenvonex.cloudfile.ui.filesearch

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class WeakActivityPermissionRequest internal constructor(target: FileSearchActivity) :
    PermissionRequest {
    private val activityRef: WeakReference<FileSearchActivity?>

    /**
     * 初始化申请权限的目标弱引用。
     *
     * @param target 申请权限的目标。
     */
    init {
        activityRef = WeakReference(target)
    }

    /**
     * 再次发起运行时权限请求。
     */
    override fun proceed() {
        val activity = activityRef.get()
        if (activity == null) {
            return
        }

        // Code 1 matches the request code the result handler checks, so the answer reaches the
        // storage branch.
        ActivityCompat.requestPermissions(activity, storagePermissions, 1)
    }

    /**
     * 运行时权限获取失败，给予用户提示。
     */
    override fun cancel() {
        val activity = activityRef.get()
        if (activity == null) {
            return
        }

        activity.showApplySDDenied()
    }
}
