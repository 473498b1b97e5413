/*
 * Counts how often a keyed event has happened today. It stores a "date_count" string in
 * SharedPrefs under a key derived from the caller's key. getCount and setCount share that format
 * and both stamp it with today(), so a value saved on an earlier day reads back as zero.
 * isWithinLimit combines that read with the LIMIT check.
 */
package app.stats.counter

import app.crypto.strings.decryptBase64
import app.prefs.store.SharedPrefs
import app.text.builder.TextBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日计数器
 * 用于限制某些事件的每日触发次数
 */
object DailyCounter {

    const val LIMIT = 10 // 每天最多10次
    val KEY_PREFIX: String = decryptBase64(byteArrayOf(), 220)

    fun getCount(key: String): Int {
        val prefKey = TextBuilder.finishWithText(byteArrayOf(), 9, StringBuilder(), key)
        val saved = SharedPrefs.load(prefKey, "")
        if (saved.isEmpty()) return 0

        // 存储格式：日期_次数
        val parts = saved.split("_")
        // A value without exactly one underscore, such as "x" or "a_b_c", counts as zero instead
        // of throwing.
        if (parts.size != 2) return 0

        val (dateStr, countStr) = parts
        // Once the formatted date changes, the stored count reads as zero, so the limit restarts.
        if (today() != dateStr) return 0

        // A count part that is not a number also reads as zero.
        return countStr.toIntOrNull() ?: 0
    }


    fun setCount(key: String, count: Int): Boolean {
        val prefKey = TextBuilder.finishWithText(byteArrayOf(), 9, StringBuilder(), key)
        // Overwrites any earlier value and stamps it with the current date; the result is always
        // true.
        SharedPrefs.save(prefKey, today() + "_" + count)
        return true
    }


    private fun today(): String {
        val date = decryptBase64(byteArrayOf(), 92)
        return SimpleDateFormat(date, Locale.getDefault()).format(Date())
    }

    /**
     * 是否还能触发
     */
    fun isWithinLimit(key: String): Boolean {
        val count = getCount(key)
        return isBelowLimit(count)
    }

    /**
     * 是否低于上限
     */
    fun isBelowLimit(count: Int): Boolean {
        // With LIMIT 10, counts 0 through 9 pass and 10 fails.
        return count < LIMIT
    }
}
