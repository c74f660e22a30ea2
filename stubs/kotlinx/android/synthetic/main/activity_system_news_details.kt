// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_system_news_details, on the activity showing it.
package kotlinx.android.synthetic.main.activity_system_news_details

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.staff.R

/**
 * Each access runs findViewById again, while the plugin caches each found view on the Activity
 * after the first lookup.
 */
val Activity.tvInputComment: TextView get() = findViewById(R.id.tvInputComment)
val Activity.newsDetailsTv: TextView get() = findViewById(R.id.newsDetailsTv)
val Activity.tvSystemDetailTitle: TextView get() = findViewById(R.id.tvSystemDetailTitle)
val Activity.tvSystemDetailReleaseDate: TextView get() = findViewById(R.id.tvSystemDetailReleaseDate)
val Activity.tvNewsEmptyText: TextView get() = findViewById(R.id.tvNewsEmptyText)
val Activity.tvNewsCommentCount: TextView get() = findViewById(R.id.tvNewsCommentCount)
val Activity.tvNewsLikeCount: TextView get() = findViewById(R.id.tvNewsLikeCount)
val Activity.ivNewsLike: ImageView get() = findViewById(R.id.ivNewsLike)
val Activity.rvDetailFile: RecyclerView get() = findViewById(R.id.rvDetailFile)
val Activity.rvNewsDetailCommentList: RecyclerView get() = findViewById(R.id.rvNewsDetailCommentList)
val Activity.newsCommentSmartRefreshLayout: SmartRefreshLayout get() = findViewById(R.id.newsCommentSmartRefreshLayout)
val Activity.web: WebView get() = findViewById(R.id.web)
val Activity.llNewsListEmpty: LinearLayout get() = findViewById(R.id.llNewsListEmpty)
val Activity.llDetailBottom: LinearLayout get() = findViewById(R.id.llDetailBottom)
val Activity.sc: NestedScrollView get() = findViewById(R.id.sc)
