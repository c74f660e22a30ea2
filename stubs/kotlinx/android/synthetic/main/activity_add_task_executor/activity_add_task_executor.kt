// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_add_task_executor, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_add_task_executor

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.edSearchContent: EditText get() = findViewById(R.id.edSearchContent)
val Activity.llSelectedAll: LinearLayout get() = findViewById(R.id.llSelectedAll)
val Activity.ivAllSelect: ImageView get() = findViewById(R.id.ivAllSelect)
val Activity.rvPersonGroup: RecyclerView get() = findViewById(R.id.rvPersonGroup)
val Activity.tvSure: TextView get() = findViewById(R.id.tvSure)
