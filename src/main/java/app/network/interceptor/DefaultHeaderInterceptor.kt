/*
 * Adds each entry of DefaultHeaderProvider.defHeader to every outgoing request before it continues
 * down the OkHttp chain.
 */
package app.network.interceptor

import com.zenvonex.libcommon.util.DefaultHeaderProvider
import interceptor.HeaderInterceptor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 添加公共头
 */
class DefaultHeaderInterceptor : HeaderInterceptor() {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val headers = DefaultHeaderProvider.defHeader
        headers?.let {
            for (entry in it.entries) {
                // addHeader appends, so a name already set keeps its old value too; a null map
                // sends the request unchanged.
                requestBuilder.addHeader(entry.key, entry.value)
            }
        }
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }

}
