/*
 * Opens order WO20261203003 in HandleOrderDetailActivity as user 1002 and acts as its handler.
 * Finishing the order only starts the result screen. Rejecting it goes through a dialog: a quick
 * reply is chosen, then a submitter is picked and the rejection is sent. The test then checks the
 * order's state and last record on the fake server and the screen's updated text. openPrinterJam
 * signs in, opens the order and waits until the handler's buttons are shown.
 */
package order

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.order_detail.HandleOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandleOrderDetailTest : OrderTest() {
    private fun openPrinterJam(): HandleOrderDetailActivity {
        signIn("1002")
        val a = open(HandleOrderDetailActivity::class.java, "WO20261203003", 8)
        waitUntil("the handler's buttons") { a.findViewById<View>(R.id.llHandleOrderDetail).isShown && a.findViewById<View>(R.id.tvRejectedOrder).isShown }
        return a
    }

    @Test
    fun handlerRejectsWithAQuickReplyAndIsOfferedTheResultScreen() {
        val a = openPrinterJam()
        a.findViewById<View>(R.id.tvFinishOrder).performClick() // the result is written on FeedBackResultActivity
        // The order number travels to the result screen in the "paramet_orderno" extra.
        assertEquals("WO20261203003", shadowOf(a).nextStartedActivity.getStringExtra("paramet_orderno"))
        a.findViewById<View>(R.id.tvRejectedOrder).performClick()
        // The quick replies are loaded from the server, so the test waits until the dialog's list
        // shows "Not ours".
        waitUntil("quick replies") { find(dialog<View>(R.id.quickReplyRv), "Not ours") != null }
        find(dialog<View>(R.id.quickReplyRv), "Not ours")!!.performClick() // the reply's text takes the tap
        val spinner = dialog<Spinner>(R.id.spinner)!! // the submitter picked from its drop-down
        spinner.setSelection(0)
        // The selection listener is also called directly, so the dialog records submitter 0 at
        // once.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 0, 0)
        dialog<View>(R.id.btnLeft)!!.also { assertTrue(it.isEnabled) }.performClick()
        // The waitUntil label treats state 10 as rejected.
        waitUntil("rejected") { state("WO20261203003") == 10 }
        waitUntil("the screen shows it") { a.findViewById<TextView>(R.id.tvHandleTime).text == a.getString(R.string.rejected_order) && !a.findViewById<View>(R.id.tvRejectedOrder).isShown }
        // The last record joins the quick reply's title and its text with an em dash.
        assertEquals("Not ours—This is not in our service scope.", order("WO20261203003")["records"].asJsonArray.last().asJsonObject["detail"].asString)
    }
}
