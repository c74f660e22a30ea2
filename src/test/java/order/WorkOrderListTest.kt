/*
 * Checks the work-order list screen. For user 1001 it checks the orders on tab 0 and how the
 * filter panel narrows them; for user 1002 it checks which topics each tab lists. Topics are read
 * from the adapter data of each tab's RecyclerView through listed, so lists are compared in order.
 */
package order

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkOrderListTest : OrderTest() {
    @Test
    fun listsMyOrdersAndFiltersThemByState() {
        signIn("1001")
        val a = Robolectric.buildActivity(WorkOrderSystemActivity::class.java).setup().get()
        waitUntil("my orders") { listed(a) == listOf("Laptop does not start", "New mailbox", "Printer jams") }
        a.findViewById<View>(R.id.imgScreen).performClick()
        waitUntil("state chips") { find(a.window.decorView, "Resolved") != null }
        tapRow(a.window.decorView, "Resolved")
        val start = a.findViewById<TextView>(R.id.tvStartTime) // Cancel on the date picker keeps the field; Finish gives today
        val before = start.text.toString()
        start.performClick()
        dialog<View>(R.id.tvCancel)!!.performClick()
        assertEquals(before, start.text.toString())
        start.performClick()
        dialog<View>(R.id.tvFinish)!!.performClick()
        // Finish writes today as year.month.day without zero padding, so a single-digit month or
        // day stays one digit.
        assertEquals(java.time.LocalDate.now().run { "$year.$monthValue.$dayOfMonth" }, start.text.toString())
        // The time range is cleared before applying, so only the Resolved chip filters the list.
        a.findViewById<View>(R.id.clearTime).performClick()
        a.findViewById<View>(R.id.tvSure).performClick()
        waitUntil("resolved only") { listed(a) == listOf("New mailbox") }
    }

    @Test
    fun eachTabListsItsOwnOrders() {
        signIn("1002")
        val a = Robolectric.buildActivity(WorkOrderSystemActivity::class.java).setup().get()
        // Tabs 0 and 2 are not checked here. Each listed tab is reached by setting the pager's
        // item and then waiting for its own list.
        val tabs = mapOf(1 to listOf("Laptop does not start", "Printer jams"), // wait-I-handle
            3 to listOf("Laptop does not start", "New mailbox", "Printer jams"), 4 to listOf("New mailbox")) // I-joined, history
        for ((n, topics) in tabs) {
            a.findViewById<ViewPager>(R.id.vpWorkOrder).currentItem = n
            waitUntil("tab $n") { listed(a, n) == topics }
        }
    }
}
