package workbench

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import task.TaskTest

/** Shared set-up of the workbench tests: the task tests' set-up with Li Na signed in; lists laid out while waiting. */
abstract class WorkbenchTest : TaskTest() {
    @Before
    fun signedIn() = signIn("1001")

    /** runs the main looper (and lets OkHttp answer) until [done] holds, at most 10 s */
    override fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!synchronized(server) { done() }) { // never in the middle of a call the server is handling
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // lets the frames lay the lists out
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
}
