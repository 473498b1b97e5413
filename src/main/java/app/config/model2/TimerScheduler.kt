/*
 * Schedules two unique one-time WorkManager jobs: a notify job that is enqueued only when no
 * unfinished run of it exists, and a daily reset job that always replaces whatever is queued under
 * its name. Call initialize first in each process, because the flag it sets turns both scheduling
 * methods into no-ops. For the notify path, scheduleIfNotRunning starts an async work-info query,
 * and RescheduleTask decides on the RxJava io scheduler once that query completes. The remaining
 * helpers format durations and calendars or compute a seconds offset.
 */
package app.config.model2

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.bootstrap.SchedulerLog
import app.cache.executor.SchedulerExecutor
import app.crypto.strings.decryptBase64
import app.packageinfo.ProcessNameReader
import app.startup.monitor.AppHolder
import com.google.common.util.concurrent.ListenableFuture
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimerScheduler {

    /**
     * Stays false until initialize runs, so calls made earlier schedule work in any process.
     */
    private var disabled = false

    const val BACKOFF_SECONDS = 15L
    const val ONE_HOUR_SECONDS = 3600L

    fun initialize() {
        val processName = ProcessNameReader.getCurrentProcessName()
        val context = getContext()
        disabled = ProcessNameReader.isOtherProcess(context, processName)
    }

    /**
     * Applies a connected-network constraint and linear backoff from 15 seconds, and sets an
     * initial delay only when delaySeconds is positive; zero or negative means no delay.
     */
    private fun configureRequest(
        requestBuilder: OneTimeWorkRequest.Builder,
        delaySeconds: Long,
    ): OneTimeWorkRequest.Builder {
        val requestBuilder1 =
            requestBuilder.setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
        val requestBuilder2 =
            requestBuilder1.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACKOFF_SECONDS,
                TimeUnit.SECONDS,
            )
        return if (delaySeconds > 0L) requestBuilder2.setInitialDelay(
            delaySeconds,
            TimeUnit.SECONDS,
        ) else requestBuilder2
    }

    @JvmStatic
    fun formatDuration(ms: Long): String {
        // Example: 3725000 ms gives 3725 s, hrs 1, minutes 62 - 60 = 2, sec 3725 - 3720 = 5, so
        // "1:2:5"; parts are not zero-padded.
        val secs = ms / 1000L
        val hrs = secs / 60L / 60L
        val minutes = secs / 60L - (hrs * 60L)
        val sec = secs - (secs / 60L * 60L)

        return "$hrs:$minutes:$sec"
    }

    @JvmStatic
    fun formatCalendar(calendar: Calendar): String =
        "${calendar.get(Calendar.YEAR)}-${
            calendar.get(Calendar.MONTH) + 1
        }-${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${
            calendar.get(Calendar.SECOND)
        }"

    @JvmStatic
    fun secondsDelta(@IntRange(from = 0, to = 60) value: Int): Int {
        val currentSeconds = Calendar.getInstance()[Calendar.SECOND]

        val delta = abs(value - currentSeconds)
        return if (delta > 0) delta else value
    }

    /**
     * value is the initial delay in seconds handed to RescheduleTask.
     */
    fun scheduleIfNotRunning(value: Long) {
        if (disabled) {
            return
        }

        val workManager = WorkManager.getInstance(getContext())
        val future = workManager.getWorkInfosForUniqueWork(NotifyWorker.uniqueWorkName)

        val callback =
            RescheduleTask(
                future,
                value,
                workManager,
            )

        val scheduler: Scheduler = Schedulers.io()
        val executor = SchedulerExecutor(scheduler)
        // The callback runs only after the query finishes, on an io thread rather than the
        // caller's.
        future.addListener(callback, executor)
    }

    fun enqueueDelayed(value: Long) {
        if (disabled) {
            return
        }

        val workManager = WorkManager.getInstance(getContext())
        val request = configureRequest(OneTimeWorkRequest.Builder(DailyResetWorker::class.java), value).build()

        // REPLACE cancels any queued or running reset job and restarts the delay.
        workManager.enqueueUniqueWork(
            DailyResetWorker.uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            request,
        )

        SchedulerLog.instance.logger.logDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 93) + value + NativeStringDecoder.decodeString(
                byteArrayOf(), 57
            )
        )
    }

    private fun getContext(): Context = AppHolder.getAppContext()

    class RescheduleTask(
        @JvmField val future: ListenableFuture<List<WorkInfo>>, @JvmField val delaySeconds: Long,
        @JvmField val workManager: WorkManager,
    ) : Runnable {
        override fun run() {
            // A failed query or an empty list counts as no existing work, so a fresh job is
            // enqueued.
            val workInfo = try {
                future.get()?.firstOrNull()
            } catch (ignored: Throwable) {
                null
            }

            // Only the first work info is checked; a finished state falls through to re-enqueue.
            if (workInfo != null && workInfo.state.isFinished.not()) {
                // Work is still pending or running; leave it alone
                SchedulerLog.instance.logger.logInfo(
                    NotifyWorker.uniqueWorkName + NativeStringDecoder.decodeString(
                        byteArrayOf(), 157
                    )
                )
                return
            }

            val request =
                configureRequest(
                    OneTimeWorkRequest.Builder(
                        NotifyWorker::class.java,
                    ), delaySeconds,
                ).setConstraints(Constraints.NONE).build()

            workManager.enqueueUniqueWork(
                NotifyWorker.uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                request,
            )

            SchedulerLog.instance.logger.logDebug(
                decryptBase64(
                    byteArrayOf(),
                    247
                ) + delaySeconds + NativeStringDecoder.decodeString(
                    byteArrayOf(), 91
                )
            )
        }
    }
}
