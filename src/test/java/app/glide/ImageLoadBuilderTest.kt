/*
 * Loads a solid red 64x64 PNG from an in-process HTTP server into a 64x64 ImageView through
 * ImageLoadBuilder. It checks that a placeholder appears at once and that the decoded bitmap
 * arrives with a transparent rounded corner. It also checks that the progress listener reports
 * both a zeroed start and a full-size finish.
 */
package app.glide

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import app.progress.ProgressListener
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadBuilderTest {
    /**
     * Port 0 lets the system choose a free port, read back later from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        // @After runs even when an assertion fails, so the server and the loader are always shut
        // down.
        ImageLoader.tearDown()
    }

    @Test
    fun loadsRoundedImageWithPlaceholderAndReportsByteProgress() {
        val png = ByteArrayOutputStream().also { out ->
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
            for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, 0xFFFF0000.toInt())
            ImageIO.write(img, "png", out)
        }.toByteArray()
        server.createContext("/head.png") { ex ->
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/head.png"
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(64, 64)
        val calls = mutableListOf<List<Any>>()

        ImageLoadBuilder.create(view).load(url, android.R.color.darker_gray, android.R.color.black, 16,
            ProgressListener { complete, percent, read, length -> calls += listOf(complete, percent, read, length) })
        assertTrue(view.drawable != null) // the placeholder, while the image loads

        val deadline = System.currentTimeMillis() + 10_000
        // Robolectric's main looper runs only when idled, so the test idles it every 20 ms until a
        // BitmapDrawable replaces the placeholder or 10 seconds pass.
        while (view.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(Color.RED, bitmap.getPixel(32, 32))
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0))) // rounded corner
        // The first report has complete false and zero for percent, read and length.
        assertEquals(listOf(false, 0, 0L, 0L), calls.first())
        // Some report must show completion at 100 percent, with read and length equal to the PNG's
        // byte count; the full call list is printed on failure.
        assertTrue(calls.toString(), calls.contains(listOf(true, 100, png.size.toLong(), png.size.toLong())))
    }
}
