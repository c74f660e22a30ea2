package order

import android.view.View
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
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
        a.findViewById<View>(R.id.tvSure).performClick()
        waitUntil("resolved only") { listed(a) == listOf("New mailbox") }
    }
}
