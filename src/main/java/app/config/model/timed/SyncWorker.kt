/*
 * Runs StartupManager.onAppCreate inside WorkManager and then reports success. schedule enqueues a
 * single run as unique work named after this class with REPLACE, so a newer request replaces a
 * pending one and only the latest delay applies; start schedules a run with no delay.
 */
package app.config.model.timed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crypto.cipher.AppContext
import app.startup.StartupManager
import java.util.concurrent.TimeUnit

/** Work that runs the app's start-up once more (see StartupManager.onAppCreate), now or after a delay. */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * The result is success as soon as onAppCreate returns, because nothing it does is checked.
     */
    override fun doWork(): Result {
        StartupManager.getInstance().onAppCreate(applicationContext)
        return Result.success()
    }

    companion object {
        fun schedule(delayMs: Long) {
            val request = OneTimeWorkRequestBuilder<SyncWorker>().setInitialDelay(delayMs, TimeUnit.MILLISECONDS).build()
            WorkManager.getInstance(AppContext.context)
                .enqueueUniqueWork(SyncWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
        }

        fun start() = schedule(0L)
    }
}
