// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout list_empty.
package kotlinx.android.synthetic.main.list_empty.view

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val View.tvEmptyMsg: TextView get() = findViewById(R.id.tvEmptyMsg)
