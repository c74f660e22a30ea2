package com.zenvonex.libcommon.util

/**
 * HttpClient's singleton and builder under the names some callers use.
 */
object HttpHelper : HttpClient.Access()

object RequestBodyHelper : HttpClient.Access()
