/*
 * Builds and posts notifications on one fixed channel. Options are kept in mutable fields that the
 * fluent setters fill in. getNotificationBuilder reads those fields, getNotification builds the
 * result and ORs in any extra flags, and sendNotification posts it through a NotificationManager
 * fetched lazily. On Android O and later the constructor registers the channel, so it exists
 * before any send. The options stay on the instance across sends, so each setter must be called
 * before the send it should affect.
 */
package com.zenvonex.libcommon.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

class NotificationHelper constructor(base: Context) : ContextWrapper(base) {
    /**
     * Filled on the first read of manager and reused after that.
     */
    private var cachedManager: NotificationManager? = null
    private var contentIntent: PendingIntent? = null
    /**
     * Extra bits ORed into the built notification's flags. Null or an empty array means none are
     * added.
     */
    private var flags: IntArray? = null
    private var remoteViews: RemoteViews? = null
    private var ongoing = false
    private var onlyAlertOnce = false
    /**
     * An empty ticker, a whenTime of zero and a defaults of zero mean "not set", and the matching
     * builder call is skipped. Priority, ongoing and onlyAlertOnce are always applied, with
     * defaults of 0 and false.
     */
    private var ticker = ""
    private var priority = 0
    private var whenTime: Long = 0
    private var sound: Uri? = null //声音
    private var defaults = 0 //默认通知声音
    private var vibrate: LongArray? = null //震动

    /**
     * Runs on every construction, so each new helper registers the channel again under the same
     * CHANNEL_ID.
     */
    init {
        //创建Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    /**
     * Importance, vibration and light settings take effect only when the channel is first created.
     * Later calls with the same CHANNEL_ID leave those settings unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannel() {
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        channel.canBypassDnd() //是否绕过免打扰模式
        channel.enableLights(true) //闪光
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET //锁屏不显示通知
        channel.lightColor = Color.RED //指定闪光是的灯光颜色
        channel.canShowBadge() //桌面launcher角标
        channel.enableVibration(true) //是否允许震动
        channel.setBypassDnd(true) //设置可以绕过免打扰模式
        channel.vibrationPattern = longArrayOf(100, 100, 200) //震动的模式
        channel.shouldShowLights() //是否显示通知指示灯
        manager!!.createNotificationChannel(channel)
    }

    val manager: NotificationManager?
        get() {
            if (cachedManager == null) {
                cachedManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return cachedManager
        }

    /**
     * Builds from the current field values, then ORs in each value passed to setFlags. OR only
     * adds bits, so flags the builder set, such as auto-cancel, stay on.
     */
    fun getNotification(title: String, content: String, icon: Int): Notification {
        val builder = getNotificationBuilder(title, content, icon)
        val notification = builder.build()
        if (this.flags != null && flags!!.isNotEmpty()) {
            for (i in flags!!.indices) {
                notification.flags = flags!![i] or notification.flags
            }
        }
        return notification
    }

    fun getNotificationBuilder(
        title: String,
        content: String,
        icon: Int
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setSmallIcon(icon)
        builder.setPriority(priority)
        builder.setOnlyAlertOnce(onlyAlertOnce)
        builder.setOngoing(ongoing)
        if (remoteViews != null) {
            builder.setCustomContentView(remoteViews)
            // From API 24 the layout is set as the custom content view. Older versions use
            // setContent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomContentView(remoteViews)
            } else {
                builder.setContent(remoteViews)
            }
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }
        if (ticker.isNotEmpty()) {
            builder.setTicker(ticker)
        }
        if (whenTime != 0L) {
            builder.setWhen(whenTime)
        }
        if (sound != null) {
            builder.setSound(sound)
        }
        if (defaults != 0) {
            builder.setDefaults(defaults)
        }
        if (vibrate != null) {
            builder.setVibrate(vibrate)
        }
        // Every notification from this helper is dismissed when the user taps it.
        builder.setAutoCancel(true)
        return builder
    }

    fun sendNotification(notifyId: Int, title: String, content: String, icon: Int) {
        val notification = getNotification(title, content, icon)
        // Posting again with the same notifyId replaces the earlier notification instead of adding
        // a second one.
        manager!!.notify(notifyId, notification)
    }

    fun clearNotification() {
        // Removes every notification this app has posted, not only the ones sent through this
        // helper.
        manager!!.cancelAll()
    }

    fun setContent(remoteViews: RemoteViews): NotificationHelper {
        this.remoteViews = remoteViews
        return this
    }

    fun setContentIntent(intent: PendingIntent): NotificationHelper {
        this.contentIntent = intent
        return this
    }

    fun setDefaults(defaults: Int): NotificationHelper {
        this.defaults = defaults
        return this
    }

    /**
     * Calling this with no arguments stores an empty array, which getNotification skips.
     */
    fun setFlags(vararg flags: Int): NotificationHelper {
        this.flags = flags
        return this
    }

    fun setOngoing(ongoing: Boolean): NotificationHelper {
        this.ongoing = ongoing
        return this
    }

    fun setOnlyAlertOnce(onlyAlertOnce: Boolean): NotificationHelper {
        this.onlyAlertOnce = onlyAlertOnce
        return this
    }

    fun setPriority(priority: Int): NotificationHelper {
        this.priority = priority
        return this
    }

    fun setSound(sound: Uri): NotificationHelper {
        this.sound = sound
        return this
    }

    fun setTicker(ticker: String): NotificationHelper {
        this.ticker = ticker
        return this
    }

    fun setVibrate(pattern: LongArray): NotificationHelper {
        this.vibrate = pattern
        return this
    }

    fun setWhen(whenTime: Long): NotificationHelper {
        this.whenTime = whenTime
        return this
    }

    companion object {
        /**
         * Used by both the channel and every builder, so all notifications from this helper go to
         * this one channel.
         */
        val CHANNEL_ID = "default" //渠道ID
        private val CHANNEL_NAME = "default_channel" //渠道名
    }
}
