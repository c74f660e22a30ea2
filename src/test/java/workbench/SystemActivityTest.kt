/*
 * Opens SystemActivity with different intent extras and checks the three-level service choice it
 * posts on the default EventBus when the confirm title is tapped. Preset ids arrive as a list
 * whose first item is a SystemEventBean. A pick made in transfer mode arrives as a single
 * SystemEventAddBean. Confirming with nothing chosen shows a toast and keeps the activity open. A
 * Catch is registered before the activity opens and unregistered after the confirm tap, so it only
 * sees that test's events. The last test uses the server's lock to make two child-list requests
 * overlap.
 */
package workbench

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zenvonex.libcommon.entity.SystemEventAddBean
import com.zenvonex.staff.R
import com.zenvonex.workbench.data.entity.SystemEventBean
import com.zenvonex.workbench.ui.system.SystemActivity
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SystemActivityTest : WorkbenchTest() {
    /**
     * Records each caught event in arrival order. onList takes any ArrayList posted on the bus,
     * not only lists of SystemEventBean.
     */
    class Catch {
        val got = ArrayList<Any>()
        @Subscribe fun onList(list: ArrayList<*>) { got.add(list) }
        @Subscribe fun onAdd(bean: SystemEventAddBean) { got.add(bean) }
    }

    /**
     * Points the given intent at SystemActivity in the app's package before Robolectric builds and
     * sets up the activity with it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(SystemActivity::class.java,
        intent.setClassName("com.zenvonex.staff", SystemActivity::class.java.name)).setup().get()

    @Test
    fun presetsArePickedAndPostedToTheNewOrder() {
        val c = Catch().also { EventBus.getDefault().register(it) }
        val a = open(Intent().putExtra("system_onelevel_id", 1).putExtra("system_twolevel_id", 11)
            .putExtra("system_id", 111).putExtra("paramet_ordertypeid", 1))
        // The preset third-level id is expected to show its row, Laptop, as selected once the
        // lists have loaded.
        waitUntil("third level") { find(a.window.decorView, "Laptop")?.isSelected == true }
        a.findViewById<View>(R.id.txt_right_title).performClick()
        EventBus.getDefault().unregister(c)
        // single() fails unless exactly one event was caught, so a second post or a missing one
        // breaks the test.
        val e = (c.got.single() as ArrayList<*>)[0] as SystemEventBean
        assertEquals(listOf(1, 11, 111, "Laptop"), listOf(e.serviceCatalogOneId, e.serviceCatalogTwoId, e.serviceCatalogId, e.serviceThreeName))
    }

    @Test
    fun transferPicksThreeLevelsAndNothingChosenIsRefused() {
        val c = Catch().also { EventBus.getDefault().register(it) }
        // With the transfer extra and no preset ids, the user has to pick each level.
        val a = open(Intent().putExtra("istransfer_intent", 2).putExtra("paramet_ordertypeid", 1))
        waitUntil("first level") { find(a.window.decorView, "IT") != null }
        // Tapped before any row is chosen, which must give the select-service toast and leave the
        // activity open.
        a.findViewById<View>(R.id.txt_right_title).performClick()
        assertEquals(a.getString(R.string.system_select_service), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // Each level's rows only appear once the previous tap's answer is shown, hence a wait
        // between taps.
        tapRow(a.window.decorView, "IT")
        waitUntil("second level") { find(a.window.decorView, "Hardware") != null }
        tapRow(a.window.decorView, "Hardware")
        waitUntil("third level") { find(a.window.decorView, "Laptop") != null }
        tapRow(a.window.decorView, "Laptop")
        a.findViewById<View>(R.id.txt_right_title).performClick()
        EventBus.getDefault().unregister(c)
        // In transfer mode the choice is expected as one SystemEventAddBean rather than a list.
        val e = c.got.single() as SystemEventAddBean
        assertEquals(listOf(1, 11, 111, "Laptop"), listOf(e.serviceCatalogOneId, e.serviceCatalogTwoId, e.serviceCatalogId, e.serviceThreeName))
    }

    @Test
    fun aSecondRowTappedBeforeTheFirstAnswersGetsItsOwnChildren() {
        // An empty intent, so no level is preset.
        val a = open(Intent())
        waitUntil("first level") { find(a.window.decorView, "Accounts") != null }
        synchronized(server) { // IT's children are held back until Accounts is tapped
            tapRow(a.window.decorView, "IT")
            // Idling lets IT's tap send its request. The sleep gives that request time to reach
            // the server, where it waits while this block holds the lock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(300) // IT's request waits at the server first
            // Accounts is tapped while IT's request is still unanswered.
            tapRow(a.window.decorView, "Accounts")
        }
        // Three calls to the endpoint: the requests of the two taps plus one made before them.
        waitUntil("both answers") { server.log.count { it.endsWith("getServiceCatalogListByParentId") } == 3 }
        waitUntil("Accounts' children") { find(a.window.decorView, "Mail") != null }
        // IT's answer arrived too, yet its child Hardware must not be shown in place of Accounts'
        // children.
        assertEquals(null, find(a.window.decorView, "Hardware"))
    }
}
