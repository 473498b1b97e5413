package app.base.check

import android.content.Context
import app.packageinfo.ProcessNameReader

/**
 * Checks whether start-up runs in one of the app's other processes (not the one named after the
 * package); the answer is recorded once per process name.
 */
object BaseAdManager {
    private val records = HashMap<String, Boolean>()

    @JvmStatic
    fun tag(): String = ProcessNameReader.getCurrentProcessName()

    @JvmStatic
    fun checkAndRecord(context: Context, tag: String): Boolean = synchronized(records) {
        records.getOrPut(tag) { ProcessNameReader.isOtherProcess(context, tag) }
    }
}
