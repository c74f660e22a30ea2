/*
 * Opens the task message list as user 1002, marks everything read and then taps the remaining
 * message. The all-read step must record notice 104 as read on the server and hide the action. The
 * tap must run the role check and then open the task handler's detail screen with the task number.
 */
package news

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.news.ui.tasklist.TaskNewsListActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class TaskNewsListTest : TaskTest() {
    @Test
    fun allReadClearsTaskMessagesAndATapOpensTheTaskByRole() {
        signIn("1002")
        val a = Robolectric.buildActivity(TaskNewsListActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.newsTaskListRV)
        waitUntil("the message") { rv.adapter!!.itemCount == 1 }
        // The list is measured and laid out so that row 0 has a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The right title opens a confirmation dialog, and its btnRight sends the all-read
        // request.
        a.findViewById<TextView>(R.id.txt_right_title).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnRight).performClick()
        waitUntil("all read") { server.log.any { it.endsWith("allRead") } }
        assertEquals("104", server.db.getAsJsonArray("reads")[0].asJsonObject["noticeId"].asString)
        // With nothing left unread the action is hidden.
        waitUntil("no all-read action left") { a.findViewById<View>(R.id.txt_right_title).visibility == View.GONE }

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The task screen is started from the application context after the role check, so it is
        // read from the application's shadow, not the activity's.
        waitUntil("the role") { server.log.any { it.endsWith("taskNoticCheck") } && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity", next.component!!.className)
        assertEquals("T20261201001", next.getStringExtra("taskNo"))
    }
}
