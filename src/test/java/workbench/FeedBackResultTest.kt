/*
 * Covers the screen where a handler writes the result of a work order. open signs in as 1002 and
 * opens one order. pick opens the album and feeds one media item back as the picker's result. One
 * test submits text with a JPEG. It then checks in the stub data that the order reached state 5
 * and that its last record holds the text and a stored picture. The other test expects a video
 * that is not MP4 to be refused.
 */
package workbench

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.feedbackjob.FeedBackResultActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedBackResultTest : WorkbenchTest() {
    /** the handler Wang Wei writes the result of his open order */
    private fun open(): FeedBackResultActivity {
        // The sign-in is saved before the activity is built, because setup runs onCreate right
        // away and anything loaded there goes out as this user.
        AccountManager.saveId("1002")
        AccountManager.saveJwt(server.signIn("1002"))
        return Robolectric.buildActivity(FeedBackResultActivity::class.java, Intent().putExtra("paramet_orderno", "WO20261201001")).setup().get()
    }

    private fun pick(a: FeedBackResultActivity, media: LocalMedia) {
        Thread.sleep(800) // PictureSelector drops an open that comes within 800 ms of the last one (a double tap)
        a.initAlbum()
        // The result goes to the intent the album was opened with, taken from nextStartedActivity.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
    }

    @Test
    fun resultWithAPictureIsSubmittedAndReturned() {
        val a = open()
        val submit = a.findViewById<View>(R.id.submit)
        // Submit starts disabled while no result text has been entered.
        assertFalse(submit.isEnabled)
        a.findViewById<EditText>(R.id.edContent).setText("Replaced the router")
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        pick(a, LocalMedia().apply { path = photo.path; androidQToPath = photo.path; mimeType = "image/jpeg"; fileName = photo.name })
        submit.performClick()
        waitUntil("returned") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The order is read back from the server's list to see what the submission stored.
        val order = StubServer.find(server.list("orders"), "orderNo", "WO20261201001")
        assertEquals(5, order.get("state").asInt)
        // The newest record is last in the array, and it is the one this submission added.
        val record = order.getAsJsonArray("records").last().asJsonObject
        assertEquals("Replaced the router", StubServer.str(record, "detail"))
        // The picture field must end with a stored blob key, which shows the file was uploaded and
        // linked to the record.
        assertTrue(server.blobs.keys.any { StubServer.str(record, "pictureFile").endsWith(it) })
    }

    @Test
    fun aVideoThatIsNotMp4IsRefused() {
        val a = open()
        // The path need not exist, since the item is expected to be refused by its format before
        // any upload.
        pick(a, LocalMedia().apply { path = "/sdcard/clip.avi"; mimeType = "video/avi"; fileName = "clip.avi" })
        // The refusal is announced with this toast.
        assertEquals(a.getString(R.string.not_support_format_to_mp4), ShadowToast.getTextOfLatestToast())
        assertEquals(1, a.findViewById<RecyclerView>(R.id.rePic).adapter!!.itemCount) // the add slot alone
    }
}
