/*
 * Builds AlertDialogs from one shared helper object: a bottom sheet with two choices and a cancel
 * row, bottom or centred dialogs around a caller's view, a full-screen dialog, and a title,
 * message and two-button dialog. Each builder creates the dialog with the same background
 * drawable. When asked to show it, each builder calls show() first and only then changes the
 * window's width, height or gravity. The two-choice sheets share one layout and send every tap
 * through a single listener that switches on the view id, dismisses the dialog, then calls the
 * caller's callback. getDialog fills its layout, hides every part whose text is empty, and passes
 * button taps and cancels to the listener interfaces declared below; its second overload maps
 * other argument names onto the first.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonex.libcommon.R

/**
 * @Description: 此类是对Dialog的封装
 */
class DialogHelper private constructor() {
    companion object {
        /**
         * Renames the property getter to instanceValue for Java callers, because the default
         * getter name getInstance() would clash on the JVM with the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        var instance: DialogHelper? = DialogHelper()
            private set

        /**
         * Returns the shared helper. instance starts non-null and can only be set inside this
         * class, so the locked block creates a new helper only if instance is null.
         */
        fun getInstance(): DialogHelper? {
            if (instance == null) {
                synchronized(AlertDialog::class.java) {
                    if (instance == null) {
                        instance = DialogHelper()
                    }
                }
            }
            return instance
        }
    }

    /**
     * @Description 手机拍照相册
     */
    fun getBottomDialog(
        context: Context, isShow: Boolean,
        onClickListener: PictureChoiceListener
    ) {
        val view = View.inflate(context, R.layout.dialog_bottom_layout, null)
        val tvAlbum = view.findViewById<TextView>(R.id.tv_album)
        val tvCamera = view.findViewById<TextView>(R.id.tv_camera)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // Cancelable by the back key and by touching outside the dialog; the drawable replaces the
        // window's default background.
        val dialog = AlertDialog.Builder(context).create().apply {
            setView(view)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }
        // With isShow true the dialog is shown, then its window is pinned to the bottom edge at
        // full screen width and content height.
        if (isShow) {
            dialog.show()
            val window = dialog.window
            val lp = window?.attributes
            lp?.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            window?.attributes = lp
        }
        // One listener serves all three rows; handlePictureChoiceClick tells them apart by view
        // id.
        val clickListener = View.OnClickListener { v ->
            handlePictureChoiceClick(dialog, onClickListener, v)
        }
        tvAlbum.setOnClickListener(clickListener)
        tvCamera.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }

