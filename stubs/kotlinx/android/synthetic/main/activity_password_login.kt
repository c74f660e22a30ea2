// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_password_login, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_password_login

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zenvonex.staff.R

val Activity.etLoginUser: EditText get() = findViewById(R.id.etLoginUser)
val Activity.etLoginPwd: EditText get() = findViewById(R.id.etLoginPwd)
val Activity.ivClearUser: ImageView get() = findViewById(R.id.ivClearUser)
val Activity.ivClearPwd: ImageView get() = findViewById(R.id.ivClearPwd)
val Activity.pbUnderline: ProgressBar get() = findViewById(R.id.pbUnderline)
val Activity.pbPwdUnderline: ProgressBar get() = findViewById(R.id.pbPwdUnderline)
val Activity.btPwdLogin: TextView get() = findViewById(R.id.btPwdLogin)
val Activity.tvPhoneLoginWay: TextView get() = findViewById(R.id.tvPhoneLoginWay)
val Activity.tvGetPwd: TextView get() = findViewById(R.id.tvGetPwd)
