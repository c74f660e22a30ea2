package com.zenvonex.login

import android.content.Context
import lifecycle.ApplicationLifecycle
import sdk.core.SdkClient

/**
 * The login module's start-up: configures the sign-in SDK in its offline mode, in which the
 * gesture is kept on the device under the signed-in user's name.
 */
class LoginApp : ApplicationLifecycle {
    override fun attachBaseContext(base: Context) {

    }
    override fun onCreate(base: Context) {
        SdkClient.Builder().init(base).setAuthType("global_auth_type_offline")
    }
    override fun onTerminate(base: Context) {
    }
}
