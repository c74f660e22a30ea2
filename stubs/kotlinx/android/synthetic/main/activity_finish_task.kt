// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_finish_task.
package kotlinx.android.synthetic.main.activity_finish_task

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.etDesc: EditText get() = findViewById(R.id.etDesc)
val Activity.ivUpload: ImageView get() = findViewById(R.id.ivUpload)
val Activity.tvFinish: TextView get() = findViewById(R.id.tvFinish)
val Activity.tvDescNum: TextView get() = findViewById(R.id.tvDescNum)
val Activity.rvAttachmentList: RecyclerView get() = findViewById(R.id.rvAttachmentList)
