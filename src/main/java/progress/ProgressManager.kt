/*
 * Reports download progress by wrapping response bodies. addProgress installs a network
 * interceptor that swaps each body for ProgressBody. Every read on that body posts the running
 * byte count to whichever handler setProgressHandler stored last.
 */
package progress

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Download progress through OkHttp: addProgress puts a network interceptor on the builder that
 * reports each response body's reading to the current handler, on the main thread (it updates views).
 */
object ProgressManager {
    /**
     * Shared by every wrapped body, so replacing it redirects the progress of downloads already in
     * flight.
     */
    private var handler: ProgressHandler? = null

    fun setProgressHandler(progressHandler: ProgressHandler) {
        handler = progressHandler
    }

    fun addProgress(builder: OkHttpClient.Builder) {
        builder.addNetworkInterceptor(Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // A response without a body passes through unwrapped.
            val body = response.body ?: return@Interceptor response
            response.newBuilder().body(ProgressBody(body)).build()
        })
    }

    private class ProgressBody(private val body: ResponseBody) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    if (n != -1L) read += n
                    val now = read
                    // Posted to the main looper. done is true only for the read that returns -1.
                    // For a 100-byte body, the last data read reports 100 with done false, then
                    // the -1 read reports 100 again with done true.
                    android.os.Handler(android.os.Looper.getMainLooper()).post { handler?.updateProgress(now, body.contentLength(), n == -1L) }
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
