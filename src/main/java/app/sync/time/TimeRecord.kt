/*
 * Holds one sync sample: a network time plus the wall clock and elapsed realtime read when it was
 * taken. isSynced decides whether the sample can still be trusted, and currentTime derives an
 * elapsed value from it, preferring the WorkDelayProvider update time when that is newer than the
 * network time.
 */
package app.sync.time

import android.os.SystemClock
import app.crypto.cipher.BaseAdManager
import app.crypto.strings.decryptBase64
import app.log.logInfo
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import kotlin.math.abs

class TimeRecord {
    var wallTime: Long = 0L
    var elapsedRealtime: Long = 0L
    var networkTime: Long = 0L

    // Milliseconds elapsed since the recorded time, or 0 when unknown.
    fun currentTime(): Long {
        // Example: updatedTime 5000 and networkTime 2000 give 3000. Because isSynced is true
        // whenever networkTime is positive, the wall-clock branch with a positive networkTime is
        // reached only when updatedTime is not newer.
        val updatedTime = WorkDelayProvider.getInstance().lastUpdateTime()
        return when {
            updatedTime > networkTime -> updatedTime - networkTime
            isSynced() -> System.currentTimeMillis() - wallTime
            else -> 0
        }
    }
    // Without a network time, the record counts only while wall clock and uptime advanced alike.
    fun isSynced(): Boolean {
        if (networkTime > 0L) {
            return true
        }
        val wallDiff = System.currentTimeMillis() - wallTime
        val rtDiff = SystemClock.elapsedRealtime() - elapsedRealtime
        BaseAdManager.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 148), NativeStringDecoder.decodeString(byteArrayOf(), 14) + wallDiff + decryptBase64(
            byteArrayOf(
            ),
            39
        ) + rtDiff)
        // Example: 60000 ms of wall time against 59500 ms of uptime differ by 500 and pass, while
        // a 2 s manual clock change pushes the gap past 1000 and fails.
        return abs(wallDiff - rtDiff) < 1000L
    }

    override fun toString(): String = BuilderUtils.finishWithChar(
        StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 74)).append(networkTime)
            .append(decryptBase64(byteArrayOf(), 40)).append(wallTime)
            .append(decryptBase64(byteArrayOf(), 66)),
        elapsedRealtime, ')'
    )

    companion object {
        @JvmField
        val recordTag = decryptBase64(
            byteArrayOf(
            ),
            15
        )
    }
}
