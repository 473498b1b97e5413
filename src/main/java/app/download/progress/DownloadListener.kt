package app.download.progress

/** Listener of a download: the bytes of each chunk read, the end, a failure and the close. */
interface DownloadListener {
    fun update(byteCount: Long, bytesRead: Long, totalBytes: Long)

    fun onSuccess(isEmptyList: Boolean)

    fun onFailed(error: Throwable)

    fun onClose()
}
