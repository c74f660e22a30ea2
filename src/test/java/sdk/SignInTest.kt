/*
 * Covers the SDK's sign-in paths against the StubServer: password, encrypted bodies, SMS, QR scan,
 * face, voice and fingerprint. Each test checks the callback strings returned by await. Where a
 * session results, it also checks that the stored JWT maps to user 1001 in the server's sessions.
 */
package sdk

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import app.auth.FaceAuth
import app.auth.PwdAuthGateway
import app.auth.QrAuthGateway
import app.auth.SmsAuth
import app.auth.VoiceAuth
import app.auth.callback.SmsLoginResultCallback
import app.crypto.AesCrypto
import app.storage.PreferenceStore
import auth.SignalAuthApi
import auth2.AuthClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import sdk.core.SdkClient

@RunWith(RobolectricTestRunner::class)
class SignInTest : EpassServerTest() {

    @Test
    fun passwordSignInKeepsJwtAndOtpSeed() {
        PwdAuthGateway.getInstance().requestPwdAuth(activity, "lina", "wrong", authCb)
        // A failed password sign-in reports the error and leaves no JWT stored.
        assertEquals(listOf("error:auth.verify.fail"), await())
        assertEquals("", pref("bambooclound_jwt"))
        signIn()
        assertEquals("1001", server.sessions[pref("bambooclound_jwt")])
        // Sign-in also stores a non-empty OTP seed.
        assertNotEquals("", pref("bambooclound_user_otpkey"))
    }

    @Test
    fun encryptedBodiesBothWays() {
        // With encryption on, the same password flow must still produce a session, so requests and
        // replies both pass through the SDK's encryption.
        SdkClient.Builder().isEncrypt(true)
        signIn()
        assertEquals("1001", server.sessions[pref("bambooclound_jwt")])
    }

    @Test
    fun smsCodeThenVerify() {
        SmsAuth.getInstance().sendSmsCode(activity, "13800001001", authCb)
        // Sending the code reports success with an empty authed list, and stores a session value
        // that ends with a colon and the user name.
        assertEquals(listOf("ok:"), await())
        assertTrue(pref("bambooclound_request_ep_session").endsWith(":lina"))
        SmsAuth.getInstance().requestSmsLoginResult(activity, pref("bambooclound_request_ep_session"), "13800001001", object : SmsLoginResultCallback {
            override fun getSmsSuccess(success: Boolean, code: String?, message: String?) { got += "sms:$success:$code" }
            override fun error(code: String?, message: String?) { got += "error:$code" }
        })
        assertEquals(listOf("sms:true:0"), await())
        SmsAuth.getInstance().sendSmsVerify(activity, "13800001001", "123456", authCb)
        assertEquals(listOf("ok:sms"), await())
        // Verifying the code clears the pending SMS session value.
        assertEquals("", pref("bambooclound_request_ep_session"))
        assertEquals("1001", server.sessions[pref("bambooclound_jwt")])
    }

    @Test
    fun qrScanConfirmsWebLogin() {
        signIn()
        val cfg = server.db.getAsJsonObject("epass")
        val prefix = cfg["qrPrefix"].asString
        SdkClient.Builder().setQrDecryptPrefix(prefix).setQrDecryptKey(cfg["qrKey"].asString)
        // The QR payload is the prefix followed by the AES-encrypted JSON, made with the same key
        // the SDK was given.
        val qr = prefix + AesCrypto.encryt("""{"ac":"login","cont":"web-login-7001"}""", cfg["qrKey"].asString)
        QrAuthGateway.getInstance().scanQrAuth(activity, qr, authCb)
        assertEquals(listOf("ok:qr"), await())
        // The server records user 1001 against the web login id.
        assertEquals("1001", server.map("epassQr")["web-login-7001"].asString)
        QrAuthGateway.getInstance().scanQrAuth(activity, qr, authCb)
        // A second scan of the same code fails, so each code works only once.
        assertEquals(listOf("error:qr.invalid"), await())
        // a token's payload is URL-safe Base64: this name puts a '-' into it
        server.map("epassQr").addProperty("web-login-7002", "") // a new code shown on the web page
        // A JWT for user 1001 with a non-ASCII username is issued and stored directly, so the next
        // scan runs with that token.
        PreferenceStore.put(activity, "bambooclound_jwt", server.issueJwt(server.userById("1001").deepCopy().apply { addProperty("username", "韩冰") }))
        val qr2 = prefix + AesCrypto.encryt("""{"ac":"login","cont":"web-login-7002"}""", cfg["qrKey"].asString)
        QrAuthGateway.getInstance().scanQrAuth(activity, qr2, authCb)
        assertEquals(listOf("ok:qr"), await())
    }

    @Test
    fun faceEnrolThenVerify() {
        signIn()
        AuthClient.Builder().addFace(activity, listOf("face-A"), statusCb)
        assertEquals(listOf("success"), await())
        FaceAuth.getInstance().verifyFaceJwt(activity, "face-B", jwtCb)
        // Verification with face-B fails because only face-A was enrolled.
        assertEquals(listOf("error:auth.verify.fail"), await())
        FaceAuth.getInstance().verifyFaceJwt(activity, "face-A", jwtCb)
        assertEquals(listOf("signal:true"), await())
    }

    @Test
    fun voiceSignInOnSmsSession() {
        signIn()
        AuthClient.Builder().addVoice(activity, listOf("read one two"), listOf("voice-1"), statusCb)
        assertEquals(listOf("success"), await())
        SdkClient.Builder().setJwtContent(activity)
        SmsAuth.getInstance().sendSmsCode(activity, "13800001001", authCb)
        // This result is drained without a check, so it cannot mix into the voice result below.
        await()
        VoiceAuth.getInstance().sendVoiceSession(activity, "lina", "voice-1", authCb)
        assertEquals(listOf("ok:voice"), await())
        assertEquals("1001", server.sessions[pref("bambooclound_jwt")])
    }

    @Test
    fun fingerprintWithOnlineCheck() {
        signIn()
        // The fingerprint feature, the hardware and one enrolled print are all faked before the
        // call.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprint = Shadow.extract<ShadowFingerprintManager>(activity.getSystemService(FingerprintManager::class.java))
        fingerprint.setIsHardwareDetected(true)
        fingerprint.setDefaultFingerprints(1)
        SignalAuthApi.Builder().frSignalAuth(activity, jwtCb)
        // Success is triggered after the call starts listening; the online check it then makes
        // shows up in the server log.
        fingerprint.authenticationSucceeds()
        assertEquals(listOf("signal:true"), await())
        assertTrue(server.log.contains("POST /epass-api/api/auth/commonAuth"))
        fingerprint.setIsHardwareDetected(false)
        SignalAuthApi.Builder().frSignalAuth(activity, jwtCb)
        // Without hardware, the call reports NoSupport.
        assertEquals(listOf("error:NoSupport"), await())
    }
}
