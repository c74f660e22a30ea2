/*
 * Base class of the SDK tests. Before each test it starts a StubServer, builds a plain Activity,
 * and configures SdkClient with the server's url and the epass keys from its db; after each test
 * it stops the server. Callbacks append result strings to the shared got list, and await drains
 * that list. So each assertion reads only what arrived since the previous await.
 */
package sdk

import android.app.Activity
import android.os.Looper
import app.auth.PwdAuthGateway
import app.auth.callback.AuthCallback
import app.auth.callback.JwtCallback
import app.callback.StatusCallback
import app.storage.PreferenceStore
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sdk.core.SdkClient
import stubserver.StubServer

/** Shared set-up of the SDK tests: the stand-in server, and the SDK configured as a caller does it. */
abstract class EpassServerTest {
    lateinit var server: StubServer
    lateinit var activity: Activity
    /** what the callbacks reported, in order */
    val got = mutableListOf<String>()

    @Before
    fun startServer() {
        server = StubServer.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cfg = server.db.getAsJsonObject("epass")
        SdkClient.Builder().init(activity)
            .setBaseUrl(server.url())
            .setAppID(cfg["appId"].asString)
            .setOperator(cfg["operator"].asString)
            .setAuthKey(cfg["authKey"].asString)
            .setEncryptKey(cfg["encryptKey"].asString)
        SdkClient.Builder().updateAuthType("global_auth_type_online") // the app's start leaves it offline
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Because of the cast, every key read through this must hold a String.
     */
    fun pref(key: String) = PreferenceStore.get(activity, key, "") as String

    /** runs the main looper until the callbacks reported n results */
    fun await(n: Int = 1): List<String> {
        // The 10-second limit ends the loop even if fewer than n results arrived; the list
        // returned is then shorter, and the caller's assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (got.size < n && System.currentTimeMillis() < end) {
            // Idling the main looper runs the callbacks posted there; the short sleep gives
            // background work time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A copy is returned and got is cleared, so the next await starts counting from zero.
        return got.toList().also { got.clear() }
    }

    val authCb = object : AuthCallback {
        // Only authedList is recorded, so tests see strings such as ok:pwd or ok:sms.
        override fun doAuthSuccess(authList: String?, authedList: String?) { got += "ok:$authedList" }
        override fun needBindDevice(type: String?) { got += "bind:$type" }
        override fun error(code: String?, message: String?) { got += "error:$code" }
    }

    val jwtCb = object : JwtCallback {
        override fun signalAuthSuccess(success: Boolean) { got += "signal:$success" }
        override fun error(code: String?, message: String?) { got += "error:$code" }
    }

    val statusCb = object : StatusCallback {
        override fun success() { got += "success" }
        override fun error(code: String?, message: String?) { got += "error:$code" }
    }

    fun signIn(user: String = "lina", password: String = "Pass1001") {
        PwdAuthGateway.getInstance().requestPwdAuth(activity, user, password, authCb)
        // check throws IllegalStateException, not an assertion failure, when sign-in does not
        // report ok:pwd.
        check(await() == listOf("ok:pwd"))
    }
}
