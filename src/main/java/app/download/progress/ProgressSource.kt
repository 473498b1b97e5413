/*
 * Counts the bytes that pass through the wrapped source and reports each read, with the running
 * count and the body's content length, to the body's listener.
 */
package app.download.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    source: Source,
    private val body: ProgressResponseBody,
) : ForwardingSource(source) {

    private var totalBytes: Long = 0
    private var bytesRead: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        // end of stream (-1) counts as no progress
        val bytes = if (read == -1L) 0L else read
        // contentLength is -1 when the length is unknown, and that value is passed on as the
        // total.
        totalBytes = body.wrappedBody.contentLength()
        bytesRead += bytes
        body.listener.update(
            byteCount = bytes,
            bytesRead = bytesRead,
            totalBytes = totalBytes
        )
        return read
    }
}
