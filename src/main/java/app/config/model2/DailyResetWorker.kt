package app.config.model2

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.m.codec.NativeStringDecoder
import app.crypto.strings.codec.impl.StringCipher
import app.bootstrap.StatsReporter
import app.cache.dao.KeyValueCache
import app.shared.common.config.values.AppConfig
import app.shared.common.base.util.log.Logger2
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 每日计数Worker
 * 当前时间晚于上次记录时间次日1点后将计数加一，并安排下一次检查
 */
public class DailyResetWorker(
    appContext: Context,
    params: WorkerParameters
) : ListenableWorker(appContext, params) {

    /**
     * The work name from AppConfig is also the cache key under which the day counter is stored, so
     * changing it makes the worker read and write a different entry.
     */
    companion object {
        val tag = AppConfig.workerTag()
        val uniqueWorkName = AppConfig.workerName()

        private fun getStore(): Logger2.TagLogger = Logger2.forTag(tag)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The lambda only starts the coroutine and returns at once; its return value serves as the
        // future's debug label, and completion arrives later through completer.
        return CallbackToFutureAdapter.getFuture { completer ->
            scheduleCheck(completer)
            tag
        }
    }

    private fun scheduleCheck(completer: CallbackToFutureAdapter.Completer<Result>) {
        // Runs on the IO dispatcher in GlobalScope, so the job is not tied to the worker's
        // lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            getStore().info(NativeStringDecoder.decode(byteArrayOf(), 178))
            val kv = KeyValueCache
            val kvItem = kv.getEntity(uniqueWorkName)
            val now = Calendar.getInstance()
            // A missing entry or a zero count is treated as the first run, and the counter is set
            // to 1 with no time comparison.
            if (kvItem == null || kvItem.intValue == 0) {
                getStore().info("${NativeStringDecoder.decode(byteArrayOf(), 199)}${kvItem?.intValue})")
                StatsReporter.sendEvent(StringCipher.decode(byteArrayOf(), 35))
                kv.putInt(uniqueWorkName, 1)
            } else {
                val lastSessionTimeMs = kvItem.updatedAt
                val lastCalendar = Calendar.getInstance().apply {
                    timeInMillis = lastSessionTimeMs
                }
                // The threshold is 01:00:01 on the day after the stored update time; e.g. stored
                // at 23:30, a run at 00:50 next day keeps the count, while a run at 01:05 raises
                // it.
                val nextResetCalendar = Calendar.getInstance().apply {
                    timeInMillis = lastSessionTimeMs
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    set(Calendar.MILLISECOND, 0)
                }
                getStore().debug(TimerScheduler.formatCalendar(lastCalendar) + NativeStringDecoder.decode(byteArrayOf(), 95) + TimerScheduler.formatCalendar(nextResetCalendar) + StringCipher.decode(byteArrayOf(), 227) + TimerScheduler.formatCalendar(now))

                // after is strict, so a run exactly at the threshold does not increment.
                if (now.after(nextResetCalendar)) {
                    getStore().info("${StringCipher.decode(byteArrayOf(), 86)}${kvItem.intValue}${StringCipher.decode(byteArrayOf(), 90)}${kvItem.intValue + 1})")
                    StatsReporter.sendEvent(NativeStringDecoder.decode(byteArrayOf(), 216))
                    kv.putInt(uniqueWorkName, kvItem.intValue + 1)
                } else {
                    getStore().verbose("${NativeStringDecoder.decode(byteArrayOf(), 225)}${kvItem.intValue})")
                }
            }
            // Success is reported before the next check is enqueued.
            completer.set(Result.success())
            // The next check is always tomorrow's 01:00:01 relative to now, even when this run
            // happens just after midnight.
            val checkTime = Calendar.getInstance().apply {
                set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                add(Calendar.DAY_OF_MONTH, 1)
            }

            // E.g. now 22:00:00 gives about 3h 0m 1s, which becomes 10801 seconds after the
            // integer division below.
            val compareTime = checkTime.timeInMillis - System.currentTimeMillis()
            getStore().info("${NativeStringDecoder.decode(byteArrayOf(), 207)}${TimerScheduler.formatCalendar(checkTime)}${NativeStringDecoder.decode(byteArrayOf(), 107)}${TimerScheduler.formatDuration(compareTime)})")
            // 延迟以秒为单位
            TimerScheduler.enqueueDelayed(compareTime / 1000L)
            return@launch
        }
    }
}
