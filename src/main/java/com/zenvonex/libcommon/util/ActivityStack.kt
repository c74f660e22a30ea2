/*
 * Tracks every created activity through the lifecycle callbacks, adding each on create and
 * removing it on destroy. finishAllActivity finishes the activities still listed and then empties
 * the list. The list holds strong references until each activity is destroyed.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The open activities, registered by BaseApp; finishAllActivity closes them all (leaving the app).
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun getInstance(): ActivityStack = this

    fun finishAllActivity() {
        // The loop walks a copy of the list. Skipping activities that are already finishing avoids
        // a second finish call.
        for (activity in activities.toList()) {
            if (!activity.isFinishing) activity.finish()
        }
        // Clearing here leaves the later onActivityDestroyed removals with nothing to remove.
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
