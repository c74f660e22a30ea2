// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout dialog_me_gesture_layout, on a View holding it.
package kotlinx.android.synthetic.main.dialog_me_gesture_layout.view

import android.view.View
import android.widget.TextView
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.zenvonex.staff.R

val View.meDialogCancelTv: TextView get() = findViewById(R.id.meDialogCancelTv)
val View.meDialogGestureGLVG: GestureLockViewGroup get() = findViewById(R.id.meDialogGestureGLVG)
