// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_system.
package kotlinx.android.synthetic.main.activity_system

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.rvThree: RecyclerView get() = findViewById(R.id.rvThree)
val Activity.tvNoContent: TextView get() = findViewById(R.id.tvNoContent)
