/*
 * Shows a gesture-lock screen and attaches a listener whose callbacks only write log lines.
 * onCreate inflates the layout, calls setTrace(false) on the GestureLockViewGroup, then registers
 * the single listener instance held in a field. getOnGestureLockViewListener hands out that same
 * instance. The field is built when the activity is constructed, so it already exists when
 * onCreate registers it.
 */
package com.example.libthirdparty.zhuyun

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import app.resources2.LayoutRes
import app.resources2.ViewIds

 class GestureLockActivity :  AppCompatActivity(){
     private val gestureLockListener: GestureLockViewGroup.OnGestureLockViewListener=
         GestureLockListener()

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(LayoutRes.activity_gesture_lock)

        // Both calls look up the same view by id, so setTrace runs before any listener is
        // attached.
        findViewById<GestureLockViewGroup>(ViewIds.id_gestureLockViewGroup).setTrace(false);
        findViewById<GestureLockViewGroup>(ViewIds.id_gestureLockViewGroup)
            .setOnGestureLockViewListener(gestureLockListener)
    }

     /**
      * A nested rather than inner class, so it keeps no reference to the activity.
      */
     class GestureLockListener : GestureLockViewGroup.OnGestureLockViewListener{
         override fun onBlockSelected(cId: Int) {
             Log.e("onGestureLockView:", "onBlockSelected:" + cId)
         }

         override fun onGestureEvent(matched: Boolean) {
             Log.e("onGestureLockView:", "onGestureEvent:" + matched)
         }

         override fun onUnmatchedExceedBoundary() {
             Log.e("onGestureLockView", "onUnmatchedExceedBoundary")
         }

         override fun onLastChoose(choose: List<Int>) {
             // Only the length of the pattern is logged, never the pattern itself
             Log.e("onGestureLockView:", "手势密码：${choose.size}")
         }

     }


     /**
      * Returns the instance registered in onCreate, not a new one.
      */
     fun getOnGestureLockViewListener(): GestureLockViewGroup.OnGestureLockViewListener {
         return gestureLockListener
     }
 }
