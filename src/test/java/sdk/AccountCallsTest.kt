/*
 * Exercises the account calls of AuthClient against the StubServer: gesture passwords online and
 * offline, auth status and user info, password changes, trusted devices, and sessions. Each call
 * reports through a callback that appends a string to got. await runs the main looper until enough
 * strings arrive, so each assertion sees exactly what the calls before it reported. Most tests
 * sign in first, since these calls run on the session that sign-in stores.
 */
package sdk

import app.callback.AuthStatusCallback
import app.callback.DetailedStatusCallback
import app.callback.DeviceListCallback
import app.callback.SessionListCallback
import app.callback.UserInfoCallback
import auth.SignalAuthApi
import auth2.AuthClient
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.core.SdkClient

@RunWith(RobolectricTestRunner::class)
class AccountCallsTest : EpassServerTest() {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own builder.
     */
    private val client = AuthClient.Builder()

    /**
     * The success code is recorded as well, so the strings success:0 and success:1 tell two
     * success paths apart.
     */
    private val detailedCb = object : DetailedStatusCallback {
        override fun success(code: String?, message: String?) { got += "success:$code" }
        override fun error(code: String?, message: String?) { got += "error:$code" }
    }

    /**
     * The body is passed through unchanged, so a test can parse it as JSON or compare it as a
     * name.
     */
    private val textCb = object : UserInfoCallback {
        override fun success(body: String?) { got += "$body" }
        override fun error(code: String?, message: String?) { got += "error:$code" }
    }

    @Test
    fun gesturePasswordOnline() {
        signIn()
        client.saveGesturePassword(activity, "1-2-5", statusCb)
        assertEquals(listOf("success"), await())
        SignalAuthApi.Builder().signalGestureAuth(activity, "1-2-5", jwtCb)
        assertEquals(listOf("signal:true"), await())
        client.modifyGesturePassword(activity, "1-2-5", "3-5-7", statusCb)
        assertEquals(listOf("success"), await())
        SignalAuthApi.Builder().signalGestureAuth(activity, "1-2-5", jwtCb)
        // After the change, the old pattern fails verification.
        assertEquals(listOf("error:auth.verify.fail"), await())
        client.deleteGesturePassword(activity, "3-5-7", detailedCb)
        assertEquals(listOf("success:0"), await())
        // Deletion removes the user's entry from the server's epassGesture map.
        assertFalse(server.map("epassGesture").has("1001"))
    }

    @Test
    fun gesturePasswordOffline() {
        // In offline mode, with a local user name set, the gesture password is kept on the device.
        SdkClient.Builder().updateAuthType("global_auth_type_offline")
        SdkClient.Builder().setLocalUserName("lina")
        client.saveGesturePassword(activity, "1-2-5", statusCb)
        assertEquals(listOf("success"), await())
        assertTrue(SdkClient.Builder().isSetLocalGesturePassword(activity, "lina"))
        // The next four calls are awaited together, and the expected list follows the call order.
        SignalAuthApi.Builder().signalGestureAuth(activity, "1-4-7", jwtCb)
        client.modifyGesturePassword(activity, "1-2-5", "3-5-7", detailedCb)
        SignalAuthApi.Builder().signalGestureAuth(activity, "3-5-7", jwtCb)
        client.deleteGesturePassword(activity, "3-5-7", statusCb)
        // A wrong pattern gives signal:false rather than an error, and the modify call on this
        // path reports success code 1.
        assertEquals(listOf("signal:false", "success:1", "signal:true", "success"), await(4))
        assertFalse(SdkClient.Builder().isSetLocalGesturePassword(activity, "lina"))
        // An empty server log shows that none of the offline calls reached the server.
        assertTrue(server.log.isEmpty())
    }

    @Test
    fun authStatusUserInfoAndUserName() {
        signIn()
        client.addFace(activity, listOf("face-A"), statusCb)
        await()
        client.getAuthStatus(activity, object : AuthStatusCallback {
            override fun success(voice: Boolean, face: Boolean, gesture: Boolean) { got += "$voice,$face,$gesture" }
            override fun error(code: String?, message: String?) { got += "error:$code" }
        })
        // Only a face was enrolled, so the flags read voice false, face true, gesture false.
        assertEquals(listOf("false,true,false"), await())
        client.getUserInfo(activity, 1, textCb)
        // The body is JSON; only its mobile field is checked.
        assertEquals("13800001001", JSONObject.parseObject(await()[0]).getString("mobile"))
        // The server maps enc-9 to the current JWT, so this lookup yields the signed-in user's
        // name.
        server.map("encrypted").addProperty("enc-9", pref("bambooclound_jwt"))
        client.getUserNameByEncryptString(activity, "enc-9", textCb)
        assertEquals(listOf("lina"), await())
    }

    @Test
    fun passwordChangeByOldPasswordAndBySmsCode() {
        signIn()
        client.modifyPassword(activity, "nope", "New1001", statusCb)
        assertEquals(listOf("error:user.password.error"), await())
        client.modifyPassword(activity, "Pass1001", "New1001", detailedCb)
        assertEquals(listOf("success:0"), await())
        client.sendVerCodeForForgotPWD(activity, "13800001001", statusCb)
        // Both SMS calls run before a single await(2), and both must report success.
        client.updatePwdByVerCode(activity, "13800001001", "123456", "Newer1001", statusCb)
        assertEquals(listOf("success", "success"), await(2))
        // signIn checks for ok:pwd, so signing in with the new password proves that the SMS reset
        // took effect.
        signIn("lina", "Newer1001")
    }

    @Test
    fun trustedDevicesListRenameDelete() {
        signIn()
        val devicesCb = object : DeviceListCallback {
            // Each device is reported as id=remarks, and all are joined into one string.
            override fun success(devices: MutableList<Any>?) { got += devices!!.joinToString { (it as JSONObject).getString("id") + "=" + it.getString("remarks") } }
            override fun error(code: String?, message: String?) { got += "error:$code" }
        }
        client.modifyTrustDeviceRemark(activity, "d-2001", "desk", statusCb)
        assertEquals(listOf("success"), await())
        client.deleteTrustDevice(activity, "d-2002", statusCb)
        assertEquals(listOf("success"), await())
        client.deleteTrustDevice(activity, "d-2003", statusCb)
        // An id the server does not hold reports the device.not.exist error instead of success.
        assertEquals(listOf("error:device.not.exist"), await())
        // Page arguments are passed as strings. The one remaining device shows the remark set
        // above.
        client.getTrustDevices(activity, "10", "1", devicesCb)
        assertEquals(listOf("d-2001=desk"), await())
    }

    @Test
    fun sessionsListAndLogOff() {
        signIn()
        // The first session's JWT is kept before signing in again, which replaces the stored value
        // with a second session.
        val other = pref("bambooclound_jwt")
        signIn()
        client.getViewTokens(activity, object : SessionListCallback {
            override fun getSessions(sessions: MutableList<Any>?) { got += sessions!!.map { (it as JSONObject).getString("tokenKey") }.joinToString() }
            override fun error(code: String?, message: String?) { got += "error:$code" }
        })
        val tokens = await()[0].split(", ")
        assertEquals(2, tokens.size)
        client.logout(activity, statusCb)
        assertEquals(listOf("success"), await())
        assertEquals("", pref("bambooclound_jwt"))
        // Logout clears the stored JWT and ends only the current session, so only the first
        // session stays on the server.
        assertEquals(setOf(other), server.sessions.keys)
    }
}
