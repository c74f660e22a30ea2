package com.zenvonex.my.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect

/**
 * Screen hosted in Compose; its content is set once in onCreate.
 */
class SettingComposeActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // SideEffect runs its block after each successful composition, not during it.
            SideEffect { Greeting("Android") }
        }
    }

}
