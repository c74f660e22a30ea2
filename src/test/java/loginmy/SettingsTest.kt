/*
 * Covers the settings screens: the voice switch and logout, the server environment choice,
 * feedback with and without a picture, the about screen and the version history. Each test drives
 * one screen directly, waits for the server's answer with waitUntil, then checks both the views
 * and what the server or the local preferences now hold.
 */
package loginmy

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppConfig
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.login.ui.login.LoginActivity
import com.zenvonex.my.ui.setting.MeSettingActivity
import com.zenvonex.my.ui.setting.UrlSettingActivity
import com.zenvonex.my.ui.setting.aboutwe.AboutWeActivity
import com.zenvonex.my.ui.setting.feedback.FeedBackActivity
import com.zenvonex.my.ui.setting.feedback.FeedBackViewModel
import com.zenvonex.my.ui.setting.imprint.ImprintActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun voiceSwitchesOnTheServerAndLogoutGoesToSignIn() {
        signedIn()
        val a = Robolectric.buildActivity(MeSettingActivity::class.java).setup().get()
        val voice = a.findViewById<ImageView>(R.id.meVoiceIv)
        // User 1001 starts with voice on, so the switch begins selected.
        assertTrue(voice.isSelected)
        click(voice)
        waitUntil("voice off") { !voice.isSelected }
        // Turning voice off is written to the server as "0" and into the locally stored account.
        assertEquals("0", server.userById("1001")["voice"].asString)
        assertEquals("0", AccountManager.getAccount().voice)
        // The token is read before logout so the test can check that its server session is gone.
        val jwt = AccountManager.getAccount().jwt
        click(a.findViewById<android.view.View>(R.id.logOut))
        // Logout asks for confirmation, and btnRight confirms it.
        click(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnRight))
        var next: Intent? = null
        // next is set inside the condition because nextStartedActivity removes the intent it
        // returns.
        waitUntil("sign-in") { next = started(); next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertFalse(server.sessions.containsKey(jwt))
        assertFalse(AccountManager.isLogin)
    }

    @Test
    fun chosenEnvironmentIsStoredAndRestored() {
        val a = Robolectric.buildActivity(UrlSettingActivity::class.java).setup().get()
        click(a.findViewById<RadioButton>(R.id.rbUat))
        // Choosing UAT switches the base URL at once and shows it.
        val uat = AppConfig.getURL_MAIN()
        assertEquals(uat, a.findViewById<TextView>(R.id.tvShow).text.toString())
        // The choice is saved as 3 under staff_url_config and url_config.
        assertEquals(3, PreferenceHelper.getInt(a, "staff_url_config", "url_config", 0))
        click(a.findViewById<RadioButton>(R.id.rbRelease))
        assertFalse(uat == AppConfig.getURL_MAIN())
        // Writes the UAT choice back and reruns the application's onCreate, to show that the
        // stored choice is applied at start-up.
        PreferenceHelper.putInt(a, "staff_url_config", "url_config", 3)
        BaseApp.getInstance().onCreate()
        assertEquals(uat, AppConfig.getURL_MAIN())
    }

    @Test
    fun feedbackNeedsATypeAndText() {
        signedIn()
        val a = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val types = a.findViewById<RecyclerView>(R.id.rvType)
        waitUntil("types") { types.adapter!!.itemCount == 3 }
        val submit = a.findViewById<TextView>(R.id.submit)
        a.findViewById<EditText>(R.id.edInfo).setText("The list is slow")
        // The counter shows characters typed against 100; "The list is slow" has 16.
        assertEquals("16/100", a.findViewById<TextView>(R.id.tvNum).text.toString())
        // Text alone leaves submit disabled until a type is chosen.
        assertFalse(submit.isEnabled)
        types.measure(0, 0); types.layout(0, 0, 900, 200)
        // Row 1 of the three types is sent as typeId "2".
        click(types.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(submit.isEnabled)
        a.findViewById<EditText>(R.id.edContactWay).setText("13800001001")
        click(submit)
        waitUntil("submitted") { a.isFinishing }
        val f = server.db.getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals("The list is slow", f["detail"].asString)
        assertEquals("2", f["typeId"].asJsonArray[0].asString)
        // The signed-in user's name is sent in longinName.
        assertEquals("Li Na", f["longinName"].asString)
    }

    @Test
    fun aFeedbackPictureLinksToTheStoredUpload() {
        signedIn()
        val png = java.io.File(BaseApp.getInstance().cacheDir, "shot.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // Calls the view model directly with one picture path, no contact and one type, so the
        // upload runs without a screen.
        FeedBackViewModel().uploadPic(arrayListOf(png.path), "", "See the picture", arrayListOf("2"))
        waitUntil("submitted") { server.list("feedbacks").size() == 1 }
        val url = server.list("feedbacks")[0].asJsonObject["imageUrls"].asJsonArray[0].asString
        // The image URL is the server's files/ prefix followed by the blob key, and the stored
        // bytes must equal the file's.
        assertArrayEquals(png.readBytes(), server.blobs[url.removePrefix(server.url() + "files/")])
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        val a = Robolectric.buildActivity(AboutWeActivity::class.java).setup().get()
        // The label is "v" followed by the version name.
        assertEquals("v1.0.0", a.findViewById<TextView>(R.id.tvVersion).text.toString())
        click(a.findViewById<TextView>(R.id.tvAgreement))
        val web = started()!!
        assertEquals("com.zenvonex.libcommon.x5webview.X5WebViewActivity", web.component!!.className)
        // The agreement opens in the web activity with a URL ending in the protocol path.
        assertTrue(web.getStringExtra("web_url")!!.endsWith("/promo/staff/protocol/"))
    }

    @Test
    fun versionHistoryListsTheVersions() {
        signedIn()
        val a = Robolectric.buildActivity(ImprintActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.versionRv)
        waitUntil("versions") { list.adapter!!.itemCount == 2 }
        // Laid out so row 0's view holder exists for the text check.
        list.measure(0, 0); list.layout(0, 0, 900, 1600)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(first).contains("V1.5.8"))
    }
}
