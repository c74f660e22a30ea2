package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each JSON response, its url and its body text to intercept(response, url, body), whose
 * answer goes on to the caller.
 */
abstract class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // only JSON answers are results; a storage upload's plain reply goes on as it is
        if (response.body?.contentType()?.subtype != "json") return response
        val body = response.peekBody(Long.MAX_VALUE).string()
        return intercept(response, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
