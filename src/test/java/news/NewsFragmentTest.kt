package news

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.news.ui.NewsFragment
import com.zenvonex.news.ui.NewsListFragment
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest : TaskTest() {
    @Test
    fun tagsGiveTabsAndPagesOfNoticesAndAllReadClearsThem() {
        signIn("1001")
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val f = NewsFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val tabs = f.requireView().findViewById<LinearLayout>(R.id.llNewsScrollTab)
        waitUntil("tabs") { tabs.childCount == 2 }
        assertEquals("Company news", (tabs.getChildAt(0) as LinearLayout).getChildAt(0).let { (it as TextView).text })
        assertTrue(PreferenceHelper.getString(a, "staff_login", "newsTagList").contains("Notices"))

        tabs.getChildAt(1).performClick()
        val page = { f.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().first { it.isResumed } }
        val rows = { (page().requireView().findViewById<RecyclerView>(R.id.newsRecyclerView).adapter as BaseQuickAdapter<*, *>) }
        waitUntil("the tag's notices") { rows().data.size == 2 }
        rows().onItemClickListener.onItemClick(rows(), tabs, 0)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SystemNewsDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("102", next.getStringExtra("news_id"))

        f.requireView().findViewById<TextView>(R.id.tvNewsAllRead).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnRight).performClick()
        waitUntil("all read") { server.db.getAsJsonArray("reads").size() == 3 }
    }
}
