package app.update.config

import android.content.Context
import app.crypto.cipher.AppContext

/**
 * The values that the feed pages ask the app's content server for by key (the DP SDK's user token),
 * kept locally once fetched. The server can't be reached from here: a remote load finds nothing, as
 * without a network; the local values stay in preferences of their own.
 */
class RemoteSource private constructor() {

    fun create(): Service = Service()

    class Service {
        private val prefs by lazy {
            AppContext.instance.context.getSharedPreferences(RemoteSource::class.java.name, Context.MODE_PRIVATE)
        }

        suspend fun loadLocal(key: String): String? = prefs.getString(key, null)

        suspend fun loadRemote(key: String): String? = null

        suspend fun saveValue(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }
    }

    companion object {
        val instance: RemoteSource by lazy { RemoteSource() }
    }
}
