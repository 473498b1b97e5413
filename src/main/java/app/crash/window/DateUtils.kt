/*
 * Formats and parses dates through SimpleDateFormat in the default locale, creating a new
 * formatter on each call. It also counts calendar-day differences between timestamps. The six
 * pattern strings are decoded once, when the object is initialized, and are exposed to Java as
 * static fields.
 */
package app.crash.window

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    @JvmField
    val FORMAT_PATTERN_1: String = NativeStringDecoder.decodeString(byteArrayOf(), 233)
    @JvmField
    val FORMAT_PATTERN_2: String = decryptBase64(byteArrayOf(), 128)

    @JvmField
    val FORMAT_PATTERN_3: String = NativeStringDecoder.decodeString(byteArrayOf(), 168)
    @JvmField
    val FORMAT_PATTERN_4: String = decryptBase64(byteArrayOf(), 87)
    @JvmField
    val FORMAT_PATTERN_5: String = decryptBase64(byteArrayOf(), 184)

    @JvmField
    val FORMAT_PATTERN_6: String = decryptBase64(byteArrayOf(), 206)


    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException to
     * the caller.
     */
    fun formatDate(date: Date, format: String): String {
        // A fresh instance per call means no formatter is shared, since SimpleDateFormat is not
        // thread-safe.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * The formatter is created outside the try, so a bad pattern still throws, while a text that
     * fails to parse returns null after printing the stack trace.
     */
    fun parseDate(strTime: String, format: String): Date? {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            return sdf.parse(strTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun formatTime(longTimestamp: Long, format: String): String {
        return formatDate(Date(longTimestamp), format)
    }

    /**
     * The timestamps are swapped into order, so a future timestamp also gives a non-negative
     * count.
     */
    fun daysSince(longTimestamp: Long): Int {
        return daysBetween(longTimestamp, Date().time)
    }

    /**
     * True for any time on the current local calendar day, including later today.
     */
    fun isToday(longTimestamp: Long): Boolean {
        return daysSince(longTimestamp) == 0
    }

    /** Counts calendar days between two timestamps, given in either order. */
    private fun daysBetween(longTimestamp1: Long, longTimestamp2: Long): Int {
        var time1 = longTimestamp1
        var time2 = longTimestamp2
        // time1 becomes the earlier timestamp
        if (time1 >= time2) {
            val tmp = time1
            time1 = time2
            time2 = tmp
        }

        // Both calendars use the default time zone, so day boundaries are local.
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = time1
        cal2.timeInMillis = time2

        val year1: Int = cal1.get(Calendar.YEAR)
        val year2: Int = cal2.get(Calendar.YEAR)
        var difDay = 0
        // Across years, the count is the days left in the first year, plus each full middle year,
        // plus day2. For example, 31 Dec 2023 (day 365, not a leap year) to 1 Jan 2024 adds
        // 365-365 and 1, giving 1.
        if (year2 > year1) {
            val day1: Int = cal1.get(Calendar.DAY_OF_YEAR)
            val day2: Int = cal2.get(Calendar.DAY_OF_YEAR)

            for (year in year1..year2) {
                difDay += if (year == year1) {
                    if (GregorianCalendar().isLeapYear(year1)) 366 - day1 else 365 - day1
                } else if (year == year2) {
                    day2
                } else {
                    if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
        } else if (year2 == year1) {
            // Within one year the count is simply the difference in day of year, ignoring time of
            // day.
            difDay = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR)
        }
        return difDay
    }
}
