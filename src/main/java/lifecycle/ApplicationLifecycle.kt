package lifecycle

import android.content.Context

/**
 * A module's start-up hook; BaseApp calls each module's hook from its own lifecycle.
 */
interface ApplicationLifecycle {
    fun attachBaseContext(base: Context)
    fun onCreate(base: Context)
    fun onTerminate(base: Context)
}
