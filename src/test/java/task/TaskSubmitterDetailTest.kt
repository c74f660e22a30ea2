/*
 * Tests the submitter's view of a task as user 1001. One test reminds an unfinished handler. It
 * opens the remind dialog from the second record row, selects everyone and confirms. It then
 * expects the server to count one reminder and the screen to show that count. The other test sets
 * the JVM default zone to UTC and checks that the start and end times appear just as the server
 * wrote them. It restores the previous zone afterwards.
 */
package task

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.task_detail.TaskSubmitterDetailActivity
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskSubmitterDetailTest : TaskTest() {
    @Test
    fun submitterRemindsTheUnfinishedHandler() {
        signIn("1001")
        val a = Robolectric.buildActivity(TaskSubmitterDetailActivity::class.java,
            Intent().putExtra("taskNo", "T20261201001").putExtra("roleType", 1)).setup().get()
        waitUntil("records") { a.texts().contains("Wang Wei") }
        val records = a.findViewById<RecyclerView>(R.id.rvTaskSubmitterRecord)
        // The remind control is a view inside the second record row, not the row itself. The test
        // then expects handler 1002 to be the one reminded.
        records.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvRecordRemindFinish).performClick()
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.rvSearch) != null } // not the loading dialog
        // The dialog's list fills only after the server answers. One item means exactly one person
        // can be reminded.
        waitUntil("people to remind") { dialog.findViewById<RecyclerView>(R.id.rvSearch).adapter!!.itemCount == 1 }
        dialog.findViewById<View>(R.id.rlSelectedAll).performClick()
        dialog.findViewById<View>(R.id.tvSureRemind).performClick()
        // The record is checked with has() before it is read, because remindCount is absent until
        // the first reminder is stored.
        waitUntil("reminded") { handler("T20261201001", "1002").has("remindCount") }
        assertEquals(1, handler("T20261201001", "1002")["remindCount"].asInt)
        // The label is expected to show the same count as remindCount, here 1.
        waitUntil("reminder shown") { a.texts().contains("已提醒1次") }
    }

    @Test
    fun timesShowAsTheServerWritesThemWhateverTheDeviceZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")) // not the server's zone
        try {
            signIn("1001")
            val a = Robolectric.buildActivity(TaskSubmitterDetailActivity::class.java,
                Intent().putExtra("taskNo", "T20261201001").putExtra("roleType", 1)).setup().get()
            // This passes only if the displayed time shows no shift from the changed default zone.
            waitUntil("the end time") { a.texts().contains("2026-12-31 23:59") }
            assertTrue(a.texts().contains("2026-12-01 00:00"))
        } finally {
            // Restoring the zone in finally keeps UTC from leaking into later tests in the same
            // JVM, even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
