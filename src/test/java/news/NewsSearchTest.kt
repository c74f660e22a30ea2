/*
 * Checks the news search screen opened with tag id 12 as user 1001. Typing runs a search, and a
 * result opens its notice details. A notice whose order has been set to state 0 shows the repeal
 * tip instead. Every term typed is kept in a history list, and tapping a term fills the box again.
 */
package news

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.news.ui.search.NewsSearchActivity
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class NewsSearchTest : TaskTest() {
    @Test
    fun searchAsYouTypeKeepsHistoryAndChecksOrderNotices() {
        signIn("1001")
        val a = Robolectric.buildActivity(NewsSearchActivity::class.java, Intent().putExtra("tagIdSearch", 12)).setup().get()
        val box = a.findViewById<EditText>(R.id.etSearchNews)
        val found = a.findViewById<RecyclerView>(R.id.rvSearch).adapter as BaseQuickAdapter<*, *>
        // Typing alone starts the search; no button is pressed.
        box.setText("Office")
        waitUntil("results") { found.data.size == 1 }
        found.onItemClickListener.onItemClick(found, box, 0)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SystemNewsDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("102", next.getStringExtra("news_id"))

        // The order behind the "handed" notice is set to state 0 in the server's data, so opening
        // notice 105 must be refused with the repeal tip.
        server.db.getAsJsonArray("orders").map { it.asJsonObject }.first { it["orderNo"].asString == "WO20261201001" }.addProperty("state", 0)
        box.setText("handed")
        // The result must be notice 105, because the earlier "Office" result stays listed until
        // the new answer replaces it.
        waitUntil("order notice") { found.data.size == 1 && (found.data[0] as com.zenvonex.news.data.entity.Records).id == 105 }
        found.onItemClickListener.onItemClick(found, box, 0)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.news_repeal_tips) }
        // the history step last: the emptied box sends a search too, whose answer must land behind no other term
        box.setText("")
        val history = a.findViewById<RecyclerView>(R.id.rvSearchRecord).adapter as BaseQuickAdapter<*, *>
        val saved = history.data.map { it as String }
        assertTrue(saved.containsAll(listOf("Office", "handed")))
        // Tapping a saved term puts it back in the search box.
        history.onItemClickListener.onItemClick(history, box, saved.indexOf("Office"))
        assertEquals("Office", box.text.toString())
    }
}
