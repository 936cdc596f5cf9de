/*
 * Passes each request on unchanged. If the chain throws IllegalArgumentException, it sends the
 * request once more with its URL replaced by AppSettings.baseUrl, or by a fixed fallback address
 * when that is null. An exception from the second attempt propagates to the caller.
 */
package network

import storage.AppSettings

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

class RetryInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: IllegalArgumentException) {
            val request = chain.request().newBuilder()
            val retryUrl = AppSettings.baseUrl ?: "https://google.com"
            chain.proceed(request.url(retryUrl).build())
        }
    }
}
