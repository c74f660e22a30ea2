// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_personal_center, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_personal_center

import android.app.Activity
import de.hdodenhof.circleimageview.CircleImageView
import com.zenvonex.staff.R

val Activity.myPersonalHeaderIv: CircleImageView get() = findViewById(R.id.myPersonalHeaderIv)
