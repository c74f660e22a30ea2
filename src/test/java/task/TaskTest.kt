package task

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appconfig.AppConfig
import com.google.gson.JsonObject
import com.zenvonex.libcommon.account.AccountManager
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared set-up of the task tests: the server stand-in, a signed-in user, waiting for the screen. */
abstract class TaskTest {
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
    open fun signIn(id: String) {
        AccountManager.saveId(id)
        AccountManager.saveJwt(server.signIn(id))
    }

    /** runs the main looper (and lets OkHttp answer) until [done] holds, at most 20 s */
    open fun waitUntil(what: String = "", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!synchronized(server) { done() }) { // never in the middle of a call the server is handling
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** the texts of the visible TextViews under [v] */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.texts() = texts(window.decorView)

    fun task(taskNo: String): JsonObject =
        server.db.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["taskNo"].asString == taskNo }

    fun handler(taskNo: String, userId: String): JsonObject =
        task(taskNo).getAsJsonArray("handlers").map { it.asJsonObject }.first { it["userId"].asString == userId }
}
