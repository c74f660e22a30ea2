/*
 * Opens SystemNewsDetailsActivity as user 1001 and checks the notice details. Notice 101 shows its
 * title and comment count, then takes a like and a comment through the input dialog, and the
 * comment is saved on the fake server. Notice 102, once its state is changed on the server, shows
 * the expired empty view. open builds the screen with newsType 2 and the given news id.
 */
package news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class SystemNewsDetailsTest : TaskTest() {
    private fun open(id: String) = Robolectric.buildActivity(SystemNewsDetailsActivity::class.java,
        Intent().putExtra("newsType", 2).putExtra("news_id", id)).setup().get()

    @Test
    fun noticeShowsCommentsTakesALikeAndAComment() {
        signIn("1001")
        val a = open("101")
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        // The notice arrives with one existing comment, so the count reads "1" before anything is
        // sent.
        waitUntil("the notice") { text(R.id.tvSystemDetailTitle) == "Year-end party on 20 December" && text(R.id.tvNewsCommentCount) == "1" }
        a.findViewById<View>(R.id.ivNewsLike).performClick()
        waitUntil("the like") { text(R.id.tvNewsLikeCount) == "1" }
        a.findViewById<View>(R.id.tvInputComment).performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.etInputCommentContent).setText("Count me in")
        // Sending from the dialog raises the count to 2 and stores the text as the server's second
        // comment.
        d.findViewById<View>(R.id.tvCommentSend).performClick()
        waitUntil("the comment") { text(R.id.tvNewsCommentCount) == "2" }
        assertEquals("Count me in", server.db.getAsJsonArray("comments")[1].asJsonObject["commentDetail"].asString)
    }

    @Test
    fun anExpiredNoticeSaysSo() {
        signIn("1001")
        // The second notice's state is set to "0" in the server's data before it is opened, so the
        // screen shows the empty view with the expired text.
        server.db.getAsJsonArray("notices")[1].asJsonObject.addProperty("state", "0")
        val a = open("102")
        waitUntil("expired") { a.findViewById<View>(R.id.llNewsListEmpty).visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.news_overdue), a.findViewById<TextView>(R.id.tvNewsEmptyText).text.toString())
    }
}
