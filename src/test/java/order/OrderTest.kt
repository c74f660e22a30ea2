package order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderFragment
import com.zenvonex.workbench.ui.order.WorkOrderListAdapter
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import workbench.WorkbenchTest

/** Shared set-up of the order tests: the workbench tests' set-up, and the order screens as the tests open them. */
abstract class OrderTest : WorkbenchTest() {
    /** starts [cls] on one order as the order list would */
    fun <T : Activity> open(cls: Class<T>, orderNo: String, state: Int): T =
        Robolectric.buildActivity(cls, Intent().setClassName("com.zenvonex.staff", cls.name)
            .putExtra("orderNo", orderNo).putExtra("state", state)).setup().get()

    /** starts the activity [from] asked for, which must be a [cls] */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i.component!!.className)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /** the view [id] of the latest dialog showing one */
    fun <T : View> dialog(id: Int): T? =
        ShadowDialog.getShownDialogs().reversed().firstNotNullOfOrNull { d -> d.window?.decorView?.findViewById<T>(id)?.takeIf { it.isShown } }

    /** the work-order screen's tab [n] (0 "all orders") */
    fun tab(a: WorkOrderSystemActivity, n: Int = 0): View =
        a.supportFragmentManager.fragments.filterIsInstance<WorkOrderFragment>().single()
            .childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpWorkOrder}:$n")!!.requireView()

    /** the topics of the orders tab [n] lists */
    fun listed(a: WorkOrderSystemActivity, n: Int = 0): List<String?> =
        (tab(a, n).findViewById<RecyclerView>(R.id.orderRecyclerView).adapter as WorkOrderListAdapter).data.map { it.topic }

    fun order(orderNo: String): JsonObject =
        server.db.getAsJsonArray("orders").map { it.asJsonObject }.first { it["orderNo"].asString == orderNo }

    fun state(orderNo: String) = order(orderNo)["state"].asInt
}
