package workbench

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppConfig
import java.time.Duration
import com.zenvonex.libcommon.account.AccountManager
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared set-up of the workbench tests: the server stand-in, a signed-in user, waiting for the screen. */
abstract class WorkbenchTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun resetServer() {
        server.reset()
        AppConfig.setURL_MAIN(server.url())
        AccountManager.saveId("1001")
        AccountManager.saveJwt(server.signIn("1001"))
    }

    /** runs the main looper (and lets OkHttp answer) until [done] holds, at most 10 s */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // lets the frames lay the lists out
            Thread.sleep(10)
        }
    }

    /** the shown TextView under [v] with [text], or null */
    fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** taps the list row showing [text] */
    fun tapRow(root: View, text: String) {
        var v: View = find(root, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }
}
