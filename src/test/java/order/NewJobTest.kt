/*
 * Drives the new-order flow as user 1001. A tap on the list's right title opens NewJobActivity. A
 * type is picked in a dialog and a system path in SystemActivity. A company is supplied through a
 * faked activity result, and then the form is submitted. Success is judged twice: on the
 * StubServer's stored orders, and on a freshly built list activity. So the order must be
 * persisted, not only shown on screen.
 */
package order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import com.zenvonex.workbench.ui.order.new_order.NewJobActivity
import com.zenvonex.workbench.ui.system.SystemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewJobTest : OrderTest() {
    @Test
    fun newOrderIsCreatedAndFoundInTheList() {
        signIn("1001")
        val home = Robolectric.buildActivity(WorkOrderSystemActivity::class.java).setup().get()
        home.findViewById<View>(R.id.txt_right_title).performClick()
        // next asserts that the started intent targets NewJobActivity before building it, so a
        // click that opened nothing, or another screen, fails here.
        val a = next(home, NewJobActivity::class.java)
        a.findViewById<View>(R.id.reJobType).performClick()
        waitUntil("order types") { find(dialog<View>(R.id.rv), "Fault") != null }
        tapRow(dialog<View>(R.id.rv), "Fault")
        // Choosing the type fills the priority without further input; waiting for it keeps the
        // later priorityId check from racing that lookup.
        waitUntil("the type's priority") { a.findViewById<TextView>(R.id.tvPriority).text.toString() == "High" }
        a.findViewById<View>(R.id.reSystem).performClick()
        val s = next(a, SystemActivity::class.java)
        // Each row is waited for before its tap, so rows that appear only after an earlier tap are
        // still found.
        for (row in listOf("IT", "Hardware", "Laptop")) {
            waitUntil(row) { find(s.window.decorView, row) != null }
            tapRow(s.window.decorView, row)
        }
        s.findViewById<View>(R.id.txt_right_title).performClick()
        a.findViewById<EditText>(R.id.edTheme).setText("Projector broken")
        a.findViewById<EditText>(R.id.edContent).setText("The meeting room projector shows no picture.")
        a.findViewById<View>(R.id.reCompany).performClick()
        // The company picker is never run: the request it started is answered directly with
        // RESULT_OK and a key_company_name extra.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("key_company_name", "Zenvonex Beijing"))
        a.findViewById<View>(R.id.submit).performClick()
        waitUntil("created") { a.isFinishing }
        val o = server.db.getAsJsonArray("orders").last().asJsonObject
        // All three fields are read through asString, so the stored values match whether the JSON
        // holds them as numbers or strings.
        assertEquals(listOf("Projector broken", "111", "2"), listOf(o["topic"].asString, o["serviceCatalogId"].asString, o["priorityId"].asString))
        // A new list activity is built so the list is loaded again from the server rather than
        // reused from home.
        val list = Robolectric.buildActivity(WorkOrderSystemActivity::class.java).setup().get()
        waitUntil("the new order listed") { "Projector broken" in listed(list) }
    }
}
