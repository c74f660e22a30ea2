package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each response, its url and its body text to intercept(response, url, body), whose
 * answer goes on to the caller.
 */
abstract class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.peekBody(Long.MAX_VALUE).string()
        return intercept(response, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
