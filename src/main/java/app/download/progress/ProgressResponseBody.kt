/*
 * Passes length and type through to the wrapped body and exposes its bytes through a
 * ProgressSource, which reports every read to listener.
 */
package app.download.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val wrappedBody: ResponseBody,
    val listener: DownloadListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return wrappedBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return wrappedBody.contentType()
    }

    override fun source(): BufferedSource {
        // The source is built once and then reused, so one ProgressSource counts every read of
        // this body, and request(Long.MAX_VALUE) buffers the whole stream eagerly.
        if (bufferedSource == null) {
            bufferedSource = wrappedBody.source().let {
                ProgressSource(it, this).buffer().also { buffer ->
                    buffer.request(Long.MAX_VALUE)
                }
            }
        }
        return bufferedSource!!
    }
}
