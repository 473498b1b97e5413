/*
 * Wraps one private SharedPreferences file with string, long and boolean accessors; setup must run
 * first, because every other member reads the prefs field it sets.
 */
package app.prefs.store

import android.content.Context
import android.content.SharedPreferences

/** The start-up preferences, opened by [setup]. */
object SharedPrefs {
    private const val KEY_MODULE_STATE = "module_state"

    /**
     * Any read or write before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun setup(context: Context) {
        // The file is named after this class's full name and opened in private mode, so calling
        // setup again opens the same file.
        prefs = context.getSharedPreferences(SharedPrefs::class.java.name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun save(key: String, value: String) {
        // apply returns before the disk write finishes, though a read that follows sees the new
        // value.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun load(key: String, default: String): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /** Whether the app's cache folder was usable at the last start. */
    @JvmStatic
    var moduleState: Boolean
        get() = prefs.getBoolean(KEY_MODULE_STATE, false)
        set(value) {
            prefs.edit().putBoolean(KEY_MODULE_STATE, value).apply()
        }
}
