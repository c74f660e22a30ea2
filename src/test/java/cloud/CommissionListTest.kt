/*
 * Checks the commission list's month-range filter. Picking a start month lists only that month's
 * rows. Picking an end month before the start is refused with a toast, and both labels keep their
 * values.
 */
package cloud

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.zenvonex.selririo.ui.commission.CommissionListActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import workbench.WorkbenchTest

@RunWith(RobolectricTestRunner::class)
class CommissionListTest : WorkbenchTest() {
    /** opens the month picker of [label], turns its wheels to [year]/[month] and confirms */
    private fun pick(a: Activity, label: Int, year: Int, month: Int) {
        a.findViewById<View>(label).performClick()
        // The wheels index years from 1900 and months from zero; setting them does not confirm,
        // and only tvFinish applies the choice.
        a.findViewById<WheelView>(R.id.year).currentItem = year - 1900
        a.findViewById<WheelView>(R.id.month).currentItem = month - 1
        a.findViewById<View>(R.id.tvFinish).performClick()
    }

    @Test
    fun aMonthRangeListsItsSalesAndAReversedRangeIsRefused() {
        val a = Robolectric.buildActivity(CommissionListActivity::class.java).setup().get()
        pick(a, R.id.tvStartTime, 2026, 11)
        waitUntil("November only") {
            find(a.window.decorView, "11月-East") != null && find(a.window.decorView, "10月-East") == null
                    && find(a.window.decorView, "2026") != null && find(a.window.decorView, "2400.00") != null
        }
        // Read before the refused pick, so the check below can show the end label is unchanged.
        val end = a.findViewById<TextView>(R.id.tvEndTime).text.toString()
        pick(a, R.id.tvEndTime, 2026, 10)
        assertEquals(a.getString(R.string.commission_end_lower_start), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2026.11", end), listOf(R.id.tvStartTime, R.id.tvEndTime).map { a.findViewById<TextView>(it).text.toString() })
    }
}
