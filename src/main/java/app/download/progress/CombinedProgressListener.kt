/*
 * Sums progress from several responses into running totals kept in shared Ref cells, and forwards
 * success, failure and the summed progress to the LifecycleDownloader's current listener.
 */
package app.download.progress

import kotlin.jvm.internal.Ref

class CombinedProgressListener(
    private val bytesRead: Ref.LongRef,
    private val totalBytes: Ref.LongRef,
    private val listener: LifecycleDownloader
) : DownloadListener {
    override fun onClose() {
    }

    override fun onSuccess(isEmptyList: Boolean) {
        listener.listener?.onSuccess(isEmptyList)
    }

    override fun onFailed(error: Throwable) {
        listener.listener?.onFailed(error)
    }

    override fun update(byteCount: Long, bytesRead: Long, totalBytes: Long) {
        // For example, chunks of 100 then 50 from a 150-byte response: the first call has
        // byteCount == bytesRead == 100 and adds 150 to the total, while the second call (50 vs
        // 150) adds nothing.
        this.bytesRead.element += byteCount
        // first chunk of a response: add its length to the overall total
        if (byteCount == bytesRead) {
            this.totalBytes.element += totalBytes
        }
        listener.listener?.update(
            byteCount = byteCount,
            bytesRead = this.bytesRead.element,
            totalBytes = this.totalBytes.element
        )
    }
}
