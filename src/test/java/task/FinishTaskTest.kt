/*
 * Finishes a sub-task through its screen as user 1002. It then checks the stub server's data: this
 * user's handler entry must have state 3 and the typed description as its remark.
 */
package task

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.task.task_detail.FinishTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FinishTaskTest : TaskTest() {
    @Test
    fun subTaskIsFinishedWithItsDescription() {
        signIn("1002")
        val a = Robolectric.buildActivity(FinishTaskActivity::class.java,
            Intent().putExtra("subTaskNo", "T20261203004").putExtra("subTaskContent", "Pack the shelves")).setup().get()
        a.findViewById<EditText>(R.id.etDesc).setText("Shelves packed")
        a.findViewById<View>(R.id.tvFinish).performClick()
        // The finish tap shows a confirmation dialog. The test expects the sure button inside the
        // latest shown dialog to send the request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTaskFinishSure).performClick()
        // The activity closing is taken as the sign that the request was answered, so the handler
        // record is read only after that.
        waitUntil("closed") { a.isFinishing }
        assertEquals(3, handler("T20261203004", "1002")["state"].asInt)
        assertEquals("Shelves packed", handler("T20261203004", "1002")["remark"].asString)
    }
}
