/*
 * Passes each response to the listener once the rest of the chain returns it, then returns that
 * same response. The listener runs before the caller sees the response, on the thread running the
 * call.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the listener each response that arrives.
 */
class ResponseListenerInterceptor(private val listener: ResponseListener) : Interceptor {

    interface ResponseListener {
        fun onResponse(response: Response)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        listener.onResponse(response)
        return response
    }
}
