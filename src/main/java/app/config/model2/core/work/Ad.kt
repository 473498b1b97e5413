/*
 * A WorkManager worker steps through a fixed list of keys, one step per run, and reports an event
 * the first time each key is reached. The current step index lives in Prefs under channelName, and
 * the last run time lives under indexKey. At step 0 the worker waits until the first interval
 * after TimeSource's start time has passed. On every other run it reports the key, records the
 * time, completes with success and advances the index. It then schedules the next run after the
 * gap between neighbouring timestamps entries.
 */
package app.config.model2.core.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.common.lib.base.log.core.AppLog
import app.common.lib.base.storage.kv.Prefs
import app.common.lib.text.strings.StringTable
import app.config.model2.core.EventReporter
import app.config.model2.core.TimeSource
import app.guard.build.core.StringAppender
import app.crypto.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.m.codec.NativeStringDecoder
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own between runs; progress is carried only by Prefs and the per-key MMKV
 * flags.
 */
class Ad(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {


    companion object {

        val workTag = StringTable.workName()

        /**
         * Used only as the logger's tag.
         */
        private val prefKey = StringAppender.appendString(
            byteArrayOf(),
            94,
            StringBuilder(),
            workTag
        )

        val channelName = StringTable.stepKey()

        val indexKey = StringTable.lastRunKey()

        /**
         * Second offsets indexed in step with keys; times[0] * 1000 is compared with elapsed
         * milliseconds, and differences between neighbours are passed to WorkScheduler.schedule.
         */
        val timestamps = longArrayOf()

        private val delays = longArrayOf()

        /**
         * The step index selects one entry here, and lastIndex caps how far the index can advance.
         */
        val keys = arrayOf(
            StringDecoder.decode(byteArrayOf(), 45),
            StringDecoder.decode(byteArrayOf(), 37),
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 10),
            NativeStringDecoder.decode(byteArrayOf(), 16),
            NativeStringDecoder.decode(byteArrayOf(), 86),
            NativeStringDecoder.decode(byteArrayOf(), 37)
        )

        /**
         * Evaluated on each access, so every log call asks AppLog for the tag again.
         */
        private val logger: AppLog.Logger
            get() = AppLog.tag(prefKey)
    }


    /**
     * Each of the coroutine's three exits sets Result.success() on the completer before it returns
     * or reschedules.
     */
    override fun startWork(): ListenableFuture<Result> {

        logger.info(workTag.plus(" ").plus(StringTable.startMessage()))

        val futureResult = CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                val times = timestamps
                val preferences = Prefs
                val index = preferences.getInt(
                    channelName,
                    0
                )
                preferences.getLong(indexKey, 0L)
                if (index == 0) {
                    // If TimeSource fails, createTime becomes 0, so the elapsed time is the whole
                    // epoch time and the deferral below normally does not apply.
                    val createTime = try {
                        TimeSource.getStartTime().blockingGet()
                    } catch (e: Exception) {
                        0L
                    }
                    // Negative while the first interval since the start time has not yet passed
                    val remaining = abs(System.currentTimeMillis() - createTime) - times[0] * 1000L
                    if (remaining < 0L) {
                        completer.set(Result.success())
                        logger.debug(NativeStringDecoder.decode(byteArrayOf(), 11))
                        // Example: remaining = -2500 ms gives 2500 / 1000 + 1 = 3 seconds, so the
                        // rerun lands just after the interval; the stored index stays 0.
                        WorkScheduler.schedule(abs(remaining) / 1000L + 1L)
                        return@launch
                    }
                }
                // An out-of-range stored index gives null; the worker then succeeds without
                // scheduling anything, which ends the chain.
                val key = keys.getOrNull(index)
                if (key != null) {
                    reportOnceKey(key)
                } else {
                    completer.set(Result.success())
                    logger.debug(StringDecoder.decode(byteArrayOf(), 87) + index + "]")
                    return@launch
                }

                val currentTime = System.currentTimeMillis()
                preferences.putLong(indexKey, currentTime)

                val message = StringBuilder()
                message.append(workTag)
                StringAppender.appendInt(byteArrayOf(54, 109), 211, message, index)
                logger.info(
                    message.append(NativeStringDecoder.decode(byteArrayOf(), 153)).append(key).toString()
                )

                // Completes before the rescheduling below, which keeps running in the coroutine.
                completer.set(Result.success())

                // Example: with 7 keys, index 6 gives 7, which is coerced back to 6; that equals
                // the index, so no further run is scheduled.
                val nextIndex = (index + 1).coerceIn(0, keys.lastIndex)
                if (nextIndex != index) {
                    preferences.putInt(channelName, nextIndex)
                    // Delay in seconds to the next step; the logged next time is currentTime plus
                    // diff * 1000 ms.
                    val diff = times[nextIndex] - times[index]
                    AppLog.log(
                        StringTable.nextRunMessage() + " " + WorkScheduler.formatCalendar(Calendar.getInstance().apply {
                            timeInMillis = currentTime + (diff * 1000L)
                        })
                    )
                    WorkScheduler.schedule(diff)
                }

            }
            // Used as the future's debug tag
            workTag
        }

        return futureResult
    }

    /**
     * The flag is written only after EventReporter.report returns, so a report that throws leaves
     * the key unflagged.
     */
    private fun reportOnceKey(key: String) {
        if (!MMKV.defaultMMKV().getBoolean(key, false)) {
            EventReporter.report(
                NativeStringDecoder.decode(byteArrayOf(), 215),
                mapOf(StringDecoder.decode(byteArrayOf(), 119) to key)
            )
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

}
