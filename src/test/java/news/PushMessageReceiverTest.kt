/*
 * Feeds push notifications straight into PushMessageReceiver and checks what they do. An arriving
 * notice raises the badge count in preferences. An opened notice or task starts the matching
 * screen, and an order sound starts a media player. A push about an unknown order or task ends in
 * the server's refusal toast. push wraps a JSON string as a notification's extras, which is all
 * the receiver reads in these tests.
 */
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import task.TaskTest

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest : TaskTest() {
    private fun push(extras: String) = NotificationMessage().apply { notificationExtras = extras }

    @Test
    fun notificationsRaiseTheBadgeAndOpenTheirScreen() {
        signIn("1002")
        val app = RuntimeEnvironment.getApplication()
        val receiver = PushMessageReceiver()
        // An arrival with an empty sound only raises the badge stored under "staff_login", from 0
        // to 1.
        receiver.onNotifyMessageArrived(app, push("""{"sound":""}"""))
        assertEquals(1, PreferenceHelper.getInt(app, "staff_login", "news_badge_number", 0))

        // noticeType "1" opens the notice details at once, so the started intent is read without
        // waiting.
        receiver.onNotifyMessageOpened(app, push("""{"noticeId":"101","taskNo":"","noticeType":"1"}"""))
        val details = shadowOf(app).nextStartedActivity
        assertEquals(SystemNewsDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("101", details.getStringExtra("news_id"))

        // noticeType "5" with a task number opens the task only after a wait, so the test waits
        // for a started activity before reading it.
        receiver.onNotifyMessageOpened(app, push("""{"noticeId":"104","taskNo":"T20261201001","noticeType":"5"}"""))
        waitUntil("the task") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun orderSoundsPlayFromTheAssets() {
        // Every media player created during the test adds its shadow to this list.
        val players = java.util.concurrent.CopyOnWriteArrayList<ShadowMediaPlayer>()
        // Each data source gets default media info, so the players can be prepared and started
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        for (sound in listOf("add_order_music", "remind_order_music")) // a receiver per broadcast, as on a phone
            PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), push("""{"sound":"$sound"}"""))
        waitUntil("both sounds") { players.size == 2 && players.all { it.state == ShadowMediaPlayer.State.STARTED } }
    }

    @Test
    fun aPushAboutAnUnknownOrderOrTaskSaysSo() {
        signIn("1002")
        PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(),
            push("""{"noticeId":"103","taskNo":"","noticeType":"3","orderNo":"WO-none"}"""))
        // The unknown order "WO-none" must end in the server's refusal toast for orders, and the
        // unknown task "T-none" in its refusal toast for tasks.
        waitUntil("the order's refusal") { ShadowToast.getTextOfLatestToast() == "工单不存在" }
        PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(),
            push("""{"noticeId":"103","taskNo":"T-none","noticeType":"5"}"""))
        waitUntil("the task's refusal") { ShadowToast.getTextOfLatestToast() == "任务不存在" }
    }
}
