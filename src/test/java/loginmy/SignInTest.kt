package loginmy

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.login.ui.login.LoginActivity
import com.zenvonex.login.ui.login.ModuleLoginActivity
import com.zenvonex.login.ui.login.PasswordLoginActivity
import com.zenvonex.login.widget.EditTextClearCombination
import com.zenvonex.staff.R
import com.zenvonex.staff.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun smsSignInRunsTheChainAndOpensTheMainScreen() {
        PreferenceHelper.putString(org.robolectric.RuntimeEnvironment.getApplication(), "user_Info", "user_userphone", "13800001001")
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = a.findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt)
        assertEquals("13800001001", phone.text)
        val code = a.findViewById<EditTextClearCombination>(R.id.loginPasswordEdt)
        val send = a.findViewById<TextView>(R.id.loginBtnSendCode)
        send.performClick()
        waitUntil("countdown") { send.text.startsWith("90") }
        code.setText("12")
        a.findViewById<TextView>(R.id.loginBtnLogin).performClick()
        assertEquals(a.getString(R.string.login_correct_auto_code_hint), toast())
        code.setText("111111")
        a.findViewById<TextView>(R.id.loginBtnLogin).performClick()
        waitUntil("refusal") { toast() == "验证码错误" }
        assertFalse(a.isFinishing)
        code.setText("123456")
        a.findViewById<TextView>(R.id.loginBtnLogin).performClick()
        waitUntil("main screen") { a.isFinishing }
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        val account = AccountManager.getAccount()
        assertEquals("1001", server.sessions[account.jwt])
        assertEquals("Li Na", account.fullName)
        assertEquals("lina", account.username)
        assertTrue(account.encryptedString!!.isNotEmpty())
        waitUntil("unread count") { server.log.any { it.endsWith("unReadCountByType") } }
    }

    @Test
    fun passwordSignInRemembersTheName() {
        val a = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.etLoginUser).setText("wangwei")
        a.findViewById<EditText>(R.id.etLoginPwd).setText("nope")
        a.findViewById<TextView>(R.id.btPwdLogin).performClick()
        waitUntil("refusal") { toast() == "用户名或密码错误" }
        a.findViewById<EditText>(R.id.etLoginPwd).setText("Pass1002")
        a.findViewById<TextView>(R.id.btPwdLogin).performClick()
        waitUntil("main screen") { a.isFinishing }
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        assertEquals("Wang Wei", AccountManager.getAccount().fullName)
        val again = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        assertEquals("wangwei", again.findViewById<EditText>(R.id.etLoginUser).text.toString())
    }

    @Test
    fun moduleSignInListensToItsButtons() {
        val a = Robolectric.buildActivity(ModuleLoginActivity::class.java).setup().get()
        a.findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).setText("13800001002")
        a.findViewById<TextView>(R.id.loginBtnSendCode).performClick()
        waitUntil("code sent") { server.log.any { it.endsWith("/login/sendCode") } }
        a.findViewById<EditTextClearCombination>(R.id.loginPasswordEdt).setText("654321")
        a.findViewById<TextView>(R.id.loginBtnLogin).performClick()
        waitUntil("signed in") { a.isFinishing }
        assertEquals("Wang Wei", AccountManager.getAccount().fullName)
    }

    @Test
    fun otherWaysOpenThePasswordAndUrlScreens() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<TextView>(R.id.tvOtherLoginWay).performClick()
        assertEquals(PasswordLoginActivity::class.java.name, started()?.component?.className)
        val url = a.findViewById<TextView>(R.id.loginBtnSettingUrl)
        assertEquals(appconfig.AppSettings.DEBUG_OPEN, url.isShown)
        url.performClick()
        assertEquals(com.zenvonex.my.ui.setting.UrlSettingActivity::class.java.name, started()?.component?.className)
        val pwd = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        pwd.findViewById<TextView>(R.id.tvGetPwd).performClick()
        val guide = Robolectric.buildActivity(com.zenvonex.login.ui.login.GetPasswordActivity::class.java).setup().get()
        val web = guide.findViewById<com.zenvonex.libcommon.x5webview.ProgressX5WebView>(R.id.wvGetPwd).webView
        assertTrue(org.robolectric.Shadows.shadowOf(web as android.webkit.WebView).lastLoadedUrl.endsWith("/promo/staff/login-guide"))
    }

    @Test
    fun twoBacksWithinTwoSecondsLeave() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(a.isFinishing)
        assertEquals(a.getString(R.string.login_double_click_quit), toast())
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(a.isFinishing)
    }
}
