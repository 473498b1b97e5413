/*
 * Runs a repeating task that waits until the next minute boundary and then refreshes the widget.
 * getDelayMillis derives the wait from the current second and logs it, and execute logs, then runs
 * WidgetUpdater.update on the main dispatcher and reports success.
 */
package app.widget.dateinfo.refresh

import app.binding.feed2.ChannelState
import app.sync.base.BaseSyncTask
import app.widget.update.WidgetUpdater
import app.crypto.strings.decryptBase64
import app.crypto.text.format.builder.appendDecoded
import app.crypto.text.format.builder.decodeFormatted
import com.m.codec.NativeStringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshWorker : BaseSyncTask() {

    companion object {
        @JvmField
        val tag: String = decryptBase64(byteArrayOf(), 130)
    }

    override fun getTag(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 192)
    }

    override fun getDelayMillis(attempt: Int): Long {
        val sec = Calendar.getInstance().get(Calendar.SECOND)

        // Clamping keeps remain between 1 and 60.
        val safeSec = sec.coerceIn(0, 59)

        // Seconds left until the start of the next minute
        val remain = 60 - safeSec

        val builder = StringBuilder()
        appendDecoded(byteArrayOf(), 75, builder, safeSec)

        ChannelState.instance.logInfo(
            decryptBase64(byteArrayOf(), 210),
            decodeFormatted(byteArrayOf(), 235, builder, remain)
        )

        return remain * 1_000L
    }

    override suspend fun execute(): Boolean {
        ChannelState.instance.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 117),
            decryptBase64(byteArrayOf(), 13)
        )

        // The call suspends until the update finishes on the main thread, so true is returned only
        // if update returns without throwing.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
        }

        return true
    }
}
