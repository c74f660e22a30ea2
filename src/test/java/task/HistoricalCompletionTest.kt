/*
 * Covers the calendar of past completions. A day holding two tasks should open the multi-task list
 * with both task numbers. A bare calendar with no history should still draw the current day. Both
 * tests search the window's view tree for an exact label text. They repeat the search through the
 * base class's waitUntil, which idles the main looper until the label appears.
 */
package task

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvonex.libcommon.util.calendar.CalendarView
import com.zenvonex.workbench.ui.order.task_detail.HistoricalCompletionActivity
import com.zenvonex.workbench.ui.task.task_list.MultiTaskListActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoricalCompletionTest : TaskTest() {
    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * when none does. Unlike texts, it does not check whether the view is shown.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun dayWithSeveralTasksOpensTheirList() {
        signIn("1001")
        // Moves both tasks' beginTime to today at midnight so they land on the same calendar day,
        // which is the day the screen opens on.
        for (no in listOf("T20261203003", "T20261203004")) task(no).addProperty("beginTime", "${LocalDate.now()} 00:00:00")
        val a = Robolectric.buildActivity(HistoricalCompletionActivity::class.java,
            Intent().putExtra("roleCalendarType", 1).putExtra("taskNo", "T20261203003")).setup().get()
        waitUntil("today's tasks") { find(a.window.decorView, "多任务") != null }
        (find(a.window.decorView, "多任务")!!.parent as View).performClick()
        // The started activity is read from the application's shadow, so it is found whichever
        // context starts it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MultiTaskListActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("T20261203003", "T20261203004"), next.getStringArrayListExtra("multiTaskNo"))
    }

    @Test
    fun calendarWithoutHistoryShowsThisMonth() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = CalendarView(a).also { a.setContentView(it) }
        // No history is passed before drawing. The test passes once the cell label for the current
        // day is rendered.
        calendar.calendarShowNone()
        waitUntil("today's cell") { find(a.window.decorView, "今天") != null }
    }
}
