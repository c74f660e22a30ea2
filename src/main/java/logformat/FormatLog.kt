package logformat

/**
 * The frame lines of L's bordered log output.
 */
object FormatLog {
    const val TOP_BORDER = "╔════════════════════════════════════════════════════════════════"
    const val MIDDLE_BORDER = "╟────────────────────────────────────────────────────────────────"
    const val BOTTOM_BORDER = "╚════════════════════════════════════════════════════════════════"

    private const val LOGGER = "com.zenvonex.libcommon.util.logutil.L"

    /** Index of the last stack frame inside the logger; the next one is its caller. */
    fun getStackOffset(trace: Array<StackTraceElement>): Int {
        var offset = 0
        for (i in trace.indices) {
            if (trace[i].className.startsWith(LOGGER)) offset = i
        }
        return offset
    }
}
