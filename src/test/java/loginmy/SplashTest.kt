/*
 * Checks where SplashActivity sends the user at start. A stored, valid account goes to
 * MainActivity after a session check on the server, and an invalid session goes to LoginActivity.
 * A gesture set in account safety, or the fingerprint flag, adds a check before the main screen.
 * nextScreen reads each outcome from the next started intent, so every test asserts on the class
 * the splash launched.
 */
package loginmy

import android.app.Dialog
import android.hardware.fingerprint.FingerprintManager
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    /**
     * The name is captured inside the condition, and the condition is true only once it is
     * non-null, so the value returned is the one seen when the wait ended and the !! cannot fail.
     */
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
        // The server log holds the method and path of each request, so this entry proves the
        // splash checked the session before it moved on.
        assertTrue(server.log.contains("POST /employee/login/verify"))
    }

    @Test
    fun invalidSessionGoesToSignInAndLeavesNoSplashBehind() {
        AccountManager.saveId("1001")
        // An id with the jwt "expired" makes the session check fail, so the splash must fall back
        // to sign-in.
        AccountManager.saveJwt("expired")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextScreen())
        // The splash finishes itself, so backing out of sign-in does not return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun gestureSetInAccountSafetyIsAskedAtTheNextStart() {
        signIn("1001")
        // The gesture of points 1, 2, 5 is stored for the account-safety setting that the next
        // start must ask for.
        setGesture(safeSetting("account_safe_gesture"), 1, 2, 5)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var dialog: Dialog? = null
        var pad: GestureLockViewGroup? = null
        // The latest dialog is read again on each check, because the gesture pad only exists in
        // the dialog that replaces the wait dialog.
        waitUntil("gesture dialog") { // the wait dialog of the session check comes first
            dialog = ShadowDialog.getLatestDialog(); pad = dialog?.findViewById(R.id.meDialogGestureGLVG); dialog?.isShowing == true && pad != null
        }
        // The pad is given a 300 by 300 size before any pattern is drawn on it.
        pad!!.layout(0, 0, 300, 300)
        // The wrong pattern 1, 4, 7 gives the gesture error toast, keeps the dialog open and
        // starts no activity.
        draw(pad!!, 1, 4, 7)
        assertEquals(BaseApp.getInstance().getString(R.string.gesture_input_error), toast())
        assertTrue(dialog!!.isShowing)
        assertEquals(null, started())
        draw(pad!!, 1, 2, 5)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun fingerprintFlagAsksTheSensor() {
        signIn("1001")
        val sensor = Shadow.extract<ShadowFingerprintManager>(BaseApp.getInstance().getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        // Setting this flag under "user_type" makes the splash ask the fingerprint sensor after
        // the session check.
        PreferenceHelper.putBoolean(BaseApp.getInstance(), "user_type", "user_user_encryptedstring", true)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The shadow's authenticationSucceeds fails while no authentication is pending, so
        // runCatching retries it until the splash has opened its prompt.
        waitUntil("fingerprint prompt") { runCatching { sensor.authenticationSucceeds() }.isSuccess }
        assertEquals(MainActivity::class.java.name, nextScreen())

        Robolectric.buildActivity(SplashActivity::class.java).setup() // a finger that doesn't match leads to sign-in
        // The same retry delivers a failed match, and the splash then sends the user to sign-in.
        waitUntil("second prompt") { runCatching { sensor.authenticationFails() }.isSuccess }
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }
}
