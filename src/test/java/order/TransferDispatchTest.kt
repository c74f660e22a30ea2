/*
 * Tests hand-over of orders by the handler, user 1002: forwarding to a colleague and taking the
 * order back, a disabled save on an empty note, and a dispatch that refuses the current handler.
 * handle signs in, opens HandleOrderDetailActivity, waits for the detail layout and the button,
 * and clicks it. Each test therefore begins right after the detail screen has started its next
 * activity. Outcomes are checked on the stored order fields through state and order.
 */
package order

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.dispatchorder.DispatchOrderActivity
import com.zenvonex.workbench.ui.order.order_detail.HandleOrderDetailActivity
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobActivity
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobFragment
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransferDispatchTest : OrderTest() {
    private fun handle(orderNo: String, state: Int, button: Int): HandleOrderDetailActivity {
        signIn("1002")
        val h = open(HandleOrderDetailActivity::class.java, orderNo, state)
        // Unlike the submitter tests, only shown is required here, not enabled.
        waitUntil("the button") { h.findViewById<View>(R.id.llHandleOrderDetail).isShown && h.findViewById<View>(button).isShown }
        h.findViewById<View>(button).performClick()
        return h
    }

    @Test
    fun handlerForwardsTheOrderToAColleagueAndTakesItBack() {
        val h = handle("WO20261203003", 8, R.id.tvTransferOrder)
        val t = next(h, TransferJobActivity::class.java)
        // single() fails unless exactly one TransferJobFragment2 is attached to
        // TransferJobActivity; its view holds the forward form.
        val forward = t.supportFragmentManager.fragments.filterIsInstance<TransferJobFragment2>().single().requireView()
        forward.findViewById<View>(R.id.rePeople).performClick()
        waitUntil("the group's people") { find(dialog<View>(R.id.rv), "Li Na") != null }
        tapRow(dialog<View>(R.id.rv), "Li Na")
        forward.findViewById<EditText>(R.id.edContent).setText("Li Na knows this printer.")
        forward.findViewById<View>(R.id.submit).performClick()
        // Forwarding stores state 4 and finishes the transfer screen.
        waitUntil("transferred") { state("WO20261203003") == 4 && t.isFinishing }
        // After forwarding, handlerId holds the receiver, 1001, and transferUser holds the
        // forwarding user, 1002.
        assertEquals(listOf("1001", "1002"), listOf(order("WO20261203003")["handlerId"].asString, order("WO20261203003")["transferUser"].asString))
        // The request the detail screen started is answered with RESULT_OK and no data, which
        // Robolectric delivers as that screen's activity result.
        shadowOf(h).receiveResult(shadowOf(h).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) // back on the detail
        val cancel = h.findViewById<TextView>(R.id.tvDispatchOrder)
        // The same tvDispatchOrder view now offers to cancel the transfer; only its text tells the
        // two roles apart.
        waitUntil("cancel transfer offered") { cancel.isShown && cancel.text == h.getString(R.string.news_order_cancel_transfer) }
        cancel.performClick()
        dialog<View>(R.id.btnRight)!!.performClick()
        // Taking the order back restores state 2 and shows the reject button again.
        waitUntil("back in hand") { state("WO20261203003") == 2 && h.findViewById<View>(R.id.tvRejectedOrder).isShown }
    }

    @Test
    fun anEmptyNoteCannotBeSaved() {
        val h = handle("WO20261203003", 8, R.id.tvTransferOrder)
        val t = next(h, TransferJobActivity::class.java)
        val notes = t.supportFragmentManager.fragments.filterIsInstance<TransferJobFragment>().single().requireView()
        // tvAdd starts disabled and is enabled by text in edContent alone, with no click in
        // between.
        assertFalse(notes.findViewById<View>(R.id.tvAdd).isEnabled)
        notes.findViewById<EditText>(R.id.edContent).setText("Paper tray cleaned.")
        assertTrue(notes.findViewById<View>(R.id.tvAdd).isEnabled)
    }

    @Test
    fun leaderDispatchesButNotBackToTheCurrentHandler() {
        val h = handle("WO20261201001", 1, R.id.tvDispatchOrder)
        val d = next(h, DispatchOrderActivity::class.java)
        d.findViewById<View>(R.id.rePeople).performClick()
        waitUntil("history receivers") { find(dialog<View>(R.id.historyRv), "Wang Wei") != null }
        tapRow(dialog<View>(R.id.historyRv), "Wang Wei")
        // Picking the current handler from the history list is refused with a toast. The test then
        // reaches a receiver through group and people instead.
        assertEquals(d.getString(R.string.receiver_cannot_current_executor), ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.reGroup).performClick()
        waitUntil("groups") { find(dialog<View>(R.id.rv), "Sales desk") != null }
        tapRow(dialog<View>(R.id.rv), "Sales desk")
        d.findViewById<View>(R.id.rePeople).performClick()
        waitUntil("the desk's people") { find(dialog<View>(R.id.rv), "Li Na") != null }
        tapRow(dialog<View>(R.id.rv), "Li Na")
        d.findViewById<EditText>(R.id.edContent).setText("Please take this one.")
        d.findViewById<View>(R.id.submit).performClick()
        waitUntil("dispatched") { state("WO20261201001") == 8 }
        // The receiver and the chosen group are stored on the order once the state reaches 8; both
        // are compared as strings.
        assertEquals(listOf("1001", "2"), listOf(order("WO20261201001")["handlerId"].asString, order("WO20261201001")["handlerGroupId"].asString))
    }
}
