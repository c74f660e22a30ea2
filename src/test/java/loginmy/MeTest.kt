/*
 * Covers the signed-in user's "me" area. One test checks the main screen's bottom tabs and the
 * header showing the stored profile, and that the header and settings row open their screens. The
 * other changes the avatar in the personal centre: a picked image comes back as a picture-selector
 * result, is uploaded, and its URL is saved both on the server and in the local account. Both
 * start from AppTest.signedIn, which stores user 1001's profile as sign-in would.
 */
package loginmy

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.my.ui.personalcenter.PersonalCenterActivity
import com.zenvonex.my.ui.setting.MeSettingActivity
import com.zenvonex.staff.R
import com.zenvonex.staff.ui.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeTest : AppTest() {

    @Test
    fun mainScreenTabsAndMeTabShowingTheUser() {
        signedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The workbench tab is selected on launch; tapping the me row moves the selection there.
        assertTrue(main.findViewById<android.view.View>(R.id.bottomMenuWorkBenchTV).isSelected)
        click(main.findViewById(R.id.bottomMenuMeRl))
        assertTrue(main.findViewById<android.view.View>(R.id.bottomMenuMeRlTV).isSelected)
        val list = main.findViewById<RecyclerView>(R.id.meRecyclerView)
        // Laid out by hand so the rows' view holders exist.
        list.measure(0, 0); list.layout(0, 0, 900, 1600)
        val name = main.findViewById<TextView>(R.id.meHeaderNameTv)
        assertEquals("Li Na", name.text.toString())
        assertEquals("Sales", main.findViewById<TextView>(R.id.meHeaderPositionTv).text.toString())
        click(main.findViewById<android.view.View>(R.id.meHeaderCl))
        assertEquals(PersonalCenterActivity::class.java.name, started()?.component?.className)
        // Row 1 of the me list opens settings.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(MeSettingActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun newAvatarIsUploadedAndStored() {
        signedIn()
        val a = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        // Waits for the profile: the label's parent's second child, the user number, must read
        // E1001.
        waitUntil("profile") { a.findViewById<TextView>(R.id.meUserNoTv).parent.let { it as android.view.ViewGroup }.getChildAt(1).let { (it as TextView).text.toString() == "E1001" } }
        // The picked file only needs to exist with some bytes, since its path is what goes back in
        // the selector's result.
        val picked = File(a.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        click(a.findViewById<android.view.View>(R.id.myPersonalHeaderIv))
        val pick = shadowOf(a).nextStartedActivityForResult
        val media = LocalMedia().apply { path = picked.path }
        // The selector's answer is delivered by hand: RESULT_OK with one LocalMedia under
        // EXTRA_RESULT_SELECTION.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        // The title's right action saves the new avatar.
        click(a.findViewById<TextView>(R.id.txt_right_title))
        waitUntil("head icon saved") { !AccountManager.getAccount().headIcon.isNullOrEmpty() }
        val icon = server.userById("1001")["headIcon"].asString
        assertTrue(icon.endsWith(".png"))
        assertEquals(icon, AccountManager.getAccount().headIcon)
        // A stored upload's key is a suffix of the saved icon URL, which ties the profile to the
        // uploaded file.
        assertTrue(server.blobs.keys.any { icon.endsWith(it) })
    }
}
