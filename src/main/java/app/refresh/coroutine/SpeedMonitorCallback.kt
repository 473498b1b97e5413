/*
 * Turns download progress callbacks into speed samples for the view model, sharing the last sample
 * time and byte count through refs owned by the caller. Samples update the current speed and the
 * running maximum. Success and failure only dispose the downloader, while onClose clears the
 * running flag and resumes the suspended caller with true.
 */
package app.refresh.coroutine

import app.refresh.coroutine.CleanStatusViewModel
import app.core2.Logger2
import app.crypto.strings.decryptBase64
import app.download.progress.DownloadListener
import app.download.progress.TaggedValue
import com.m.codec.NativeStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class SpeedMonitorCallback(
    private val lastTimeMillis: Ref.LongRef,
    private val lastBytes: Ref.LongRef,
    private val viewModel: CleanStatusViewModel,
    private val continuation: Continuation<Boolean>,
) : DownloadListener {
    override fun update(total: Long, downloaded: Long, elapsed: Long) {
        val now = System.currentTimeMillis()
        val dt = now - lastTimeMillis.element
        // Samples closer than 250 ms are skipped without touching the refs, so the next sample
        // measures the whole accumulated interval.
        if (dt < 250) return
        val bytesDelta = downloaded - lastBytes.element
        // Long division gives whole bytes per millisecond before scaling, e.g. 1000 bytes over 300
        // ms gives 3, then 3000 bytes per second.
        val speedBps = (bytesDelta / dt * 1000.0f).toLong()
        lastTimeMillis.element = now
        lastBytes.element = downloaded
        Logger2.logDebug(decryptBase64(byteArrayOf(), 7), NativeStringDecoder.decodeString(byteArrayOf(), 21) + speedBps)
        viewModel.maxSpeed = maxOf(speedBps, viewModel.maxSpeed)
        viewModel.speed.postValue(TaggedValue(0, NativeStringDecoder.decodeString(byteArrayOf(), 123), speedBps))
    }

    override fun onSuccess(success: Boolean) {
        Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 185), decryptBase64(byteArrayOf(), 35))
        viewModel.downloader?.dispose()
    }

    override fun onFailed(e: Throwable) {
        Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 181), NativeStringDecoder.decodeString(byteArrayOf(), 198) + e.message + " ")
        // A failure is reported with tag -1 and the exception message, where speed samples use tag
        // 0.
        viewModel.speed.value = TaggedValue(-1, e.message)
        viewModel.downloader?.dispose()
    }

    override fun onClose() {
        viewModel.running = false
        // The waiting coroutine is resumed only here, not in onSuccess or onFailed.
        continuation.resume(true)
    }
}
