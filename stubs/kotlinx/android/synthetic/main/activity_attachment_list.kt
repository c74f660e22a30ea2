// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_attachment_list.
package kotlinx.android.synthetic.main.activity_attachment_list

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.rvAttachList: RecyclerView get() = findViewById(R.id.rvAttachList)
