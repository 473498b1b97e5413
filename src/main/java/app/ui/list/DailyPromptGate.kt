/*
 * Decides whether a prompt should show by comparing a start timestamp with the current time in
 * calendar days, and caches that decision for three hours. shouldShowToday reads the cache first.
 * Only on a miss does it block on sessionCountSingle, use that value as the start time in
 * milliseconds, compute the result and store it.
 */
package app.ui.list

import app.bootstrap.AppInitializer
import app.packageinfo.TtlCache
import app.startup.logging.Logger2
import com.m.codec.NativeStringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

object DailyPromptGate {
    // The computed result is kept for three hours.
    private val cache = TtlCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * Math.random()*100 truncates to 0..99, so a percent of 0 never passes and 100 always passes.
     * For example, 30 passes on draws 0 to 29.
     */
    fun rollChance(percent: Int): Boolean = (Math.random() * 100).toInt() < percent

    fun shouldShowToday(): Boolean {
        return cache.get() ?: run {
            val sessionCount = AppInitializer.sessionCountSingle.blockingGet()
            // Shows only when elapsedDays returns 0, for example when the start time and now fall
            // on the same calendar day.
            val show = (elapsedDays(sessionCount, System.currentTimeMillis()) < 1)
            cache.set(show)
            show
        }
    }

    fun elapsedDays(startMillis: Long, endMillis: Long): Int {
        // Start values under 1000 ms, and end times not after the start, both count as zero days.
        if (startMillis < 1000L) return 0
        if (endMillis <= startMillis) return 0
        val days = calendarDaysBetween(startMillis, endMillis)
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 165) + days)
        return if (days > 0) days else 0
    }

    fun calendarDaysBetween(startMillis: Long, endMillis: Long): Int {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.setTimeInMillis(startMillis)
        cal2.setTimeInMillis(endMillis)
        val day1 = cal1.get(Calendar.DAY_OF_YEAR)
        val day2 = cal2.get(Calendar.DAY_OF_YEAR)
        // Dates in different years are treated as a full year apart.
        return when {
            cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) -> 365
            day1 != day2 -> Math.abs(day2 - day1)
            else -> 0
        }
    }
}
