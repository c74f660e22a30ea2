package loginmy

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.google.gson.Gson
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.my.ui.setting.accountsafe.safesetting.SafeSettingActivity
import com.zenvonex.staff.R
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import task.TaskTest

/** Shared set-up of the sign-in and "me" tests: the server stand-in, a signed-in user, waiting for the screen. */
abstract class AppTest : TaskTest() {
    @Before
    fun arouterContext() {
        // ARouter initialises once per JVM and keeps the first test's Application: give it this test's one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, BaseApp.getInstance())
    }

    /** taps v as a user would: BaseActivity drops a second tap on one view within 600 ms */
    fun click(v: android.view.View) {
        Thread.sleep(650)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        v.performClick()
    }

    /** stores the account as the login screen would */
    override fun signIn(id: String) {
        super.signIn(id)
        AccountManager.saveUsername(server.userById(id)["username"].asString)
    }

    /** signed in, with the account's profile stored as the sign-in chain stores it */
    fun signedIn() {
        signIn("1001")
        AccountManager.saveLoginInfo(Gson().fromJson(server.userById("1001"), UserAccount::class.java))
    }

    /** opens account safety's fingerprint or gesture switch, as the account-safety list does */
    fun safeSetting(type: String): SafeSettingActivity = Robolectric.buildActivity(SafeSettingActivity::class.java,
        Intent(BaseApp.getInstance(), SafeSettingActivity::class.java).putExtra("account_safe_type", type)).setup().get()

    /** turns the gesture on in account safety: taps the switch and draws [dots] in the dialog it opens */
    fun setGesture(a: SafeSettingActivity, vararg dots: Int) {
        click(a.findViewById<ImageView>(R.id.meSafeTitleIv))
        val dialog = ShadowDialog.getLatestDialog()
        val pad = dialog.findViewById<GestureLockViewGroup>(R.id.meDialogGestureGLVG)
        pad.layout(0, 0, 300, 300)
        draw(pad, *dots)
        waitUntil("gesture saved") { !dialog.isShowing }
    }

    /** touches the pad's dots in order, as a finger would */
    fun draw(pad: GestureLockViewGroup, vararg dots: Int) {
        val t = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, d ->
            val x = ((d - 1) % 3 + 0.5f) * 100f
            val y = ((d - 1) / 3 + 0.5f) * 100f
            pad.onTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** the next activity started from the app, as a class name */
    fun started(): Intent? = shadowOf(BaseApp.getInstance()).nextStartedActivity
}
