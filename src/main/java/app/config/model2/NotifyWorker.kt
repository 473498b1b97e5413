package app.config.model2

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The worker that TimerScheduler.scheduleIfNotRunning keeps scheduled under its unique name. Nothing in the
 * program schedules it yet, and no file says what it does beyond being run: it finishes at once.
 */
class NotifyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    companion object {
        const val uniqueWorkName = "notify_worker"
    }

    override fun doWork(): Result = Result.success()
}
