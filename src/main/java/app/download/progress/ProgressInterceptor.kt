/*
 * Replaces each response's body with a ProgressResponseBody, so that reading the body reports
 * progress to the listener.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(
    private val listener: DownloadListener
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        return originalResponse.newBuilder().body(
            ProgressResponseBody(originalResponse.body!!, listener)
        ).build()
    }
}
