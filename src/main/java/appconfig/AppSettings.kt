/*
 * Keeps process-wide app switches in a companion: debug mode, which server environment to use, two
 * order-type codes and an error message. It also holds device and app version strings that are
 * read once. UrlConfigSelector reads the environment number to choose a base URL. Only the logging
 * flag and the context are kept per instance. Each companion setting is reachable through a Kotlin
 * property and through explicit get/set functions that touch the same field.
 */
package appconfig

import android.content.Context
import android.os.Build
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.DefaultHeaderProvider

class AppSettings () {
    /**
     * This must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var LOG_OPEN = true

    companion object {
        private var closeOrderType = 1
        private var backOutOrderType = 1
        private var errorMessage = ""
        private var urlConfig = 3 // 1:本地 2:测试 3:Uat 4:Uat2 5:预发布 6:正式
        private var debugOpen =true // 是否开启调试模式

            /**
             * JvmName renames the property accessors so they do not clash on the JVM with the
             * explicit getDEBUG_OPEN/setDEBUG_OPEN functions below; the same holds for the three
             * properties after it.
             */
            @get:JvmName("debugOpen") @set:JvmName("debugOpen")
            var DEBUG_OPEN: Boolean
                get() = debugOpen
                set(value) { debugOpen = value }
            @get:JvmName("urlConfig") @set:JvmName("urlConfig")
            var URL_CONFIG: Int
                get() = urlConfig
                set(value) { urlConfig = value }
            @get:JvmName("backOutOrderType") @set:JvmName("backOutOrderType")
            var BACK_OUT_ORDER_TYPE: Int
                get() = backOutOrderType
                set(value) { backOutOrderType = value }
            @get:JvmName("closeOrderType") @set:JvmName("closeOrderType")
            var CLOSE_ORDER_TYPE: Int
                get() = closeOrderType
                set(value) { closeOrderType = value }

            fun getDEBUG_OPEN(): Boolean {
                return debugOpen
            }

            /**
             * Here this is the companion, so the private field is assigned rather than the
             * parameter.
             */
            fun setDEBUG_OPEN(debugOpen: Boolean) {
                this.debugOpen = debugOpen
            }

            fun getURL_CONFIG(): Int {
                return urlConfig
            }

            fun setURL_CONFIG(config: Int) {
                urlConfig = config
            }

            fun getERROR_MESSAGE(): String {
                return errorMessage
            }

            fun setERROR_MESSAGE(msg: String) {
                errorMessage = msg
            }

            fun getBACK_OUT_ORDER_TYPE(): Int {
                return backOutOrderType
            }

            fun setBACK_OUT_ORDER_TYPE(orderType: Int) {
                backOutOrderType = orderType
            }

            fun getCLOSE_ORDER_TYPE(): Int {
                return closeOrderType
            }

            fun setCLOSE_ORDER_TYPE(orderType: Int) {
                closeOrderType = orderType
            }

            // 系统版本
            val systemVersion: String = Build.VERSION.SDK_INT.toString()

            // 设备厂商
            private val vendor: String = Build.MANUFACTURER + Build.MODEL
            /**
             * Manufacturer and model are joined with no separator.
             */
            fun getVender() = vendor

            // 应用版本
            val appVersion: String = DefaultHeaderProvider.instance.getVerName(BaseApp.getInstance())
    }

    fun getLOG_OPEN(): Boolean {
        return LOG_OPEN
    }

    fun isLogOpen(): Boolean {
        return LOG_OPEN
    }

    fun setLOG_OPEN(LOG_OPEN: Boolean) {
        this.LOG_OPEN = LOG_OPEN
    }

    fun setLogOpen(isOpen: Boolean) {
        LOG_OPEN = isOpen
    }

}
