// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_upload_attachment.
package kotlinx.android.synthetic.main.activity_upload_attachment

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.rvAttachment: RecyclerView get() = findViewById(R.id.rvAttachment)
val Activity.etUploadDesc: EditText get() = findViewById(R.id.etUploadDesc)
