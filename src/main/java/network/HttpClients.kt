/*
 * Holds one shared OkHttp client whose requests pass through a retry interceptor. The var lets
 * tests swap it, and client() returns whichever client is current.
 */
package network

import androidx.annotation.VisibleForTesting
import okhttp3.OkHttpClient

/** The app's one OkHttp client. */
object HttpClients {
    @VisibleForTesting
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(RetryInterceptor())
        .build()

    fun client(): OkHttpClient = okHttpClient
}
