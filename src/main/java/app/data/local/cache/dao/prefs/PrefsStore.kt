/*
 * Stores int and long values in one private SharedPreferences file that is opened on first use;
 * each read falls back to the default it is given when the key is absent.
 */
package app.data.local.cache.dao.prefs

import android.content.Context
import android.content.SharedPreferences
import app.startup.monitor.AppHolder

/** The app's key-value store for counters and times. */
object PrefsStore {
    private val prefs: SharedPreferences by lazy {
        // The file is named after this object's full class name, so renaming or moving the object
        // starts an empty file and leaves earlier values unread.
        AppHolder.getAppContext().getSharedPreferences(PrefsStore::class.java.name, Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
