/*
 * Drives the cloud-file screens against WorkbenchTest's local server. FileListActivity shows a tab
 * and a pager page per tag, with each tag's files under date headers. FileSearchActivity searches
 * only the selected tag and keeps a history. With no server, a network-error toast appears and no
 * tabs are built.
 */
package cloud

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import appconfig.AppConfig
import com.zenvonex.cloudfile.ui.file.FileListActivity
import com.zenvonex.cloudfile.ui.filesearch.FileSearchActivity
import com.zenvonex.libnetwork.ResERROR
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import workbench.WorkbenchTest

@RunWith(RobolectricTestRunner::class)
class CloudFileTest : WorkbenchTest() {
    /**
     * The Maps tab's text is the sign that the tag request has been answered.
     */
    private fun openFiles() = Robolectric.buildActivity(FileListActivity::class.java).setup().get().also { a ->
        waitUntil("tags") { find(a.window.decorView, "Maps") != null }
    }

    /** the list page of the tag [tagId] */
    private fun page(a: FileListActivity, tagId: Int) =
        a.supportFragmentManager.fragments.first { it.arguments?.getInt("tagId") == tagId }.requireView()

    @Test
    fun tagsAreTabsAndATagsFilesAreGroupedByDate() {
        val a = openFiles()
        // Tag 21's page holds the handbooks; tag 22's page holds the map.
        waitUntil("handbooks") { find(page(a, 21), "Staff handbook.pdf") != null }
        val rows = listOf("2026-11-20", "Leave policy.docx", "2026-11-03", "Staff handbook.pdf")
        // Sorting the expected rows by on-screen y must leave them unchanged, which proves each
        // date header sits directly above its file.
        assertEquals(rows, rows.sortedBy { find(page(a, 21), it)!!.let { v -> IntArray(2).also(v::getLocationInWindow)[1] } })
        assertNull(find(page(a, 21), "Office map.png"))
        (find(a.window.decorView, "Maps")!!.parent as View).performClick()
        // Clicking the tab's parent view selects the second pager page.
        assertEquals(1, a.findViewById<ViewPager>(R.id.fileViewPager).currentItem)
        waitUntil("maps") { find(page(a, 22), "Office map.png") != null }
    }

    @Test
    fun searchLooksWithinTheCurrentTagAndKeepsHistory() {
        val a = openFiles()
        (find(a.window.decorView, "Maps")!!.parent as View).performClick()
        a.findViewById<View>(R.id.llFileSearch).performClick()
        // Under Robolectric the click only records the intent, so the search activity is built
        // from that intent here.
        val s = Robolectric.buildActivity(FileSearchActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals(s.getString(R.string.search_no_search_history), s.findViewById<TextView>(R.id.tvSearchEmpty).text.toString())
        // Typing alone starts the search; the other tag's handbook must not appear among the
        // results.
        s.findViewById<EditText>(R.id.etSearchFile).setText("a")
        waitUntil("result") { find(s.window.decorView, "Office map.png") != null }
        assertNull(find(s.window.decorView, "Staff handbook.pdf"))
        tapRow(s.window.decorView, "Office map.png")
        val opened = shadowOf(s).nextStartedActivity
        // An image result opens a viewer whose path is the server base URL plus the file's
        // relative path, with downloading turned off.
        assertEquals(server.url() + "files/doc/map.png", opened.getStringExtra("key_pic_path"))
        assertFalse(opened.getBooleanExtra("key_pic_show_download", true))
        s.findViewById<EditText>(R.id.etSearchFile).setText("")
        // Clearing the field brings back the history list, which now holds the earlier query.
        waitUntil("history") { find(s.window.decorView, "a") != null }
        tapRow(s.window.decorView, "a")
        assertEquals("a", s.findViewById<EditText>(R.id.etSearchFile).text.toString())
    }

    @Test
    fun noServerSaysNetworkErrorAndShowsNoTags() {
        // Nothing listens on port 1 here, so the tag request fails.
        AppConfig.setURL_MAIN("http://127.0.0.1:1/")
        val a = Robolectric.buildActivity(FileListActivity::class.java).setup().get()
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(ResERROR.NETWORK_ERROR.value, ShadowToast.getTextOfLatestToast())
        assertEquals(0, a.findViewById<LinearLayout>(R.id.llFileScrollTab).childCount)
    }
}
