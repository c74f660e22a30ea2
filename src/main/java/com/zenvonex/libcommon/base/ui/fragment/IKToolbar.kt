package com.zenvonex.libcommon.base.ui.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.Id

/**
 * The screens' title bar (layout view_ik_toolbar): back on the left, the title in the middle, an
 * optional text action on the right.
 */
class IKToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val leftTitle: View get() = findViewById<View>(Id.rl_left_title)
    private val mainTitle: TextView get() = findViewById<TextView>(Id.txt_main_title)
    private val rightTitle: TextView get() = findViewById<TextView>(Id.txt_right_title)

    fun setMainTitle(title: CharSequence?) {
        mainTitle.text = title
    }

    fun setLeftTitleClickListener(listener: View.OnClickListener) {
        leftTitle.setOnClickListener(listener)
    }

    fun setRightTitleClickListener(listener: View.OnClickListener) {
        rightTitle.setOnClickListener(listener)
    }

    fun setRightTitleText(text: String) {
        rightTitle.text = text
        rightTitle.visibility = View.VISIBLE
    }

    fun setRightTitleColor(colorRes: Int) {
        rightTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** true hides the right title (its callers pass true on the branch that sets no text); false shows it */
    fun setRightTitleVisible(gone: Boolean) {
        rightTitle.visibility = if (gone) View.GONE else View.VISIBLE
    }

    fun setRightTitleDrawable(drawableRes: Int) {
        rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
        rightTitle.visibility = View.VISIBLE
    }
}
