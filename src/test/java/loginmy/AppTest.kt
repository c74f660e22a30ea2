package loginmy

import android.content.Intent
import android.os.Looper
import appconfig.AppConfig
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Shared set-up of the sign-in and "me" tests: the server stand-in, a signed-in user, waiting for the screen. */
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun resetServer() {
        server.reset()
        AppConfig.setURL_MAIN(server.url())
    }

    /** stores the account as the login screen would */
    fun signIn(id: String) {
        AccountManager.saveId(id)
        AccountManager.saveJwt(server.signIn(id))
        AccountManager.saveUsername(server.userById(id)["username"].asString)
    }

    /** runs the main looper (and lets OkHttp answer) until [done] holds, at most 10 s */
    fun waitUntil(what: String = "", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** the next activity started from the app, as a class name */
    fun started(): Intent? = shadowOf(BaseApp.getInstance()).nextStartedActivity
}
