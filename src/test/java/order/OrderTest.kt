package order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppConfig
import com.google.gson.JsonObject
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderFragment
import com.zenvonex.workbench.ui.order.WorkOrderListAdapter
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Shared set-up of the order tests: the server stand-in, a signed-in user, waiting for the screen. */
abstract class OrderTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun resetServer() {
        server.reset()
        AppConfig.setURL_MAIN(server.url())
    }

    /** stores the account as the login screen would (Li Na 1001 submits, Wang Wei 1002 handles) */
    fun signIn(id: String) {
        AccountManager.saveId(id)
        AccountManager.saveJwt(server.signIn(id))
    }

    /** runs the main looper (and lets OkHttp answer) until [done] holds, at most 10 s */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** the shown TextView under [v] with [text], or null */
    fun find(v: View?, text: String): TextView? = when {
        v == null || !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** taps the list row showing [text] */
    fun tapRow(root: View?, text: String) {
        var v: View = find(root, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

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

    /** the "all orders" tab of the work-order screen */
    fun allTab(a: WorkOrderSystemActivity): View =
        a.supportFragmentManager.fragments.filterIsInstance<WorkOrderFragment>().single()
            .childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpWorkOrder}:0")!!.requireView()

    /** the topics of the orders the "all orders" tab lists */
    fun listed(a: WorkOrderSystemActivity): List<String?> =
        (allTab(a).findViewById<RecyclerView>(R.id.orderRecyclerView).adapter as WorkOrderListAdapter).data.map { it.topic }

    fun order(orderNo: String): JsonObject =
        server.db.getAsJsonArray("orders").map { it.asJsonObject }.first { it["orderNo"].asString == orderNo }

    fun state(orderNo: String) = order(orderNo)["state"].asInt
}
