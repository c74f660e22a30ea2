/*
 * Opens each web-related screen the way X5WebHelper starts it. It checks what each screen loads,
 * the JavaScript bridge answers, downloads, the file viewers and the update install. One stub
 * server serves the whole class and is reset before each test. The reset also signs in user 1001
 * with saved login info and the encrypted string enc-start, which headers and cookies are compared
 * against. open runs an X5WebHelper call on a bare host activity and builds the started screen
 * from the captured intent, so each screen gets exactly the extras the helper writes. WebView
 * shadows expose loaded URLs, headers and evaluated scripts.
 */
package web

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import appconfig.AppConfig
import com.google.gson.Gson
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.widget.WaterMarkView
import com.zenvonex.libcommon.x5office.OpenPictureActivity
import com.zenvonex.libcommon.x5office.X5OpenOfficeActivity
import com.zenvonex.libcommon.x5webview.ForeignX5WebViewActivity
import com.zenvonex.libcommon.x5webview.InsideX5WebViewActivity
import com.zenvonex.libcommon.x5webview.JsBridge
import com.zenvonex.libcommon.x5webview.ProgressX5WebView
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.libcommon.x5webview.X5WebViewVideoActivity
import com.zenvonex.staff.R
import com.zenvonex.staff.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The web pages, viewers, downloads and the update, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    /**
     * One server serves the whole class: it starts before the first test and stops after the last.
     * Each test is isolated by the reset in the Before method.
     */
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Read on each use, since Robolectric gives every test a fresh application.
     */
    private val app: Application get() = BaseApp.getInstance()

    @Before
    fun signIn() {
        server.reset()
        AppConfig.setURL_MAIN(server.url())
        AccountManager.saveId("1001")
        AccountManager.saveJwt(server.signIn("1001"))
        // Login info comes from the server's own user record, so the watermark texts checked later
        // match that user.
        AccountManager.saveLoginInfo(Gson().fromJson(server.userById("1001"), UserAccount::class.java))
        // The tests compare headers, cookies and bridge answers with this value. Seeing a
        // different stored value later shows that the string was refreshed.
        AccountManager.saveEncryptedString("enc-start")
    }

    /**
     * Same polling as the task tests' helper, but with a 10 s limit. It idles the main looper
     * every 10 ms and evaluates done only while holding the server's lock.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!synchronized(server) { done() }) { // never in the middle of a call the server is handling
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** the screen a caller's X5WebHelper call starts */
    private fun <T : Activity> open(type: Class<T>, call: (Activity) -> Unit): T {
        // A bare Activity is enough as the caller, since only the intent it starts is used.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        call(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun grant(vararg p: String) = shadowOf(app).grantPermissions(*p)

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Shadow of the WebView inside the progress web view, used to read loaded URLs, headers and
     * evaluated scripts.
     */
    private fun Activity.web() = shadowOf(findViewById<ProgressX5WebView>(R.id.pWebView).webView)

    @Test
    fun foreignPageGetsTheSessionAndTheBridgeAnswers() {
        val url = server.url() + "h5/oa"
        val a = open(ForeignX5WebViewActivity::class.java) { X5WebHelper.openForeignX5(it, url, "OA") }
        val web = a.web()
        assertEquals(url, web.lastLoadedUrl)
        // The foreign page gets the encrypted string both in the Encrypt header and, as the next
        // line checks, in an access_jwt cookie for its URL.
        assertEquals("enc-start", web.lastAdditionalHttpHeaders["Encrypt"])
        assertTrue(CookieManager.getInstance().getCookie(url).contains("access_jwt=enc-start"))

        // The bridge object is fetched by the name it is registered under for the page's
        // JavaScript.
        val bridge = web.getJavascriptInterface("ZenvonexStaff") as JsBridge
        bridge.GetEncryptedStringMethod()
        // The answer arrives asynchronously, so the test waits until an evaluated script names the
        // method being answered.
        waitUntil("encrypted string") { web.lastEvaluatedJavascript?.contains("GetEncryptedStringMethod") == true }
        val enc = AccountManager.getAccount().encryptedString!!
        // The stored encrypted string must differ from the initial value, and that new value is
        // the one passed to the page.
        assertTrue(enc != "enc-start" && web.lastEvaluatedJavascript.contains("\"Encrypt\":\"$enc\""))
        bridge.GetStatusBarHeightMethod()
        // Each answer carries a method field naming the bridge call it replies to.
        assertTrue(web.lastEvaluatedJavascript.contains("\"method\":\"GetStatusBarHeightMethod\""))

        // With the camera granted, ScanMethod is expected to start the scanner for a result with
        // request code 1.
        grant(Manifest.permission.CAMERA)
        bridge.ScanMethod()
        val scan = shadowOf(a).nextStartedActivityForResult
        assertEquals(1, scan.requestCode)
        // The scanner's code extra is handed back and must reach the page as scanResultString.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("code", "QR-42"))
        assertTrue(web.lastEvaluatedJavascript.contains("\"scanResultString\":\"QR-42\""))

        // While the page has history, the toolbar back button goes back one page and leaves the
        // screen open.
        web.setCanGoBack(true)
        a.getMToolbar()!!.findViewById<View>(R.id.rl_left_title).performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(a.isFinishing)
        // The page itself can close the screen through the bridge.
        bridge.CloseWebViewMethod()
        assertTrue(a.isFinishing)
    }

    @Test
    fun insidePagePassesTheScanBackRefusesTheCameraAndTimesOut() {
        val url = server.url() + "h5/commission"
        // The controller is kept instead of calling open, because the test later drives lifecycle
        // steps on it.
        val c = Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
            X5WebHelper.openInsideX5(host, url, "")
            Robolectric.buildActivity(InsideX5WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        }
        val a = c.get()
        val web = a.web()
        // The inside page gets the plain jwt under access_jwt, unlike the foreign page's Encrypt
        // header.
        assertEquals(AccountManager.getAccount().jwt, web.lastAdditionalHttpHeaders["access_jwt"])
        val bridge = web.getJavascriptInterface("ZenvonexStaff") as JsBridge

        bridge.GetCameraPermissionsMethod()
        // The result is delivered with request code 2. The test expects a denial to reach the page
        // as CameraPermissionsCode 0.
        a.onRequestPermissionsResult(2, arrayOf<String?>(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(web.lastEvaluatedJavascript.contains("\"CameraPermissionsCode\":0"))

        grant(Manifest.permission.CAMERA)
        bridge.ScanMethod()
        val scan = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("code", "QR-7"))
        assertTrue(web.lastEvaluatedJavascript.contains("\"scanResultString\":\"QR-7\""))

        // The screen is stopped, then its private lastStopTime is moved back 21 minutes by
        // reflection, as if it had stayed in the background that long.
        c.pause().stop()
        InsideX5WebViewActivity::class.java.getDeclaredField("lastStopTime").apply { isAccessible = true }
            .setLong(a, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(21))
        // Coming back after that gap is expected to show the img view at once, and to finish the
        // screen after one second of looper time.
        c.restart().start().resume()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.img).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
    }

    @Test
    fun videoDownloadsOnlyWhenAllowed() {
        val url = server.url() + "files/doc/map.png"
        // The two openVideo calls differ only in their first boolean. Here it is false, so a
        // download request should only toast that downloading is not allowed.
        val refused = open(X5WebViewVideoActivity::class.java) { X5WebHelper.openVideo(it, url, "map", "9", "map.png", false, false) }
        // The watermark is the signed-in user's name and employee number joined by a hyphen.
        assertEquals("Li Na-E1001", refused.findViewById<WaterMarkView>(R.id.wmv_video).text)
        // The download listener is called directly, as the WebView would call it when the page
        // starts a download.
        shadowOf(refused.findViewById<android.webkit.WebView>(R.id.webViewVideo)).downloadListener.onDownloadStart(url, "", "", "image/png", 0)
        assertEquals(app.getString(R.string.common_not_download), toast())

        // Write permission is granted before the second open so the allowed download can save its
        // file.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = open(X5WebViewVideoActivity::class.java) { X5WebHelper.openVideo(it, url, "map", "9", "map.png", true, false) }
        shadowOf(a.findViewById<android.webkit.WebView>(R.id.webViewVideo)).downloadListener.onDownloadStart(url, "", "", "image/png", 0)
        // The allowed download completes asynchronously, and the success toast marks its end.
        waitUntil("download") { toast() == app.getString(R.string.common_download_success) }
    }

    @Test
    fun videoWithoutAnAddressSaysSoAndCloses() {
        // Started without extras, so there is no address to load.
        val a = Robolectric.buildActivity(X5WebViewVideoActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.input_address), toast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun videoOpensBeforeTheEncryptedStringIsSaved() {
        // The account is cleared and refilled with login info only. The video must still load its
        // URL when no encrypted string is stored.
        AccountManager.localLogout()
        AccountManager.saveLoginInfo(Gson().fromJson(server.userById("1001"), UserAccount::class.java)) // nothing cached yet
        val url = server.url() + "h5/video"
        val a = open(X5WebViewVideoActivity::class.java) { X5WebHelper.openVideo(it, url, "video", "9", null, false, false) }
        assertEquals(url, shadowOf(a.findViewById<android.webkit.WebView>(R.id.webViewVideo)).lastLoadedUrl)
    }

    @Test
    fun videoShowsTheNewAddressItIsSentAndResumesAfterAPause() {
        val url = server.url() + "h5/video"
        val c = Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
            X5WebHelper.openVideo(host, url, "video", "9", null, false, false)
            Robolectric.buildActivity(X5WebViewVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        }
        val web = shadowOf(c.get().findViewById<android.webkit.WebView>(R.id.webViewVideo))
        val next = server.url() + "h5/video2"
        // newIntent delivers a copy of the starting intent with another web_url. The WebView must
        // load the new address with the same Encrypt header.
        c.newIntent(Intent(c.get().intent).putExtra("web_url", next))
        assertEquals(next, web.lastLoadedUrl)
        assertEquals("enc-start", web.lastAdditionalHttpHeaders["Encrypt"])

        // Pausing and resuming the activity must be passed on to the WebView.
        c.pause().resume()
        assertTrue(web.wasOnPauseCalled() && web.wasOnResumeCalled())
    }

    @Test
    fun pictureDownloadsOnceThenTheButtonIsOff() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val url = server.url() + "files/doc/map.png"
        val a = open(OpenPictureActivity::class.java) { X5WebHelper.openPicture(it, url, "map.png", "77", true, true) }
        assertEquals("Li Na-E1001", a.findViewById<WaterMarkView>(R.id.wmv_picture).text)
        val download = a.findViewById<View>(R.id.download)
        assertTrue(download.isEnabled)
        download.performClick()
        // The download button turns off once the file is saved, which makes it the wait condition.
        waitUntil("downloaded") { !download.isEnabled }
        assertEquals(app.getString(R.string.common_download_success), toast())
        // A second viewer for the same file must start with the button already off, so the earlier
        // download is expected to be remembered.
        val again = open(OpenPictureActivity::class.java) { X5WebHelper.openPicture(it, url, "map.png", "77", true, true) }
        assertFalse(again.findViewById<View>(R.id.download).isEnabled)
    }

    @Test
    fun officeViewerSaysWhenTheFileIsMissingAndMarksPdfs() {
        // A path with no file behind it is expected to produce the not_files toast.
        open(X5OpenOfficeActivity::class.java) { X5WebHelper.openX5Office(it, "/nowhere/plan.docx", "plan.docx", "Plan", true, true) }
        assertEquals(app.getString(R.string.not_files), toast())

        // A real file in the app's files directory. Its .pdf name is what should make the viewer
        // show the watermark.
        val pdf = File(app.filesDir, "handbook.pdf").apply { writeText("stand-in staff handbook") }
        val a = open(X5OpenOfficeActivity::class.java) { X5WebHelper.openX5Office(it, pdf.path, pdf.name, "Handbook", true, true) }
        val mark = a.findViewById<WaterMarkView>(R.id.wmv_file)
        assertEquals(View.VISIBLE, mark.visibility)
        assertEquals("Li Na-E1001", mark.text)
    }

    @Test
    fun mainScreenChecksForAnUpdateAndInstallsTheCheckedPackage() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric is told the app may request package installs, which the update flow is
        // expected to need before it installs.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen checks for updates on start. The wait ends when the update dialog shows
        // the version the stub server offers.
        waitUntil("update dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.versionTv)?.text == "V1.5.8" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.upDateTv).performClick()
        // peek is used so the polling does not consume the intent that the next assertion reads.
        waitUntil("install") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }
}
