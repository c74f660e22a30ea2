// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_basic_module_splash, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_basic_module_splash

import android.app.Activity
import android.widget.TextView
import com.zenvonex.staff.R

val Activity.tvChangeUrl: TextView get() = findViewById(R.id.tvChangeUrl)
val Activity.tvLogin: TextView get() = findViewById(R.id.tvLogin)
val Activity.tvTest: TextView get() = findViewById(R.id.tvTest)
