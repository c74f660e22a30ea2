package com.zenvonex.staff

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import appconfig.AppConfig
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start (not a test): under Robolectric, with the server stand-in running and the app pointed
 * at it, opens the manifest's launcher activity through the real Application, follows the
 * activities it starts until one stays, and writes that screen's visible text to
 * target/start/screen.txt and its picture to target/start/screen.png.
 * Run: mvn -q -ntp test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            AppConfig.setURL_MAIN("http://127.0.0.1:${server.port()}/")
            val app = RuntimeEnvironment.getApplication()
            var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val next = shadowOf(app).nextStartedActivity ?: break
                activity = open(next)
            }
            val out = File("target/start").apply { mkdirs() }
            val text = StringBuilder("${activity.javaClass.name}\n")
            collect(activity.window.decorView, text)
            File(out, "screen.txt").writeText(text.toString())
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            server.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Shown texts in drawing order; an empty field shows its hint. */
    private fun collect(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView) {
            val shown = if (view.text.isNullOrEmpty() && view is EditText) view.hint else view.text
            if (!shown.isNullOrEmpty()) out.append(shown).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            val screen = File("target/start/screen.txt")
            if (screen.exists()) print(screen.readText())
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
