// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_task_submitter_detail.
package kotlinx.android.synthetic.main.activity_task_submitter_detail

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

/**
 * Each property looks its view up anew on every access; the plugin instead caches the view on the
 * Activity after the first lookup.
 */
val Activity.layout_pic_video_file: LinearLayout get() = findViewById(R.id.layout_pic_video_file)
val Activity.svSubmitterDetail: androidx.core.widget.NestedScrollView get() = findViewById(R.id.svSubmitterDetail)
val Activity.tvTaskSubmitterStatus: TextView get() = findViewById(R.id.tvTaskSubmitterStatus)
val Activity.tvTaskSubmitterContent: TextView get() = findViewById(R.id.tvTaskSubmitterContent)
val Activity.tvTaskSubmitterType: TextView get() = findViewById(R.id.tvTaskSubmitterType)
val Activity.tvRecordShow: TextView get() = findViewById(R.id.tvRecordShow)
val Activity.tvCheckHistorical: TextView get() = findViewById(R.id.tvCheckHistorical)
val Activity.tvCloseTask: TextView get() = findViewById(R.id.tvCloseTask)
val Activity.llTaskDetailBottom: LinearLayout get() = findViewById(R.id.llTaskDetailBottom)
val Activity.v: View get() = findViewById(R.id.v)
val Activity.rvTaskSubmitterRecord: RecyclerView get() = findViewById(R.id.rvTaskSubmitterRecord)
val Activity.rvTaskSubmitterSubTask: RecyclerView get() = findViewById(R.id.rvTaskSubmitterSubTask)
val Activity.rvTaskSubmitterInfo: RecyclerView get() = findViewById(R.id.rvTaskSubmitterInfo)
val Activity.rvTaskSubmitterPerson: RecyclerView get() = findViewById(R.id.rvTaskSubmitterPerson)
