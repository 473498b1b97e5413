/*
 * A base WorkManager worker that runs a suspending job on the main coroutine scope, reports its
 * boolean outcome through a ListenableFuture, and may re-enqueue itself afterwards. startWork
 * calls doSuspendWork, then recordAttempt counts successes in a process-wide map keyed by an
 * input-data string. The finally block then asks shouldRetry and computeBackoffMillis whether and
 * when TaskScheduler should enqueue the same worker class again. Subclasses supply the work and
 * the retry decision, and may override the window and delay.
 */
package app.sync.base

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.log.AppLogger
import app.log.logError
import com.google.common.util.concurrent.ListenableFuture
import com.m.codec.zXgq
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o

abstract class RetryWorker(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    companion object {
        /**
         * The window is 240 minutes (14,400,000 ms), and the default delay is 2 minutes (120,000
         * ms).
         */
        val maxAgeMillis = TimeUnit.MINUTES.toMillis(240)
        val retryDelayMillis = TimeUnit.MINUTES.toMillis(2)

        @JvmField
        val attemptKey: String = zXgq.oooO0O0o(byteArrayOf(), 49)

        // Successful runs per work key, shared by all workers of this process
        private val attemptCounts = HashMap<String, Int>()
    }

    open val maxAge: Long
        get() = maxAgeMillis
    abstract fun shouldRetry(): Boolean
    open val defaultDelayMillis: Long
        get() = retryDelayMillis

    // Time left in the policy's window, or the default delay when there is none
    open fun computeBackoffMillis(attemptCount: Int, policy: WorkerRunRecord?): Long {
        if (policy == null) return defaultDelayMillis
        val defaultMaxAge = maxAge
        val loadedMaxAge = policy.elapsedMillis()
        // Example: with a 240-minute window and an enabled policy at 60 minutes elapsed, the
        // result is 180 minutes. A disabled policy, or one past 240 minutes, gets the 2-minute
        // default. Exactly 240 minutes gives 0, which skips rescheduling.
        return if (!policy.isEnabled() || loadedMaxAge > defaultMaxAge) {
            defaultDelayMillis
        } else {
            defaultMaxAge - loadedMaxAge
        }
    }

    abstract suspend fun doSuspendWork(): Boolean

    open val attemptCount: Int
        get() {
            val key = inputData.getString(zXgq.oooO0O0o(byteArrayOf(), 90))
            return attemptCounts[key] ?: 0
        }

    open fun recordAttempt(success: Boolean) {
        // Only successful runs increase the count.
        if (!success) return

        val key = inputData.getString(oooO0O0o.oooO0O0o(byteArrayOf(), 17))
        key?.let {
            // The new value is one more than the count read through attemptCount's own input key.
            attemptCounts[key] = attemptCount + 1
        }
    }

    open fun loadPolicy(): WorkerRunRecord? {
        // With no such input string there is no policy, so computeBackoffMillis falls back to the
        // default delay.
        return inputData.getString(oooO0O0o.oooO0O0o(byteArrayOf(), 30))
            ?.let { TaskScheduler.getRecordByName(it) }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val success = doSuspendWork()
                    recordAttempt(success)
                    val result = if (success) Result.success() else Result.failure()
                    completer.set(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val codeLocation = AppLogger.getInstance().withTag(oooO0O0o.oooO0O0o(byteArrayOf(), 28))
                    codeLocation.logError(
                        zXgq.oooO0O0o(byteArrayOf(), 12),
                        zXgq.oooO0O0o(byteArrayOf(), 221) + e.message
                    )
                    completer.setException(e)
                } finally {
                    // This check runs after success, failure and exceptions alike.
                    if (shouldRetry()) {
                        val backoffMillis = computeBackoffMillis(attemptCount, loadPolicy())
                        if (backoffMillis != 0L) {
                            // The 100 ms margin turns a 120,000 ms backoff into 120,100 ms.
                            val immediately = backoffMillis + 100
                            TaskScheduler.enqueueWork(this@RetryWorker.javaClass, immediately)
                        }
                    }
                }
            }
        }
    }
}
