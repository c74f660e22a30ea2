package news

import cn.jpush.android.api.NotificationMessage
import com.zenvonex.libcommon.jpush.PushMessageReceiver
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest : TaskTest() {
    private fun push(extras: String) = NotificationMessage().apply { notificationExtras = extras }

    @Test
    fun notificationsRaiseTheBadgeAndOpenTheirScreen() {
        signIn("1002")
        val app = RuntimeEnvironment.getApplication()
        val receiver = PushMessageReceiver()
        receiver.onNotifyMessageArrived(app, push("""{"sound":""}"""))
        assertEquals(1, PreferenceHelper.getInt(app, "staff_login", "news_badge_number", 0))

        receiver.onNotifyMessageOpened(app, push("""{"noticeId":"101","taskNo":"","noticeType":"1"}"""))
        val details = shadowOf(app).nextStartedActivity
        assertEquals(SystemNewsDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("101", details.getStringExtra("news_id"))

        receiver.onNotifyMessageOpened(app, push("""{"noticeId":"104","taskNo":"T20261201001","noticeType":"5"}"""))
        waitUntil("the task") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
