/*
 * Forwards a click to TaskSubmitterDetailActivity.onDefaultRemindClick, handing over the text
 * views, edit text, flag holder and activity captured at construction.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.internal.Ref.BooleanRef

class ExecutorClickListener(private val firstTextView: TextView, private val flagRef: BooleanRef, private  val secondTextView: TextView, private val activity: TaskSubmitterDetailActivity, private val thirdTextView: TextView, private val fourthTextView: TextView, private val fifthTextView: TextView, private val editText: EditText) : View.OnClickListener {

    override fun onClick(v: View) {
        // The clicked view goes last, after the captured values in the order the constructor
        // received them.
        TaskSubmitterDetailActivity.onDefaultRemindClick(firstTextView,flagRef,  secondTextView, activity, thirdTextView, fourthTextView, fifthTextView,editText, v)
    }

}
