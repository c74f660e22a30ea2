// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_picture, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_picture

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.zenvonex.libcommon.widget.WaterMarkView
import com.zenvonex.staff.R

val Activity.imgView: ImageView get() = findViewById(R.id.imgView)
val Activity.download: TextView get() = findViewById(R.id.download)
val Activity.wmv_picture: WaterMarkView get() = findViewById(R.id.wmv_picture)
