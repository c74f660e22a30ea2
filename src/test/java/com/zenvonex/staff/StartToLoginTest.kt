/*
 * Starts the app as the launcher would, with no cached account, and checks that the entry activity
 * forwards to the login screen and finishes. It then builds the login screen from the forwarded
 * intent and checks that its login button is shown with the expected label.
 */
package com.zenvonex.staff

import android.app.Activity
import android.widget.TextView
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.login.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartToLoginTest {

    @Test
    fun launcherWithNoAccountOpensTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        AccountManager.localLogout() // a new process: no account cached by the tests before
        // The entry activity is looked up from the manifest rather than named, so the test follows
        // whichever activity is declared as the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(app.getString(R.string.login_common_login), login.findViewById<TextView>(R.id.loginBtnLogin).text.toString())
        assertTrue(login.findViewById<TextView>(R.id.loginBtnLogin).isShown)
    }
}
