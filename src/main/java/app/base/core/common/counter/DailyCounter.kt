/*
 * Keeps a per-type count that resets each day, stored in a preference entry keyed by the type.
 * readCount parses the stored value and treats malformed entries or entries from another day as
 * zero. saveCount overwrites the entry with today's day and the given count. hasQuota checks
 * today's count against LIMIT.
 */
package app.base.core.common.counter

import app.support.text.builder.StringHelper
import app.ui.storage.PreferenceStore2
import com.oh.xbt.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {
    private fun encodeKey(type: String): String =
        StringHelper.concatDecoded(byteArrayOf(), 191, StringBuilder(), type)

    @JvmField
    val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), 142)
    const val LIMIT = 10

    /**
     * True while today's stored count is below LIMIT; for example, a count of 9 passes and 10 does
     * not.
     */
    fun hasQuota(type: String): Boolean = isUnderLimit(readCount(type))

    private fun todayString(): String {
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 134), Locale.getDefault())
        return sdf.format(Date())
    }

    // Stored value is "<day>_<count>"; a count from another day reads as 0
    fun readCount(type: String): Int {
        val value = PreferenceStore2.getString(encodeKey(type), "")
        if (value.isEmpty()) return 0
        val parts = value.split("_")
        // If the value does not split into exactly two pieces, for example because the day string
        // contains an underscore, the count is 0.
        if (parts.size != 2) return 0
        if (todayString() != parts[0]) return 0
        // A non-numeric count part reads as 0 instead of throwing.
        return parts[1].toIntOrNull() ?: 0
    }

    fun saveCount(type: String, count: Int): Boolean {
        // Stores the count as given, so callers must pass the already incremented value; the
        // result is always true.
        PreferenceStore2.putString(encodeKey(type), "${todayString()}_$count")
        return true
    }

    fun isUnderLimit(count: Int): Boolean = count < LIMIT
}
