/*
 * Can be passed wherever DialogHelper expects a cancel listener. onCancel ignores its dialog
 * argument, including null.
 */
package com.zenvonex.workbench.ui.task

import android.content.DialogInterface
import com.zenvonex.libcommon.util.DialogHelper

/**
 * 对话框取消监听器，取消时不做处理
 */
class DialogCancelListener: DialogHelper.DialogCancelListener{

    override fun onCancel(dialog: DialogInterface?) {
    }
}
