/*
 * As handler 1002 with roleType 2, opens a task's handler detail, enters a remark and finishes
 * through the confirmation dialog. It then checks, in order, that the server's handler entry
 * reaches state 3, that its remark is the typed text, and that the bottom finish bar becomes
 * hidden.
 */
package task

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskHandlerDetailTest : TaskTest() {
    @Test
    fun handlerFinishesTheTaskWithARemark() {
        signIn("1002")
        val a = Robolectric.buildActivity(TaskHandlerDetailActivity::class.java,
            Intent().putExtra("taskNo", "T20261201001").putExtra("roleType", 2)).setup().get()
        waitUntil("detail") { a.texts().contains("Prepare the December sales report") }
        a.findViewById<EditText>(R.id.etDetailRemark).setText("Report sent")
        a.findViewById<View>(R.id.tvTaskHandlerFinish).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTaskFinishSure).performClick()
        // This screen stays open after finishing, so the wait polls the server data itself until
        // the handler's state becomes 3.
        waitUntil("finished") { handler("T20261201001", "1002")["state"].asInt == 3 }
        assertEquals("Report sent", handler("T20261201001", "1002")["remark"].asString)
        waitUntil("finish button gone") { a.findViewById<View>(R.id.llBottomFinish).visibility == View.GONE }
    }
}
