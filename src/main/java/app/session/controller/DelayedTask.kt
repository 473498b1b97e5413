/*
 * Runs a one-shot delayed callback on AppScope.scope. A pending run can be stopped early with
 * cancel. The single job field is the only state, so each instance has at most one pending run.
 */
package app.session.controller

import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.net.http.AppScope
import kotlinx.coroutines.launch
import app.reader.tags.TagStore
import app.text.builderutils.TextBuilder
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class DelayedTask {
    /**
     * Holds the latest launched run. Only cancel resets it to null; a run that finishes leaves it
     * set.
     */
    private var job: Job? = null

    // Cancels any pending run; a positive delay schedules onDelayElapsed after it.
    fun schedule(delayMillis: Long) {
        Logger2.logInfo(TagStore, NativeStringDecoder.decodeString(byteArrayOf(), 125), TextBuilder.decodeAppendWithTag(byteArrayOf(), 110, StringBuilder(), delayMillis))
        this.job?.cancel()
        if (delayMillis <= 0) return

        this.job = AppScope.scope.launch {
            delay(delayMillis)
            Logger2.logInfo(TagStore, decryptBase64(byteArrayOf(), 134), NativeStringDecoder.decodeString(byteArrayOf(), 32))
            this@DelayedTask.onDelayElapsed()
        }
    }

    fun cancel() {
        // Returns early when nothing was ever scheduled, which skips the log line.
        if (null == this.job) return
        Logger2.logInfo(TagStore, decryptBase64(byteArrayOf(), 20), NativeStringDecoder.decodeString(byteArrayOf(), 5))
        this.job?.cancel()
        this.job = null
    }

    companion object {
        @JvmField
        val DEFAULT_TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 195)
    }

    abstract fun onDelayElapsed()
}
