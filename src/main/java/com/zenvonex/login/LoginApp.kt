package com.zenvonex.login

import android.content.Context
import lifecycle.ApplicationLifecycle

/**
 * Every lifecycle hook is empty, so this module does no startup work.
 */
class LoginApp : ApplicationLifecycle {
    override fun attachBaseContext(base: Context) {

    }
    override fun onCreate(base: Context) {

    }
    override fun onTerminate(base: Context) {
    }
}
