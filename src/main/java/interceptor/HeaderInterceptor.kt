/*
 * Copies the configured header pairs onto each outgoing request before passing it on. header
 * replaces any existing value with the same name, and an empty map sends requests unchanged.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given headers to every request.
 */
open class HeaderInterceptor(private val headers: Map<String, String> = emptyMap()) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((k, v) in headers) builder.header(k, v)
        return chain.proceed(builder.build())
    }
}