    private fun handlePictureChoiceClick(
        dialog: AlertDialog,
        onClickListener: PictureChoiceListener,
        v: View
    ) {
        // Every branch dismisses first, so the dialog is closed before the callback runs; the
        // cancel row calls no callback.
        when (v.id) {
            R.id.tv_album -> {
                dialog.dismiss()
                onClickListener.onAlbumClick()
            }
            R.id.tv_camera -> {
                dialog.dismiss()
                onClickListener.onPictureClick()
            }
            R.id.tv_cancel -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * @Description 通用型
     */
    fun getCommonBottomDialog(
        context: Context,
        isShow: Boolean,
        textOne: String,
        textTwo: String,
        onClickListener: TwoChoiceListener
    ) {
        // Reuses the picture layout: tv_album shows textOne and tv_camera shows textTwo, and these
        // same ids decide which callback fires.
        val view = View.inflate(context, R.layout.dialog_bottom_layout, null)
        val tvOne = view.findViewById<TextView>(R.id.tv_album)
        val tvTwo = view.findViewById<TextView>(R.id.tv_camera)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvOne.text = textOne
        tvTwo.text = textTwo
        val dialog = AlertDialog.Builder(context).create().apply {
            setView(view)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }

        if (isShow) {
            dialog.show()
            val window = dialog.window
            val lp = window?.attributes
            lp?.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }

            window?.attributes = lp
        }
        val clickListener = View.OnClickListener { v ->
            handleTwoChoiceClick(dialog, onClickListener, v)
        }
        tvOne.setOnClickListener(clickListener)
        tvTwo.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }

    private fun handleTwoChoiceClick(
        dialog: AlertDialog,
        onClickListener: TwoChoiceListener,
        v: View
    ) {
        // tv_album maps to onOneClick and tv_camera to onTwoClick, matching the texts set from
        // textOne and textTwo.
        when (v.id) {
            R.id.tv_album -> {
                dialog.dismiss()
                onClickListener.onOneClick()
            }
            R.id.tv_camera -> {
                dialog.dismiss()
                onClickListener.onTwoClick()
            }
            R.id.tv_cancel -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * @Description 自定义底部弹窗
     */
    fun getCustomBottomViewDialog(
        context: Context,
        alertView: View,
        isShow: Boolean = true,
        cancelable: Boolean = true
    ): AlertDialog {
        // Unlike the sheets above, cancelable controls both back-key and outside-touch dismissal.
        val dialog = AlertDialog.Builder(context).create().apply {
            setView(alertView)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }

        if (isShow) {
            dialog.show()
            val window = dialog.window
            val lp = window?.attributes
            lp?.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            window?.attributes = lp
        }
        // Returned so that a caller who passed isShow false can configure the dialog and show it
        // later.
        return dialog
    }

    /**
     * 展示dialog 并且宽度为屏幕80%
     */
    private fun showFullWidth(
        context: Context,
        dialog: AlertDialog
    ) {
        dialog.show()
        // Requires an Activity context; any other Context fails this cast. The width is 80% of the
        // display: a display 1080 pixels wide gives (1080 * 0.8).toInt() = 864.
        val defaultDisplay = (context as Activity).windowManager.defaultDisplay
        val param = dialog.window?.attributes
        param?.width = (defaultDisplay.width * 0.8).toInt()
        dialog.window?.attributes = param
    }

    /**
     * @Description 自定义窗口
     */
    fun getCustomViewDialog(
        context: Context,
        alertView: View,
        isShow: Boolean = true,
        cancelable: Boolean = true
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context).create().apply {
            setView(alertView)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }
        if (isShow) {
            //屏幕宽度为80%
            showFullWidth(context, dialog)
        }
        return dialog
    }

    /**
     * @param context 上下文
     * @param title 标题
     * @param msg 弹出对话框内容
     * @param negativeButtonText 取消内容
     * @param positiveButtonText 确定内容
     * @param cancelable 按返回键是否可取消
     * @param onClickListener 点击事件回调
     * @param onCancelListener 取消事件回调
     */
    fun getDialog(
        context: Context,
        title: String? = "提示",
        msg: String? = "",
        info: String? = "",
        negativeButtonText: String? = "取消",
        positiveButtonText: String? = "确定",
        negativeColorId: Int = -1,
        positiveColorId: Int = -1,
        cancelable: Boolean = true,
        isShow: Boolean = true,
        onClickListener: DialogClickListener?,
        onCancelListener: DialogCancelListener?
    ): AlertDialog {
        // callers pass null for a button they leave as it is: the defaults then stand
        val negativeButtonText = negativeButtonText ?: "取消"
        // A null argument falls back to the default text, but empty text still hides the button,
        // because the checks below test emptiness rather than null.
        val positiveButtonText = positiveButtonText ?: "确定"
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_xdialog, null)
        val dialog = AlertDialog.Builder(context).create().apply {
            setView(view)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }
        // The dialog is shown before its texts are filled in; the views are already attached, so
        // the values set below still appear.
        if (isShow) {
            //屏幕宽度为80%
            showFullWidth(context, dialog)
        }

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        val tvInfo = view.findViewById<TextView>(R.id.tvInfo)
        val negativeBtn = view.findViewById<TextView>(R.id.btnLeft)
        val vView = view.findViewById<View>(R.id.vLine)
        val positiveBtn = view.findViewById<TextView>(R.id.btnRight)

        // Each optional text view is visible only when its text is non-empty; TextUtils.isEmpty
        // treats null as empty, so null and empty text both hide it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.visibility = View.VISIBLE
            tvMsg.text = msg
        } else {
            tvMsg.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(info)) {
            tvInfo.visibility = View.VISIBLE
            tvInfo.text = info
        } else {
            tvInfo.visibility = View.GONE
        }
        // A colour id of -1 keeps the layout's own text colour; any other value is read as a
        // colour resource. The vLine divider is shown and hidden together with the negative
        // button.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            negativeBtn.visibility = View.VISIBLE
            negativeBtn.text = negativeButtonText
            if (negativeColorId != -1) {
                negativeBtn.setTextColor(ContextCompat.getColor(context, negativeColorId))
            }
            vView.visibility = View.VISIBLE
        } else {
            negativeBtn.visibility = View.GONE
            vView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveBtn.visibility = View.VISIBLE
            positiveBtn.text = positiveButtonText
            if (positiveColorId != -1) {
                positiveBtn.setTextColor(ContextCompat.getColor(context, positiveColorId))
            }
        } else {
            positiveBtn.visibility = View.GONE
        }
        // Taps go to handlers that dismiss the dialog and report the tap only when onClickListener
        // is non-null.
        negativeBtn.setOnClickListener { v ->
            handleNegativeClick(onClickListener, dialog, v)
        }
        positiveBtn.setOnClickListener { v ->
            handlePositiveClick(onClickListener, dialog, v)
        }
        // Fires when the dialog is cancelled by the back key or an outside touch; the button
        // handlers close it with dismiss(), which does not trigger this listener.
        dialog.setOnCancelListener { di ->
            handleCancel(onCancelListener, di)
        }
        return dialog
    }

    private fun handleNegativeClick(
        onClickListener: DialogClickListener?,
        dialog: AlertDialog,
        v: View
    ) {
        // With a null listener the tap does nothing and the dialog stays open; otherwise the
        // dialog is dismissed before onDialogClick receives BUTTON_NEGATIVE.
        if (onClickListener != null) {
            dialog.dismiss()
            onClickListener.onDialogClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    private fun handlePositiveClick(
        onClickListener: DialogClickListener?,
        dialog: AlertDialog,
        v: View
    ) {
        // Same rule as the negative button, reporting BUTTON_POSITIVE.
        if (onClickListener != null) {
            dialog.dismiss()
            onClickListener.onDialogClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    private fun handleCancel(onCancelListener: DialogCancelListener?, di: DialogInterface) {
        onCancelListener?.onCancel(di)
    }

    /**
     * @description 构建全屏的dialog
     * @param context 上下文
     * @param alertView dialog的内容
     * @param cancelable 是否可取消
     * @return AlertDialog
     */
    fun getCustomViewDialog(
        context: Context,
        alertView: View,
        cancelable: Boolean = true
    ): AlertDialog {
        // Built with the default_animation theme and not shown here; the caller must call show().
        val dialog = AlertDialog.Builder(context, R.style.default_animation).create().apply {
            setView(alertView)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        }
        // setLayout(-1, -1) sets width and height to MATCH_PARENT. Doing this in the show listener
        // applies it each time the dialog is shown, once its window exists.
        dialog.setOnShowListener { dialog.window?.setLayout(-1, -1) }
        return dialog
    }

    /**
     * 对话框中的两个点击按钮回调接口
     */
    fun interface DialogClickListener : DialogButtonListener

    /**
     * Adds no members, so any implementation fits every parameter typed DialogClickListener.
     */
    interface OnDialogClickListener : DialogClickListener

    /**
     * 对话框取消的回调接口: onCancel(dialog), as DialogInterface.OnCancelListener declares it
     */
    interface DialogCancelListener : DialogInterface.OnCancelListener

    /**
     * Adds no members; onCancel(dialog) comes from DialogInterface.OnCancelListener through
     * DialogCancelListener.
     */
    interface OnDialogCancelListener : DialogCancelListener

    interface OnCancelListener : DialogCancelListener

    /**
     * Adds no members; implementations can be passed to getBottomDialog.
     */
    interface PickerCallback : PictureChoiceListener

    /**
     * getDialog under the argument names some callers use: content is the message; the
     * cancel/left colours and text belong to the negative button, confirm/right to the positive.
     */
    fun getDialog(
        context: Context,
        title: String? = "提示",
        cancelColor: Int = -1,
        content: String? = "",
        confirmColor: Int = -1,
        leftColor: Int = -1,
        rightColor: Int = -1,
        cancelTextColor: Int = -1,
        confirmTextColor: Int = -1,
        leftBtnColor: Int = -1,
        rightBtnColor: Int = -1,
        leftBtnText: String? = "取消",
        listener: DialogClickListener? = null,
        clickListener: DialogClickListener? = null,
        onDialogClick: DialogClickListener? = null,
        btnClickListener: DialogClickListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null,
        dialogCancelListener: DialogInterface.OnCancelListener? = null
    ): AlertDialog {
        // Each colour is the first argument in its list that is not -1, else -1. For example,
        // cancelColor -1 and leftColor 5 give negative 5, even if cancelTextColor is also set.
        val negative = listOf(cancelColor, leftColor, cancelTextColor, leftBtnColor).firstOrNull { it != -1 } ?: -1
        val positive = listOf(confirmColor, rightColor, confirmTextColor, rightBtnColor).firstOrNull { it != -1 } ?: -1
        val onCancel = cancelListener ?: dialogCancelListener
        // Forwards with no info text and a fixed positive label. The click listener is the first
        // non-null of listener, clickListener, onDialogClick and btnClickListener, checked in that
        // order.
        return getDialog(context, title, content, "", leftBtnText, "确定", negative, positive,
            onClickListener = listener ?: clickListener ?: onDialogClick ?: btnClickListener,
            onCancelListener = onCancel?.let { l -> object : DialogCancelListener {
                override fun onCancel(dialog: DialogInterface) = l.onCancel(dialog)
            } })
    }

    interface DateClickListener {
        /**
         * 日期的回调
         */
        fun onDateClickListener(date: String)
    }

    interface ViewClickListener {
        /**
         * 控件监听
         */
        fun onViewClick(id: Int)
    }

    /**
     * In getBottomDialog, onAlbumClick fires for tv_album and onPictureClick for tv_camera.
     */
    interface PictureChoiceListener {
        fun onAlbumClick()
        fun onPictureClick()
    }

    interface TwoChoiceListener {
        fun onOneClick()
        fun onTwoClick()
    }
}
