// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_imprint, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_imprint

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.staff.R

val Activity.versionRv: RecyclerView get() = findViewById(R.id.versionRv)
val Activity.versionSmart: SmartRefreshLayout get() = findViewById(R.id.versionSmart)
