package loginmy

import android.app.Dialog
import app.callback.StatusCallback
import auth2.AuthClient
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.login.ui.login.LoginActivity
import com.zenvonex.staff.R
import com.zenvonex.staff.ui.main.MainActivity
import com.zenvonex.staff.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    private fun nextScreen(): String {
        var name: String? = null
        waitUntil("next screen") { name = started()?.component?.className; name != null }
        return name!!
    }

    @Test
    fun storedAccountPassesStraightToTheMainScreen() {
        signIn("1001")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(server.log.contains("POST /employee/login/verify"))
    }

    @Test
    fun invalidSessionGoesToSignIn() {
        AccountManager.saveId("1001")
        AccountManager.saveJwt("expired")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun gestureFlagAsksForThePattern() {
        val app = BaseApp.getInstance()
        sdkSignIn()
        var done = ""
        AuthClient.Builder().saveGesturePassword(app, "125", object : StatusCallback {
            override fun success() { done = "saved" }
            override fun error(code: String?, message: String?) { done = "error" }
        })
        waitUntil("gesture saved") { done == "saved" }
        signIn("1001")
        PreferenceHelper.putBoolean(app, "user_type", "sp_user_is_gesture", true)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var dialog: Dialog? = null
        waitUntil("gesture dialog") { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        val pad = dialog!!.findViewById<GestureLockViewGroup>(R.id.meDialogGestureGLVG)
        pad.layout(0, 0, 300, 300)
        draw(pad, 1, 2, 5)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
