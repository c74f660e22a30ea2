/*
 * Unit checks of small standalone helpers: colour blending, the loading spinner, word boundaries,
 * a constant-value animation, an autofill tree, result wrapping and MD5. The class runs under a
 * plain Application with native graphics, so the spinner draws real pixels that can be read back.
 * Each test builds its own objects and none signs in or uses a server.
 */
package misc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.animation.ValueAnimator
import animation.ConstantValueAnimation
import app.hash.HashUtils
import app.network.interceptor.ResultWrapInterceptor
import autofill.AutofillNode
import autofill.AutofillTree
import color.util.ColorEvaluator
import com.google.gson.Gson
import com.zenvonex.libcommon.base.BaseResult
import java.util.Locale
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import text.wordbreak.WordNavigator
import value.KeyframeStore
import value.ValueCallback
import widget.loading.SpinnerDrawable

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallHelpersTest {
    @Test
    fun colorBetweenTwo() {
        // Halfway between black and white, each colour channel goes from 0 to 255 and lands on
        // 0x7F, so the result is mid grey at full alpha; in the second case only alpha moves, from
        // 0x00 to 0x7F, while red stays 0xFF.
        assertEquals(0xFF7F7F7F.toInt(), ColorEvaluator.eval(0.5f, Color.BLACK, Color.WHITE))
        assertEquals(0x7FFF0000, ColorEvaluator.eval(0.5f, 0x00FF0000, 0xFFFF0000.toInt()))
    }

    @Test
    fun spinnerDrawsSpokesAndTurnsInSteps() {
        val spinner = SpinnerDrawable()
        // With 44 by 44 bounds, the pixel (40, 22) sits mid-height near the right edge, where the
        // 0-degree spoke lies, and (22, 22) is the centre.
        spinner.setBounds(0, 0, 44, 44)
        val bitmap = Bitmap.createBitmap(44, 44, Bitmap.Config.ARGB_8888)
        spinner.draw(Canvas(bitmap))
        val right = Color.alpha(bitmap.getPixel(40, 22)) // the last, opaque spoke, at 0 degrees
        assertEquals(255, right)
        assertEquals(0, Color.alpha(bitmap.getPixel(22, 22))) // the hub stays empty
        spinner.start()
        assertTrue(spinner.isRunning)
        spinner.onAnimationUpdate(ValueAnimator.ofInt(95, 95).apply { currentPlayTime = 0 }) // snaps to 90 degrees: a fainter spoke on the right
        bitmap.eraseColor(Color.TRANSPARENT)
        spinner.draw(Canvas(bitmap))
        // After the turn the spoke on the right is drawn with alpha (8 + 4) * 17 = 204, fainter
        // than the 255 it had before.
        assertEquals((8 + 4) * 17, Color.alpha(bitmap.getPixel(40, 22)))
        spinner.stop()
        assertTrue(!spinner.isRunning)
    }

    @Test
    fun movesBetweenWordBoundaries() {
        val words = WordNavigator(Locale.US, "Hello, big world")
        // In "Hello, big world" the comma is at 5 and the spaces are at 6 and 10, so "Hello" ends
        // at 5, "big" covers 7 to 10 and "world" starts at 11.
        assertEquals(5, words.getWordEnd(0))
        assertEquals(6, words.getWordEnd(5)) // over the comma
        assertEquals(7, words.getWordStart(9))
        assertEquals(10, words.getWordEnd(8))
    }

    @Test
    fun constantValueAnimationAsksItsCallback() {
        val animation = ConstantValueAnimation<Float, String>(object : ValueCallback<String>() {
            override fun getValue(frameInfo: KeyframeStore<String>) = "at " + frameInfo.overallProgress
        })
        var changes = 0
        animation.addUpdateListener { changes++ }
        animation.setProgress(0.25f)
        // Both calls count as updates, so changes is 2, and the value is computed from overall
        // progress 1.0.
        animation.setProgress(3f) // clamped to the end, 1
        assertEquals(2, changes)
        assertEquals("at 1.0", animation.value)
    }

    @Test
    fun autofillTreeFillsNodeById() {
        val filled = mutableListOf<String>()
        val first = AutofillNode(onFill = { filled += it })
        val second = AutofillNode(onFill = null)
        // Node ids grow in creation order, so the second node's id is larger.
        assertTrue(second.id > first.id)
        val tree = AutofillTree()
        tree += first
        tree += second
        tree.performAutofill(first.id, "zhang.san")
        // A node whose onFill is null returns null and records nothing, so only the first node's
        // value lands in filled.
        assertNull(tree.performAutofill(second.id, "x"))
        assertEquals(listOf("zhang.san"), filled)
    }

    @Test
    fun aResultWithoutBodyKeepsItsMessageWhenWrapped() {
        val url = "http://127.0.0.1/employee/task/close"
        // The body is null while the message holds escaped quotes, the case this wrapping must
        // keep intact.
        val body = """{"code":"1","message":"Task \"Q4\" is closed","body":null}"""
        val response = Response.Builder().request(Request.Builder().url(url).build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(body.toResponseBody()).build()
        // The interceptor is given the response, the URL and the raw body text; its output body is
        // parsed back so the message can be compared.
        val wrapped = ResultWrapInterceptor().intercept(response, url, body).body!!.string()
        assertEquals("Task \"Q4\" is closed", Gson().fromJson(wrapped, BaseResult::class.java).message)
    }

    @Test
    fun md5InUpperHex() {
        // The digest must come out as 32 hex digits in upper case.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HashUtils.getMD5("abc"))
    }
}
