/*
 * Hosts a Compose screen: onCreate sets content that renders Greeting with the text "Android".
 */
package com.zenvonex.my.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect

class SettingComposeActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Content is emitted directly during composition.
            Greeting("Android")
        }
    }

}
