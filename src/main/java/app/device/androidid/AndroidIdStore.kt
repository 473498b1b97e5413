package app.device.androidid

import android.provider.Settings
import app.startup.monitor.AppHolder

/** The device's Android id, read once from the system settings; empty when the system gives none. */
object AndroidIdStore {
    private val id: String by lazy {
        Settings.Secure.getString(AppHolder.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @JvmStatic
    fun getAndroidId(): String = id
}
