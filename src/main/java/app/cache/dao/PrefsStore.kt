/*
 * Singleton wrapper over one private SharedPreferences file, opened lazily through the application
 * context on first access. Each put opens a fresh editor, applies a single change and returns the
 * value it was given, so the call can be used inside an expression. Non-text objects are stored as
 * Gson JSON strings. Booleans share the int encoding that getBoolean reads back.
 */
package app.cache.dao

import android.content.Context
import android.content.SharedPreferences
import app.cache.dao.AppContextHolder
import app.crypto.strings.StringDecoder
import com.google.gson.Gson

object PrefsStore {

    /**
     * Exposes the object itself as a static field for Java callers.
     */
    @JvmField
    val instance: PrefsStore = this

    private val prefsLazy: Lazy<SharedPreferences> = lazy {
        AppContextHolder.appContext().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 216), Context.MODE_PRIVATE)
    }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * Every read calls edit() and yields a new Editor, so a change must be made and applied on one
     * saved reference, as edit2 does.
     */
    private val editor: SharedPreferences.Editor
        get() = prefs.edit()

    private val gson: Gson
        get() = AppContextHolder.appComponent().gson()

    private inline fun edit2(block: SharedPreferences.Editor.() -> Unit) {
        val e = editor
        e.block()
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following get already sees the change.
        e.apply()
    }

    // Booleans are stored as ints: 1 = true, 0 = false
    fun putBoolean(key: String, value: Boolean): Boolean {
        edit2 {
            putInt(key, if (value) 1 else 0)
        }
        return value
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // The default is converted the same way, so getBoolean(key, true) on a missing key returns
        // true.
        val defInt = if (defaultValue) 1 else 0
        val v = prefs.getInt(key, defInt)
        return v != 0
    }

    fun putInt(key: String, value: Int): Int {
        edit2 {
            putInt(key, value)
        }
        return value
    }

    fun getInt3(key: String, defaultValue: Int = 0): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long): Long {
        edit2 {
            putLong(key, value)
        }
        return value
    }

    /** Keeps the time at which the user accepted the agreement. */
    fun saveTime(time: Long): Long = putLong(SAVE_TIME_KEY, time)

    private const val SAVE_TIME_KEY = "save_time"

    fun getLong3(key: String, defaultValue: Long = 0L): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun putString(key: String, value: String): String {
        edit2 {
            putString(key, value)
        }
        return value
    }

    fun getString3(key: String): String {
        // A missing key and a stored null both yield an empty string.
        return prefs.getString(key, "") ?: ""
    }

    fun putObject(key: String, value: Any): String {
        // Text is stored as is, without JSON quotes. Any other value is serialized to JSON by
        // Gson.
        val json = if (value is CharSequence) value.toString() else gson.toJson(value)
        return putString(key, json)
    }

    fun delete(key: String): Boolean {
        edit2 {
            remove(key)
        }
        // Returns true whether or not the key existed.
        return true
    }

}
