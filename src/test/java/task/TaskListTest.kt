/*
 * Walks the task tabs inside the work order screen as user 1002: all tasks, tasks to execute, and
 * a copied tab whose empty view leads to creating a task. It then posts a task-added event on the
 * default EventBus and expects the inner pager to move to page 1. Tab fragments are found by the
 * tag FragmentPagerAdapter gives them, built from the pager id and the position. They can be found
 * only after the pager has created that page.
 */
package task

import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import com.zenvonex.workbench.ui.task.NewTaskActivity
import com.zenvonex.workbench.ui.task.task_list.TaskListFragment
import message.MessageTypeBean
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskListTest : TaskTest() {
    @Test
    fun tabsListTheUsersTasksAndFollowTheEvents() {
        signIn("1002")
        val a = Robolectric.buildActivity(WorkOrderSystemActivity::class.java).setup().get()
        // Selecting page 1 of the outer pager brings up the TaskListFragment that the next line
        // looks up.
        a.findViewById<ViewPager>(R.id.vpOrderSystem).currentItem = 1
        val host = a.supportFragmentManager.fragments.first { it is TaskListFragment }
        val pager = host.requireView().findViewById<ViewPager>(R.id.vpTask)
        fun tab(i: Int): Fragment {
            pager.currentItem = i
            // Waits until the child fragment for page i is both added and inflated, since
            // requireView would throw before its view exists.
            waitUntil("tab $i") { host.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpTask}:$i")?.view != null }
            return host.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpTask}:$i")!!
        }
        // Counts the items in the adapter's data list rather than the drawn rows, so rows off
        // screen still count.
        fun rows(f: Fragment) = (f.requireView().findViewById<RecyclerView>(R.id.taskRecyclerView).adapter as BaseQuickAdapter<*, *>).data.size

        val all = tab(0)
        waitUntil("all tasks") { rows(all) == 3 }
        val execute = tab(2)
        waitUntil("tasks to execute") { rows(execute) == 2 }
        // The unfinished radio button shows the count in brackets. With two tasks to execute, that
        // is the string resource followed by (2).
        assertEquals(a.getString(R.string.task_unfinished) + "(2)", execute.requireView().findViewById<RadioButton>(R.id.rbProcessingTask).text)
        val copied = tab(3)
        waitUntil("empty view") { texts(copied.requireView()).contains(a.getString(R.string.no_task)) }
        copied.requireView().findViewById<TextView>(R.id.tvAddOrder).performClick()
        assertEquals(NewTaskActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        EventBus.getDefault().post(MessageTypeBean(1)) // a task was added: the sent tab opens
        // Checked right after the post with no looper run in between, so the subscriber is
        // expected to switch the page during the post itself.
        assertEquals(1, pager.currentItem)
    }
}
