// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_feedback, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.rvType: RecyclerView get() = findViewById(R.id.rvType)
val Activity.rvPic: RecyclerView get() = findViewById(R.id.rvPic)
val Activity.edInfo: EditText get() = findViewById(R.id.edInfo)
val Activity.edContactWay: EditText get() = findViewById(R.id.edContactWay)
val Activity.submit: View get() = findViewById(R.id.submit)
val Activity.tvNum: TextView get() = findViewById(R.id.tvNum)
