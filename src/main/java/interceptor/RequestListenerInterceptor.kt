/*
 * Wraps each request body in one that counts bytes as they are written. After each write it
 * reports the running total, the declared length, and whether the two are equal. Requests without
 * a body go through unwrapped.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Reports how much of each request body has been sent.
 */
class RequestListenerInterceptor(private val listener: RequestListener) : Interceptor {

    interface RequestListener {
        fun uploadProgress(len: Long, size: Long, isFinish: Boolean)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body ?: return chain.proceed(request)
        val counted = object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()
            override fun contentLength(): Long = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                // If contentLength is -1 (unknown), written never equals size, so isFinish is
                // never reported as true.
                val size = contentLength()
                var written = 0L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        written += byteCount
                        listener.uploadProgress(written, size, written == size)
                    }
                }.buffer()
                body.writeTo(counting)
                // The flush pushes the last buffered bytes through the counter, and with them the
                // final report.
                counting.flush()
            }
        }
        // The method and headers are kept; only the body is replaced by the counting one.
        return chain.proceed(request.newBuilder().method(request.method, counted).build())
    }
}
