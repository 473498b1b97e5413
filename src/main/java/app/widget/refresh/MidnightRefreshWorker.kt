/*
 * Runs as a repeating coroutine task that logs, redraws the widget on the main dispatcher, reports
 * success, and then schedules the next run for the start of the next minute.
 */
package app.widget.refresh

import app.config.task.CoroutineTask
import app.core.format.TextBuilder
import app.common.text.codec.impl.TextDecoder
import app.log.channel.LogChannel
import app.widget.updater.WidgetUpdater
import com.oh.xbt.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MidnightRefreshWorker : CoroutineTask() {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 99)
    }

    override fun getTag(): String = TextDecoder.decode(byteArrayOf(), 3)

    override suspend fun doWork(): Boolean {
        LogChannel.WIDGET.log(
            TextDecoder.decode(byteArrayOf(), 66),
            TextDecoder.decode(byteArrayOf(), 83)
        )
        // doWork suspends here until WidgetUpdater.update returns on the main thread, so true is
        // returned only after the redraw has finished.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
        }
        return true
    }

    // Waits until the start of the next minute
    override fun nextDelayMillis(attempt: Int): Long {
        val sec = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        // For example, at second 45 the wait is 15 s, and at second 0 it is a full 60 s, so the
        // delay stays within 1 to 60 seconds whatever attempt is.
        val waitSec = 60 - sec
        val logTag = StringDecoder.decode(byteArrayOf(), 95)
        val builder = StringBuilder()
        TextBuilder.appendInt(byteArrayOf(), 130, builder, sec)
        LogChannel.WIDGET.log(
            logTag,
            TextBuilder.decodeWithInt(byteArrayOf(), 18, builder, waitSec)
        )

        return waitSec * 1000L
    }

}
