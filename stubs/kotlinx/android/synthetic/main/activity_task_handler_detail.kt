// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_task_handler_detail.
package kotlinx.android.synthetic.main.activity_task_handler_detail

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

/**
 * Every property repeats the findViewById lookup on each access, whereas the plugin keeps found
 * views in a per-Activity cache.
 */
val Activity.llRemark: LinearLayout get() = findViewById(R.id.llRemark)
val Activity.layout_pic_video_file: LinearLayout get() = findViewById(R.id.layout_pic_video_file)
val Activity.svHandlerDetail: ScrollView get() = findViewById(R.id.svHandlerDetail)
val Activity.tvTaskHandlerStatus: TextView get() = findViewById(R.id.tvTaskHandlerStatus)
val Activity.tvTaskHandlerContent: TextView get() = findViewById(R.id.tvTaskHandlerContent)
val Activity.tvTaskHandlerType: TextView get() = findViewById(R.id.tvTaskHandlerType)
val Activity.tvCheckHistorical: TextView get() = findViewById(R.id.tvCheckHistorical)
val Activity.tvTaskHandlerFinish: TextView get() = findViewById(R.id.tvTaskHandlerFinish)
val Activity.tvTaskDeadline: TextView get() = findViewById(R.id.tvTaskDeadline)
val Activity.llUploadAttachment: LinearLayout get() = findViewById(R.id.llUploadAttachment)
val Activity.llBottomFinish: LinearLayout get() = findViewById(R.id.llBottomFinish)
val Activity.rvTaskHandlerSubTask: RecyclerView get() = findViewById(R.id.rvTaskHandlerSubTask)
val Activity.rvTaskHandlerInfo: RecyclerView get() = findViewById(R.id.rvTaskHandlerInfo)
val Activity.rvAttachmentList: RecyclerView get() = findViewById(R.id.rvAttachmentList)
val Activity.ivUpload: ImageView get() = findViewById(R.id.ivUpload)
