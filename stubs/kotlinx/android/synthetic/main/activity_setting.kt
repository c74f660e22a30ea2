// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_setting, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvonex.staff.R

val Activity.settingUrl: View get() = findViewById(R.id.settingUrl)
val Activity.logOut: View get() = findViewById(R.id.logOut)
val Activity.meClearCl: View get() = findViewById(R.id.meClearCl)
val Activity.meFeedBackCl: View get() = findViewById(R.id.meFeedBackCl)
val Activity.meAboutCl: View get() = findViewById(R.id.meAboutCl)
val Activity.meVersionCl: View get() = findViewById(R.id.meVersionCl)
val Activity.meSafeCl: View get() = findViewById(R.id.meSafeCl)
val Activity.clearContentTv: TextView get() = findViewById(R.id.clearContentTv)
val Activity.meVoiceIv: ImageView get() = findViewById(R.id.meVoiceIv)
