// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_foreign_webview, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_foreign_webview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.zenvonex.libcommon.x5webview.ProgressX5WebView
import com.zenvonex.staff.R

val Activity.pWebView: ProgressX5WebView get() = findViewById(R.id.pWebView)
val Activity.view: View get() = findViewById(R.id.view)
val Activity.img: ImageView get() = findViewById(R.id.img)
