/*
 * Opens the multi-task list with two task numbers and waits until the titles of both tasks are
 * shown. It then taps the first row and expects the submitter detail screen to start. That screen
 * must get isGoneTaskDetailBottom set to 1. The extra is read with a default of 0, so a missing
 * extra fails the check.
 */
package task

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.task_detail.TaskSubmitterDetailActivity
import com.zenvonex.workbench.ui.task.task_list.MultiTaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiTaskListTest : TaskTest() {
    @Test
    fun listsTheDaysTasksAndOpensOne() {
        signIn("1001")
        val a = Robolectric.buildActivity(MultiTaskListActivity::class.java, Intent()
            .putStringArrayListExtra("multiTaskNo", arrayListOf("T20261203003", "T20261203004")).putExtra("taskCreateDate", "2026-12-03")).setup().get()
        waitUntil("rows") { a.texts().containsAll(listOf("Move the archive to the new room", "Pack the shelves")) }
        // The row must already be laid out here. Otherwise findViewHolderForAdapterPosition
        // returns null and the !! throws.
        a.findViewById<RecyclerView>(R.id.taskRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(TaskSubmitterDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("isGoneTaskDetailBottom", 0))
    }
}
