/*
 * Keeps boolean flags in one private preferences file named after this class, opened on first use.
 */
package app.route.prefs

import android.content.Context
import app.startup.monitor.AppHolder

/** Boolean flags kept across starts. */
object FlagStore {
    private val prefs by lazy {
        AppHolder.getAppContext().getSharedPreferences(FlagStore::class.java.name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun readFlag(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun writeFlag(key: String, value: Boolean) {
        // apply() updates the in-memory value at once and writes the file in the background.
        prefs.edit().putBoolean(key, value).apply()
    }
}
