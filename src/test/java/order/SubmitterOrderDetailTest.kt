/*
 * Covers the order detail as the submitter, user 1001: closing and appraising a resolved order,
 * reading the dispatch record and a long progress list, repealing, and editing. Each test opens
 * the activity through openAs1001, which signs in and then waits for the submitter layout and the
 * named button. Results are read back from the StubServer's JSON db through order and state. Some
 * tests change that db in place before opening, when they need other seed data.
 */
package order

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.new_order.AppraiseActivity
import com.zenvonex.workbench.ui.order.new_order.AppraiseDetailActivity
import com.zenvonex.workbench.ui.order.new_order.NewJobActivity
import com.zenvonex.workbench.ui.order.order_detail.SubmitterOrderDetailActivity
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailFileAdapter
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer.obj
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitterOrderDetailTest : OrderTest() {
    /**
     * The wait needs the button both shown and enabled; a click on a disabled view does nothing,
     * and the test would fail later with a less clear cause.
     */
    private fun openAs1001(orderNo: String, state: Int, button: Int): SubmitterOrderDetailActivity {
        signIn("1001")
        val a = open(SubmitterOrderDetailActivity::class.java, orderNo, state)
        waitUntil("the order's buttons") { a.findViewById<View>(R.id.llSubmitterOrderDetail).isShown && a.findViewById<View>(button).let { it.isShown && it.isEnabled } }
        return a
    }

    @Test
    fun submitterClosesAResolvedOrderAppraisesItAndReadsItBack() {
        val a = openAs1001("WO20261202002", 5, R.id.tvClose)
        a.findViewById<View>(R.id.tvClose).performClick()
        // The close asks for confirmation; btnRight of the newest shown dialog confirms it.
        dialog<View>(R.id.btnRight)!!.performClick()
        // Closing moves the stored state from 5 to 6 and starts the appraisal screen. Both are
        // awaited, because next reads the started intent and would find none too early.
        waitUntil("closed") { state("WO20261202002") == 6 && shadowOf(a).peekNextStartedActivity() != null }
        val ap = next(a, AppraiseActivity::class.java)
        // Child 3 of each rating bar is clicked; the assertion at the end expects a
        // completionScore of 8 from this choice.
        for (bar in listOf(R.id.rab_responsiveness, R.id.rab_completion, R.id.rab_completion_time))
            (ap.findViewById<ViewGroup>(bar)).getChildAt(3).performClick()
        ap.findViewById<EditText>(R.id.edAdvice).setText("Quick and friendly.")
        ap.findViewById<View>(R.id.btn_submit_appraise).performClick()
        // The wait needs both the stored evaluation flag and the started detail screen before next
        // is called.
        waitUntil("appraised") { order("WO20261202002")["orderEvaluate"].asString == "2" && shadowOf(ap).peekNextStartedActivity() != null }
        val d = next(ap, AppraiseDetailActivity::class.java)
        waitUntil("the advice read back") { find(d.window.decorView, "Quick and friendly.") != null }
        // Only the first stored evaluation is read, so the check holds only while the seed data
        // has no evaluation before this one.
        assertEquals(8, server.db.getAsJsonArray("evaluations")[0].asJsonObject["completionScore"].asInt)
    }

    @Test
    fun submitterReadsWhomHerOrderWasDispatchedTo() {
        val a = openAs1001("WO20261203003", 8, R.id.tvRemindOrder)
        // Setting currentItem directly skips the swipe; index 1 of the pager holds the progress
        // records.
        a.findViewById<ViewPager>(R.id.vpOrderDetail).currentItem = 1 // the progress tab
        // The expected text joins the two names around the dispatch_text resource, so it follows
        // the resource string, not a literal.
        val dispatched = "Li Na" + a.getString(R.string.dispatch_text) + "Wang Wei"
        waitUntil("the dispatch record") { find(a.window.decorView, dispatched) != null }
    }

    @Test
    fun aLongProgressListShowsEachRecordsOwnPartsWhileScrolling() {
        // The records array is changed in the StubServer's db before the activity opens, so the
        // served order carries the extra records.
        val recs = order("WO20261203003").getAsJsonArray("records")
        val f = "https://files.example/"
        val at = "2026-12-04 09:00:00"
        // Eight rounds of three records are added. Each round has a reminder with a picture and
        // two files, a state-12 record, and a state-2 record with a video.
        for (i in 1..8) recs.addAll(com.google.gson.JsonArray().apply {
            add(obj("id", 100 + i, "state", 3, "createUser", "1001", "createDate", at, "detail", "Reminder $i", "pictureFile", "${f}p$i.jpg", "files", "${f}report$i.pdf,${f}list$i.xls"))
            add(obj("id", 200 + i, "state", 12, "createUser", "1002", "createDate", at, "handlerId", 1002))
            add(obj("id", 300 + i, "state", 2, "createUser", "1002", "createDate", at, "handlerId", 1002, "videoFile", "${f}v$i.mp4"))
        })
        val a = openAs1001("WO20261203003", 8, R.id.tvRemindOrder)
        a.findViewById<ViewPager>(R.id.vpOrderDetail).currentItem = 1 // the progress tab
        val rv = a.findViewById<RecyclerView>(R.id.rvOrderDetailState)
        // 24 rows come from the added records (8 × 3); the wait for 27 means the seed data yields
        // the other 3 for this order.
        waitUntil("the records") { rv.adapter?.itemCount == 27 }
        val records = (rv.adapter as WorkOrderDetailStateAdapter).data
        // There are 40 steps: the first 20 scroll down by 120 px each and the rest scroll back up,
        // so recycled rows are rebound in both directions.
        repeat(40) { // rows scrolled off are bound again to other records
            for (row in rv.children) {
                val r = records[rv.getChildAdapterPosition(row)]
                // Records in states 11, 12, 13 and 21 are exempt from the visibility check; every
                // other record's row must be shown with a nonzero height.
                if (r.state !in listOf(11, 12, 13, 21)) assertTrue("record ${r.id} shows", row.isShown && row.height > 0)
                // A row's file adapter must hold exactly the record's comma-separated URLs, in
                // order, so a row reused from another record cannot keep stale files.
                if (!r.files.isNullOrEmpty()) assertEquals(r.files!!.split(","),
                    (row.findViewById<RecyclerView>(R.id.rvItemDetailStateFile).adapter as WorkOrderDetailFileAdapter).data.map { it.fileUrl })
                // A record with a video must not show the picture list.
                if (!r.videoFile.isNullOrEmpty()) assertFalse(row.findViewById<View>(R.id.rvItemDetailStatePic).isShown)
            }
            rv.scrollBy(0, if (it < 20) 120 else -120)
        }
    }

    @Test
    fun submitterRepealsAnOrderInHandWithAReason() {
        // The seed state is set to 2 before opening, so the repeal button is offered; the state
        // extra passed is 2 to match.
        order("WO20261201001").addProperty("state", 2)
        val a = openAs1001("WO20261201001", 2, R.id.tvRepealOrder)
        a.findViewById<View>(R.id.tvRepealOrder).performClick()
        dialog<EditText>(R.id.edInfo)!!.setText("Solved it myself.")
        // Here the dialog's btnLeft submits, unlike the close dialog, where btnRight confirms.
        dialog<View>(R.id.btnLeft)!!.performClick()
        // A repeal must store state 0 and also finish the detail screen.
        waitUntil("repealed") { state("WO20261201001") == 0 && a.isFinishing }
    }

    @Test
    fun editChangesTheOrderItCameFrom() {
        val a = openAs1001("WO20261201001", 1, R.id.tvRemindOrder)
        // At state 1 the tvRemindOrder view is expected to carry this label, so the same view id
        // serves another action here than at state 8.
        assertEquals("编辑", a.findViewById<android.widget.TextView>(R.id.tvRemindOrder).text.toString())
        a.findViewById<View>(R.id.tvRemindOrder).performClick()
        val e = next(a, NewJobActivity::class.java)
        e.findViewById<EditText>(R.id.edTheme).setText("Laptop still black")
        e.findViewById<View>(R.id.submit).performClick()
        waitUntil("edited") { order("WO20261201001")["topic"].asString == "Laptop still black" }
        // The order count staying at 3 shows that the edit updated the existing order instead of
        // adding a new one.
        assertEquals(3, server.db.getAsJsonArray("orders").size())
    }
}
