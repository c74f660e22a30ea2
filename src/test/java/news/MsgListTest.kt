package news

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.news.ui.msglist.MsgListActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class MsgListTest : TaskTest() {
    @Test
    fun anOaMessageIsMarkedReadAndOpensItsLinkWithTheEncryptedString() {
        signIn("1002")
        val a = Robolectric.buildActivity(MsgListActivity::class.java, Intent().putExtra("msgType", "4")).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvMsg)
        waitUntil("the message") { rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(a.getString(R.string.news_all_read), a.findViewById<TextView>(R.id.txt_right_title).text)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        waitUntil("the link") { next = shadowOf(a).nextStartedActivity; next != null }
        assertEquals("com.zenvonex.libcommon.x5webview.ForeignX5WebViewActivity", next!!.component!!.className)
        assertEquals(server.url() + "files/oa/approve.html", next!!.getStringExtra("web_url"))
        assertEquals(server.db.getAsJsonArray("reads").toString().contains("\"106\""), true)
        assertEquals(false, AccountManager.getAccount()?.encryptedString.isNullOrEmpty())
    }
}
