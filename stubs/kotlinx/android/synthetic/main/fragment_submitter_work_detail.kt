// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_submitter_work_detail, on the fragment showing it.
package kotlinx.android.synthetic.main.fragment_submitter_work_detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

/**
 * requireView throws IllegalStateException while the fragment has no view, where the plugin gives
 * null; each access also repeats a lookup the plugin caches.
 */
val Fragment.layout_pic_video_file: LinearLayout get() = requireView().findViewById(R.id.layout_pic_video_file)
val Fragment.ivDetailVideoCover: ImageView get() = requireView().findViewById(R.id.ivDetailVideoCover)
val Fragment.rvDetailPic: RecyclerView get() = requireView().findViewById(R.id.rvDetailPic)
val Fragment.rvDetailFile: RecyclerView get() = requireView().findViewById(R.id.rvDetailFile)
val Fragment.rlDetailVideo: RelativeLayout get() = requireView().findViewById(R.id.rlDetailVideo)
val Fragment.tvOrderDetailType: TextView get() = requireView().findViewById(R.id.tvOrderDetailType)
val Fragment.tvOrderDetailPriority: TextView get() = requireView().findViewById(R.id.tvOrderDetailPriority)
val Fragment.tvOrderDetailTheme: TextView get() = requireView().findViewById(R.id.tvOrderDetailTheme)
val Fragment.tvOrderDetailContent: TextView get() = requireView().findViewById(R.id.tvOrderDetailContent)
val Fragment.tvOrderDetailDepartment: TextView get() = requireView().findViewById(R.id.tvOrderDetailDepartment)
val Fragment.tvOrderDetailSystem: TextView get() = requireView().findViewById(R.id.tvOrderDetailSystem)
