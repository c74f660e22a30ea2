// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_task_news_list, on the activity showing it.
package kotlinx.android.synthetic.main.activity_task_news_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.staff.R

val Activity.newsTaskListSRL: SmartRefreshLayout get() = findViewById(R.id.newsTaskListSRL)
val Activity.newsTaskListRV: RecyclerView get() = findViewById(R.id.newsTaskListRV)
