/*
 * Hides or shows the soft keyboard through InputMethodManager. It also tests whether a touch lands
 * outside an EditText, so callers can dismiss the keyboard when the user taps elsewhere.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {
    fun hideKeyBoard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so it works whichever view holds focus.
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open still showing.
        inputMethodManager.hideSoftInputFromWindow(
            activity.window.decorView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * 判断点击位置是否在EditText之外
     */
    fun isHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Null views and views that are not an EditText return false. The edges count as outside.
        // For an EditText at window position (100, 200) sized 300 by 80, touches at (50, 220) and
        // (100, 220) both return true, while (150, 220) returns false.
        if (null != v && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun openKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, 0)
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }
}
