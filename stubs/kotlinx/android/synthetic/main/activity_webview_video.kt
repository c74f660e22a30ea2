// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_webview_video, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_webview_video

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import com.zenvonex.libcommon.widget.WaterMarkView
import com.zenvonex.staff.R

val Activity.webViewVideo: WebView get() = findViewById(R.id.webViewVideo)
val Activity.fl_full_video: FrameLayout get() = findViewById(R.id.fl_full_video)
val Activity.wmv_video: WaterMarkView get() = findViewById(R.id.wmv_video)
