/*
 * Exercises task creation on NewTaskActivity end to end: each test fills the form through its real
 * views, submits, then reads the new record back from the server's "tasks" list and checks its
 * fields. Helpers wrap the repeated UI moves: tapping and draining the main looper, acting on the
 * latest dialog, turning wheels in the bottom picker and choosing a day in the calendar dialog.
 * Screens started for a result are built separately, and their result is handed back with
 * receiveResult; this is how the executor, review and copy pickers feed the form. All tests sign
 * in as 1001, and the first history person is 1002.
 */
package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.google.gson.JsonObject
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.task_detail.TaskSubmitterDetailActivity
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.zenvonex.workbench.ui.task.executor_attachment.AttachmentListActivity
import com.zenvonex.workbench.ui.task.executor_search.TaskExecutorSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import task.TaskTest

/** Creating tasks (NewTaskActivity) and choosing executors (AddExecutorListActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewTaskTest : TaskTest() {
    @Before
    fun signedIn() = signIn("1001")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each tap drains the main looper, so clicks that post work, such as opening a dialog, have
     * finished before the caller looks.
     */
    private fun View.tap() { performClick(); idle() }

    private fun Dialog.tap(id: Int) = findViewById<View>(id).tap()

    /**
     * Always the most recently shown dialog, so call it right after the tap that opens the one
     * wanted.
     */
    private fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun tapText(root: View, text: String): Boolean {
        // Searches depth-first, children in order, tapping the first enabled TextView whose text
        // equals text exactly and stopping there; it returns false when nothing matches, which
        // pickDateTime turns into a failed assertion.
        if (root is TextView && root.text.toString() == text && root.isEnabled) { root.tap(); return true }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (tapText(root.getChildAt(i), text)) return true
        return false
    }

    private fun open(): Activity {
        val a = Robolectric.buildActivity(NewTaskActivity::class.java).setup().get()
        val history = a.findViewById<RecyclerView>(R.id.rvHistoryPerson)
        // The history list is filled from a server answer that arrives later, so the test waits
        // for it rather than draining once.
        waitUntil { history.adapter!!.itemCount > 0 } // the history answer, which new sub-task cards copy
        return a
    }

    /** The bottom picker over the screen: sets its wheels and confirms. */
    private fun pick(a: Activity, vararg wheels: Pair<Int, Int>) {
        // The bottom picker lives inside the activity's outmost_container, not in a dialog.
        val overlay = a.findViewById<ViewGroup>(R.id.outmost_container)
        // Each pair is a wheel id and the item index to select on it.
        for ((id, item) in wheels) overlay.findViewById<WheelView>(id).currentItem = item
        overlay.findViewById<View>(R.id.tvFinish).tap()
    }

    /** Opens a date row, takes the 15th of next month, then the time. */
    private fun pickDateTime(a: Activity, row: View, hour: Int, minute: Int) {
        row.tap()
        val d = lastDialog()
        // The date is always the 15th of the month after the current one, which is why tests check
        // only the day and time of the stored end time.
        d.tap(R.id.ivNextMonth)
        assertTrue(tapText(d.findViewById(R.id.calendar), "15"))
        d.tap(R.id.tvFinish)
        // The hour wheel takes the hour as its index, and the minute wheel steps by five: 30
        // becomes item 6 and 0 stays item 0.
        pick(a, R.id.hour to hour, R.id.min to minute / 5)
    }

    private fun chooseType(a: Activity, option: Int) {
        a.findViewById<View>(R.id.reTaskType).tap()
        lastDialog().tap(option)
    }

    /** Taps the first history person shown in a grid. */
    private fun tapHistory(rv: RecyclerView) {
        // The grid fills after the history answer, so the test waits for at least one child before
        // tapping the first.
        waitUntil { rv.childCount > 0 }
        rv.getChildAt(0).tap()
    }

    private fun submit(a: Activity): JsonObject {
        // The first record added after this count is the submitted task; sub-task records are
        // looked up separately by their parent.
        val before = server.list("tasks").size()
        a.findViewById<View>(R.id.tvSure).tap()
        // The screen finishes itself after a successful submit, which marks the server write as
        // done.
        waitUntil { a.isFinishing }
        return server.list("tasks")[before].asJsonObject
    }

    /**
     * Handler user ids, in the order the server stored them.
     */
    private fun handlers(t: JsonObject) = t.getAsJsonArray("handlers").map { it.asJsonObject["userId"].asString }

    @Test
    fun weeklyTimedTaskKeepsThePickedWeekdays() {
        val a = open()
        // The timed option is stored as type 1.
        chooseType(a, R.id.tvNewTimedTask)
        a.findViewById<EditText>(R.id.edContent).setText("Weekly check of the backups")
        tapHistory(a.findViewById(R.id.rvHistoryPerson))
        a.findViewById<View>(R.id.rlRepeatTime).tap()
        lastDialog().tap(R.id.tvNewTaskEveryWeek)
        a.findViewById<View>(R.id.rlExecuteTime).tap()
        // Weekday item 2 is shown as Wednesday and sent as periodWeek 3, so the stored weekday is
        // the index plus one; Friday at item 4 is sent as 5.
        pick(a, R.id.options1 to 2)           // Wednesday, then the time
        pick(a, R.id.hour to 9, R.id.min to 0)
        a.findViewById<View>(R.id.rlFinishTime).tap()
        pick(a, R.id.options1 to 4)           // Friday
        pick(a, R.id.hour to 18, R.id.min to 0)
        a.findViewById<View>(R.id.rlStartTime).tap()
        // The start-date dialog is confirmed without changing its preset day.
        lastDialog().tap(R.id.tvFinish)      // tomorrow, preselected
        assertEquals("星期三 09:00:00", a.findViewById<TextView>(R.id.tvExecuteTime).text.toString())

        val t = submit(a)
        assertEquals(1, t["type"].asInt)
        assertEquals(2, t["periodType"].asInt)
        assertEquals(3, t["periodWeek"].asInt)
        assertEquals(5, t["periodEndWeek"].asInt)
        assertEquals("2021-08-08 18:00:00", t["periodEndTime"].asString)
        assertEquals("1", t["alwaysAllowCompletion"].asString)
        assertEquals(listOf("1002"), handlers(t))
    }

    @Test
    fun executorsTaskWithItsRefusalsAndBackPrompt() {
        val a = open()
        // An empty form stops at the first check, the missing content, which shows as a toast.
        a.findViewById<View>(R.id.tvSure).tap()
        assertEquals(a.getString(R.string.input_task_content), ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.edContent).setText("Replace the printer toner")
        // With content typed, Back is consumed by onKeyDown and a confirmation dialog appears,
        // leaving the activity running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(lastDialog().isShowing)
        assertFalse(a.isFinishing)
        lastDialog().dismiss()

        tapHistory(a.findViewById(R.id.rvHistoryPerson))
        // The count follows the label in full-width brackets, and with no executors the label
        // stands alone, as checked below.
        assertEquals(a.getString(R.string.task_executor) + "（1）", a.findViewById<TextView>(R.id.tvExecutorNum).text.toString())
        a.findViewById<View>(R.id.tvExecutorCut).tap()              // review: untick the person, confirm
        val started = shadowOf(a).nextStartedActivityForResult
        // The review screen is built from the very intent the task screen started for a result, so
        // it lists the chosen person.
        val review = Robolectric.buildActivity(AddTaskExecutorActivity::class.java, started.intent).setup().get()
        val rows = review.findViewById<RecyclerView>(R.id.rvPersonGroup)
        waitUntil { rows.childCount > 0 }
        // Tapping the only row unticks that person.
        rows.getChildAt(0).tap()
        review.findViewById<View>(R.id.tvSure).tap()
        // Hands the review's result code and data back to the task screen's onActivityResult.
        shadowOf(a).receiveResult(started.intent, shadowOf(review).resultCode, shadowOf(review).resultIntent)
        idle()
        assertEquals(a.getString(R.string.task_executor), a.findViewById<TextView>(R.id.tvExecutorNum).text.toString())
        a.findViewById<View>(R.id.tvSure).tap()
        // With no executor left, submit is refused with the add_executor toast.
        assertEquals(a.getString(R.string.add_executor), ShadowToast.getTextOfLatestToast())

        tapHistory(a.findViewById(R.id.rvHistoryPerson))
        Thread.sleep(700) // BaseActivity.avoidDoubleClick drops a second tap on one view within 600 ms
        a.findViewById<View>(R.id.tvSure).tap()
        // The next refusal in order is the missing start time.
        assertEquals(a.getString(R.string.select_start_time), ShadowToast.getTextOfLatestToast())
        pickDateTime(a, a.findViewById(R.id.rlStartTime), 9, 0)
        pickDateTime(a, a.findViewById(R.id.rlEndTime), 11, 30)
        val t = submit(a)
        assertEquals(2, t["type"].asInt)
        assertEquals(listOf("1002"), handlers(t))
        // Only the day and time are checked, since the month depends on today's date.
        assertTrue(t["endTime"].asString.endsWith("-15 11:30:00"))
    }

    @Test
    fun subTaskCardsAreAddedDeletedAndSent() {
        val a = open()
        // The multi option, stored as type 3, starts with one sub-task card.
        chooseType(a, R.id.tvNewMoreTask)
        a.findViewById<EditText>(R.id.edContent).setText("Move the office")
        val cards = a.findViewById<LinearLayout>(R.id.llSubtask)
        a.findViewById<View>(R.id.tvAddSubtask).tap()
        // Adding yields a second card, and deleting it with that card's own button leaves one.
        assertEquals(2, cards.childCount)
        cards.getChildAt(1).findViewById<View>(R.id.tvSubTaskDelete).tap()
        assertEquals(1, cards.childCount)

        val card = cards.getChildAt(0)
        card.findViewById<EditText>(R.id.etSubtaskContent).setText("Pack the desks")
        tapHistory(card.findViewById(R.id.rvSubTaskHistoryPerson))
        // The main task runs 9:00 to 12:00 and wraps the sub-task's 9:30 to 11:00 on the same day.
        pickDateTime(a, a.findViewById(R.id.rlStartTime), 9, 0)
        pickDateTime(a, a.findViewById(R.id.rlEndTime), 12, 0)
        pickDateTime(a, card.findViewById(R.id.rlSubTaskStartTime), 9, 30)
        pickDateTime(a, card.findViewById(R.id.rlSubTaskEndTime), 11, 0)

        val t = submit(a)
        assertEquals(3, t["type"].asInt)
        // Sub-tasks are stored in the same list and linked by parentTaskNo equal to the parent's
        // taskNo; single() fails on none or more than one.
        val sub = server.list("tasks").map { it.asJsonObject }.single { it["parentTaskNo"].asString == t["taskNo"].asString }
        assertEquals("Pack the desks", sub["content"].asString)
        assertEquals(listOf("1002"), handlers(sub))
        assertTrue(sub["endTime"].asString.endsWith("-15 11:00:00"))
    }

    @Test
    fun copyRecipientFoundThroughThePickersSearch() {
        val a = open()
        val copyRow = a.findViewById<LinearLayout>(R.id.llCopyEr)
        // The add tile is the row's last child, after any chosen people.
        copyRow.getChildAt(copyRow.childCount - 1).tap()          // the add tile
        val toPicker = shadowOf(a).nextStartedActivityForResult
        val pc = Robolectric.buildActivity(AddExecutorListActivity::class.java, toPicker.intent).setup()
        val picker = pc.get()
        // More than one row means the groups have loaded.
        waitUntil { picker.findViewById<RecyclerView>(R.id.rvExecutorGroup).childCount > 1 }
        picker.findViewById<View>(R.id.tvExecutorSearch).tap()
        val toSearch = shadowOf(picker).nextStartedActivityForResult
        val search = Robolectric.buildActivity(TaskExecutorSearchActivity::class.java, toSearch.intent).setup().get()
        search.findViewById<EditText>(R.id.edSearchContent).setText("Li")
        val found = search.findViewById<RecyclerView>(R.id.rvExecutorSearchPerson)
        // Searching "Li" must give exactly one match before it is picked.
        waitUntil { found.childCount == 1 }
        found.getChildAt(0).tap()
        search.findViewById<View>(R.id.tvExecutorSure).tap()
        // Results travel back in reverse order of starting: search to picker, then picker to the
        // task screen.
        shadowOf(picker).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idle()
        picker.findViewById<View>(R.id.tvExecutorListSure).tap()
        shadowOf(a).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The controller is kept so the picker can be destroyed once its result has been passed
        // on.
        pc.destroy()
        idle()
        assertEquals(a.getString(R.string.task_copyer) + "（1）", a.findViewById<TextView>(R.id.tvCopyErNum).text.toString())
    }

    @Test
    fun detailExecutorsOpenTheirAttachmentsAndAreEditedInThePicker() {
        // Opens the submitter's detail of an existing task with roleType 1.
        val d = Robolectric.buildActivity(TaskSubmitterDetailActivity::class.java,
            Intent().putExtra("taskNo", "T20261201001").putExtra("roleType", 1)).setup().get()
        val groups = d.findViewById<RecyclerView>(R.id.rvTaskSubmitterPerson)
        waitUntil { groups.childCount > 0 }
        groups.getChildAt(0).findViewById<View>(R.id.ivPersonExecutor).tap()
        // The executor list is built from the intent the detail screen started.
        val list = Robolectric.buildActivity(TaskExecutorActivity::class.java, shadowOf(d).nextStartedActivity).setup().get()
        val people = list.findViewById<RecyclerView>(R.id.reExecutors)
        waitUntil { people.childCount > 0 }
        people.getChildAt(0).tap()
        val attachments = shadowOf(list).nextStartedActivity
        assertEquals(AttachmentListActivity::class.java.name, attachments.component!!.className)
        // The first executor's id, 1002, goes as the int extra executorId; 0 would mean the extra
        // is missing.
        assertEquals(1002, attachments.getIntExtra("executorId", 0))

        list.findViewById<View>(R.id.txt_right_title).tap()       // edit
        val started = shadowOf(list).nextStartedActivityForResult
        val pc = Robolectric.buildActivity(AddExecutorListActivity::class.java, started.intent).setup()
        val picker = pc.get()
        val pickerGroups = picker.findViewById<RecyclerView>(R.id.rvExecutorGroup)
        waitUntil { pickerGroups.childCount > 1 }
        // Row 1 is a group, and its two members appear in rvExecutorSub.
        pickerGroups.getChildAt(1).tap()                          // Sales desk: Li Na, Wang Wei
        val members = picker.findViewById<RecyclerView>(R.id.rvExecutorSub)
        waitUntil { members.childCount == 2 }
        members.getChildAt(0).tap()
        // Two selected: the existing executor plus the member just ticked.
        assertEquals("已选(人):2", picker.findViewById<TextView>(R.id.tvExecutorTotalNum).text.toString())
        picker.findViewById<View>(R.id.tvExecutorListSure).tap()
        waitUntil { picker.isFinishing }
        // The server already holds the new list before the result is handed back, so the picker
        // saves it itself, existing executor first.
        val t = server.list("tasks").map { it.asJsonObject }.single { it["taskNo"].asString == "T20261201001" }
        assertEquals(listOf("1002", "1001"), handlers(t))
        shadowOf(list).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        pc.destroy()
        idle()
        // After the result arrives, the list screen shows both executors.
        assertEquals(2, people.adapter!!.itemCount)
    }
}
