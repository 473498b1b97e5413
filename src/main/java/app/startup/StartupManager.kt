package app.startup

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Start-up state: whether the app's start has run, and the start-up settings kept on the device. */
class StartupManager private constructor() {

    private val consent = MutableLiveData<Boolean>()
    private var context: Context? = null

    fun onAppCreate(context: Context) {
        this.context = context.applicationContext
        consent.postValue(true)
    }

    fun observeConsent(): LiveData<Boolean> = consent

    /** The start-up setting [key], or "" when it is not set. */
    fun getConfig(key: String): String =
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).getString(key, null) } ?: ""

    fun encode(key: String): String = getConfig(key)

    companion object {
        private val shared by lazy { StartupManager() }

        @JvmStatic
        fun getInstance(): StartupManager = shared

        @JvmStatic
        fun getLazyInstance(): StartupManager = shared
    }
}
