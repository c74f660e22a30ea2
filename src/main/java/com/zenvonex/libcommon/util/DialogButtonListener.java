package com.zenvonex.libcommon.util;

import android.content.DialogInterface;

/**
 * The button callback of DialogHelper's dialogs, declared in Java so implementations may take the
 * dialog as DialogInterface or DialogInterface?.
 */
public interface DialogButtonListener {
    void onDialogClick(DialogInterface dialog, int which);
}
