package config

import android.os.Build

/** Picture selection settings: from Android Q on, picked media are read through androidQToPath. */
object PictureAppConfig {
    @JvmField
    val IS_ANDROID_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    val instance get() = this
}
