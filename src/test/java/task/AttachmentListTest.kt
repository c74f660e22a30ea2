/*
 * Checks the executor attachment list as user 1002. The list is opened with executor extras, and a
 * tap on the file icon must store one fileVisits record on the StubServer. The browse count then
 * opens RecentVisitorsActivity, which must list the visitor. The started intent is checked by
 * class name and then used to build the next activity.
 */
package task

import android.content.Intent
import android.view.View
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.task.executor_attachment.AttachmentListActivity
import com.zenvonex.workbench.ui.task.executor_attachment.RecentVisitorsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachmentListTest : TaskTest() {
    @Test
    fun previewIsRecordedAndTheVisitorListed() {
        signIn("1002")
        val a = Robolectric.buildActivity(AttachmentListActivity::class.java, Intent().putExtra("executorName", "Li Na")
            .putExtra("executorId", 1001).putExtra("executorTaskNo", "T20261202002").putExtra("executorType", "2")).setup().get()
        waitUntil("attachment") { a.texts().contains("Staff handbook.pdf") }
        a.findViewById<View>(R.id.ivFileIcon).performClick()
        // Exactly one visit is expected, so the seed data holds none for this check.
        waitUntil("view recorded") { server.db.getAsJsonArray("fileVisits").size() == 1 }
        a.findViewById<View>(R.id.tvBrowseCount).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(RecentVisitorsActivity::class.java.name, next.component!!.className)
        // The visitors screen is built from the intent the list started, so it receives that
        // intent's extras.
        val visitors = Robolectric.buildActivity(RecentVisitorsActivity::class.java, next).setup().get()
        waitUntil("visitor") { visitors.texts().contains("Wang Wei") }
    }
}
