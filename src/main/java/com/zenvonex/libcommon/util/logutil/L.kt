/*
 * Routes app logging through Android's Log under one shared tag. It drops calls whose level is
 * finer than the global logLevel, and it drops blank messages. Each message is placed in a box
 * from buildLogMessage that shows the thread name and a source frame chosen via FormatLog, then
 * substituted into the box's single %s slot. json pretty-prints object or array text into the same
 * box but writes it to standard output instead of Log.
 */
package com.zenvonex.libcommon.util.logutil

import android.util.Log
import logformat.FormatLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object L {

    /**
     * Levels are compared by value: a call prints only when its own value is at most
     * logLevel.value. With logLevel WARN (2), e (1) and w print while i (3) and d (4) return, and
     * NOLOG (0) silences every call.
     */
    enum class LogLevel {
        NOLOG {
            override val value: Int
                get() = 0
        },
        ERROR {
            override val value: Int
                get() = 1
        },
        WARN {
            override val value: Int
                get() = 2
        },
        INFO {
            override val value: Int
                get() = 3
        },
        DEBUG {
            override val value: Int
                get() = 4
        };

        abstract val value: Int
    }

    /**
     * 主动设置日志显示等级
     */
    var logLevel = LogLevel.DEBUG

    /**
     * Shared by every call; replaced for all later calls by either init overload.
     */
    private var TAG = "STAFF_L"

    @JvmStatic
    fun e(msg: String) {
        if (LogLevel.ERROR.value > logLevel.value) {
            return
        }
        if (msg.isBlank()) {
            return
        }
        // The box template holds one %s, so msg is inserted as an argument rather than parsed as a
        // format string.
        val message = buildLogMessage()
        Log.e(TAG, String.format(message, msg))
    }

    @JvmStatic
    fun w(msg: String) {
        if (LogLevel.WARN.value > logLevel.value) {
            return
        }
        if (msg.isBlank()) {
            return
        }
        val message = buildLogMessage()
        Log.w(TAG, String.format(message, msg))
    }

    @JvmStatic
    fun i(msg: String) {
        if (LogLevel.INFO.value > logLevel.value) {
            return
        }
        if (msg.isBlank()) {
            return
        }
        val message = buildLogMessage()
        Log.i(TAG, String.format(message, msg))
    }

    @JvmStatic
    fun d(msg: String) {
        if (LogLevel.DEBUG.value > logLevel.value) {
            return
        }
        if (msg.isBlank()) {
            return
        }
        val message = buildLogMessage()
        Log.d(TAG, String.format(message, msg))
    }

    @JvmStatic
    fun json(json: String) {
        if (LogLevel.DEBUG.value > logLevel.value) {
            return
        }
        // Blank input is reported through d, which is itself gated at the DEBUG level.
        if (json.isNullOrBlank()) {
            d("Empty/Null json content")
            return
        }
        try {
            var json = json.trim { it <= ' ' }
            if (json.startsWith("{")) {
                json = JSONObject(json).toString(2)
                val message = buildLogMessage()
                // Prefixing continuation lines with "║ " keeps every line of the two-space
                // pretty-printed JSON inside the box border; println bypasses Log, so TAG is not
                // attached.
                println(String.format(message, json.replace("\n".toRegex(), "\n║ ")))
                return
            }
            if (json.startsWith("[")) {
                json = JSONArray(json).toString(2)
                val message = buildLogMessage()
                println(String.format(message, json.replace("\n".toRegex(), "\n║ ")))
                return
            }
            // Text starting with neither brace, or failing to parse below, is reported through e,
            // which prints only when logLevel allows ERROR.
            e("Invalid Json")
        } catch (ex: JSONException) {
            e("Invalid Json")
        }

    }

    @JvmStatic
    fun init(clazz: Class<*>) {
        TAG = clazz.simpleName
    }

    @JvmStatic
    fun init(tag: String) {
        TAG = tag
    }

    fun String.isBlank(msg: String) = msg.isEmpty()

    fun String.isNotBlank(msg: String) = !msg.isBlank()

    private fun buildLogMessage(): String {
        val stackTrace = Thread.currentThread().stackTrace
        // The frame one past the offset FormatLog computes is the one printed as the call site.
        val index = FormatLog.getStackOffset(stackTrace) + 1
        val builder = StringBuilder()
        //边框顶部
        builder.append(FormatLog.TOP_BORDER)
        builder.append("\r\n")

        //线程信息
        builder.append("║ Thread: ${Thread.currentThread().name}")
        builder.append("\r\n")
        //边框中部
        builder.append(FormatLog.MIDDLE_BORDER)
        builder.append("\r\n")

        //内容
        builder.append("║ ${stackTrace[index].className}.${stackTrace[index].methodName}" +
                "  (${stackTrace[index].fileName}:${stackTrace[index].lineNumber})")
        builder.append("\r\n")

        //边框中部
        builder.append(FormatLog.MIDDLE_BORDER)
        builder.append("\r\n")

        //内容
        builder.append("║ %s")
        builder.append("\r\n")

        //边框底部
        builder.append(FormatLog.BOTTOM_BORDER)
        builder.append("\r\n")

        return builder.toString()
    }
}
