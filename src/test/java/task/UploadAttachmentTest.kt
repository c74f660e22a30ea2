/*
 * Checks the attachment upload screen as user 1002. Uploading with no picture only gives a hint
 * toast. The test then opens the album, returns a temporary JPEG as the picker's result, types a
 * description and uploads again. It expects the activity to finish with RESULT_OK and an
 * UploadAttachmentListBean that carries the description, type 2, and a URL ending in a key the
 * stub server stored as a blob.
 */
package task

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenvonex.staff.R
import com.zenvonex.workbench.data.entity.UploadAttachmentListBean
import com.zenvonex.workbench.ui.task.task_detail.UploadAttachmentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UploadAttachmentTest : TaskTest() {
    @Test
    fun picturesAreUploadedAndReturnedWithTheDescription() {
        signIn("1002")
        // uploadPictureCount is the number of pictures already attached. The maximum selection
        // asserted below is derived from it.
        val a = Robolectric.buildActivity(UploadAttachmentActivity::class.java, Intent().putExtra("uploadPictureCount", 2)).setup().get()
        val upload = a.findViewById<TextView>(R.id.txt_right_title)
        upload.performClick()
        // With nothing picked, the first tap is expected only to show this toast.
        assertEquals(a.getString(R.string.first_upload_attachment), ShadowToast.getTextOfLatestToast())

        Thread.sleep(800) // PictureSelector drops an open that comes within 800 ms of the last one (a double tap)
        a.initAlbum()
        // The picker's intent is kept so the result can be delivered to the exact intent that
        // launched it.
        val gallery = shadowOf(a).nextStartedActivity
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum) // six pictures at most, two already attached
        // Three bytes are enough, since the file only has to exist for the upload to read and send
        // it.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The same path goes into path, realPath and androidQToPath, so the screen finds the file
        // whichever field it reads.
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; androidQToPath = photo.path; mimeType = "image/jpeg"; fileName = photo.name }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        a.findViewById<android.widget.EditText>(R.id.etUploadDesc).setText("Shelf photo")
        upload.performClick()
        waitUntil("returned") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The bean comes back serialized in the result intent under the uploadAttachmentBean key.
        val bean = shadowOf(a).resultIntent.getSerializableExtra("uploadAttachmentBean") as UploadAttachmentListBean
        assertEquals("Shelf photo", bean.desc)
        assertEquals(2, bean.type)
        // The first URL ends with a stored blob key, which ties the returned address to the file
        // the server received.
        assertTrue(server.blobs.keys.any { bean.urlList!![0].endsWith(it) })
    }
}
