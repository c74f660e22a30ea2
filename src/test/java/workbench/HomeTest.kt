/*
 * Drives MainActivity under Robolectric against the shared test server and checks the home tiles,
 * the banner's size, what tapping a tile or an entry opens, and the page the schedule tab loads.
 * Each test builds its own activity. Most go through home(), which first waits until the tiles are
 * shown. Started activities are read back from Robolectric's shadow of the activity, and server
 * state through server.list, map and sessions.
 */
package workbench

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.ext.dp2px
import com.zenvonex.libcommon.x5webview.ForeignX5WebViewActivity
import com.zenvonex.libcommon.x5webview.ProgressX5WebView
import com.zenvonex.staff.R
import com.zenvonex.staff.ui.main.MainActivity
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's workbench tab (shown first) and its schedule tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : WorkbenchTest() {
    /**
     * Waits until a tile's text is shown, because find only matches shown TextViews. A test that
     * taps a tile needs this, since tapRow fails with a null error when the row is not found.
     */
    private fun home(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("tiles") { find(a.window.decorView, a.getString(R.string.monthly_coming_soon_text)) != null }
        return a
    }

    @Test
    fun homeShowsTheServerTilesAndStoresTheScheduleAddress() {
        val a = home()
        assertEquals(5, a.findViewById<RecyclerView>(R.id.rv_home).adapter!!.itemCount) // OA, commission and 3 placeholders
        // The stored address is server.url() plus "h5/schedule", the same value the schedule-tab
        // test later expects the web view to load.
        assertEquals(server.url() + "h5/schedule", PreferenceHelper.getString(a, "staff_login", "BI_Address"))
        // Polled rather than asserted once, because these may not have happened yet when the tiles
        // appear. waitUntil evaluates both checks under the server's lock and gives up after 10 s.
        waitUntil("user info saved and phone recorded") {
            PreferenceHelper.getInt(a, "user_normal", "newSaveUserId", 0) == 11 && server.list("phoneRecords").size() == 1
        }
        assertEquals("Li Na", AccountManager.getAccount().fullName)
    }

    @Test
    fun theBannerIsSizedFromItsLaidOutWidth() {
        // Skips home() because this test only needs the banner to be sized, not the tiles to be
        // filled.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = a.findViewById<View>(R.id.workbenchHomeXBanner)
        waitUntil("the banner sized") { banner.height > 0 }
        assertEquals(a.window.decorView.width, banner.width)
        // Integer arithmetic, multiply before divide. For example, with a width of 1000 px and 32
        // dp at 84 px, the height is (1000 - 84) * 150 / 343 = 137400 / 343, which truncates to
        // 400.
        assertEquals((banner.width - a.dp2px(32f)) * 150 / 343, banner.height)
    }

    @Test
    fun aPlaceholderTileIsNotOpenedYet() {
        val a = home()
        tapRow(a.window.decorView, a.getString(R.string.monthly_train_text))
        assertEquals(a.getString(R.string.not_opened_wait), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOaTileOpensTheOutsideWebViewWithTheEncryptedString() {
        val a = home()
        tapRow(a.window.decorView, a.getString(R.string.monthly_oa_text))
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        waitUntil("web view") { shadowOf(a).peekNextStartedActivity() != null }
        val web = shadowOf(a).nextStartedActivity
        assertEquals(ForeignX5WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(server.url() + "h5/oa", web.getStringExtra("web_url"))
        assertEquals(a.getString(R.string.monthly_oa_text), web.getStringExtra("web_title"))
        // Maps the account's encryptedString back through the server's "encrypted" map and its
        // sessions, and expects 1001, the user WorkbenchTest signs in before each test.
        assertEquals("1001", server.sessions[server.map("encrypted").get(AccountManager.getAccount().encryptedString).asString])
    }

    @Test
    fun theWorkOrdersEntryOpensTheWorkOrderSystem() {
        val a = home()
        a.findViewById<View>(R.id.clWorkOrder).performClick()
        // No waiting here: the start must already be recorded when performClick returns.
        assertEquals(WorkOrderSystemActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun theScheduleTabLoadsTheStoredAddressWithTheEncryptedString() {
        val a = home()
        a.findViewById<View>(R.id.bottomMenuScheduleRl).performClick()
        // Shadows the web view held inside ProgressX5WebView, so the last loaded URL and its extra
        // headers can be read.
        val web = shadowOf(a.findViewById<ProgressX5WebView>(R.id.schedulePwv).webView)
        waitUntil("page") { web.lastLoadedUrl != null }
        assertEquals(server.url() + "h5/schedule", web.lastLoadedUrl)
        // The page is expected to be requested with the account's encryptedString in an "Encrypt"
        // header.
        assertEquals(AccountManager.getAccount().encryptedString, web.lastAdditionalHttpHeaders["Encrypt"])
    }
}
