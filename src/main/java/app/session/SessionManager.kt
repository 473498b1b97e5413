/*
 * Keeps one process-wide session snapshot and renews it through the API client. refresh checks an
 * enabled flag and a loading flag, then launches a coroutine that runs ensureSession and passes
 * its Boolean result to the optional callback. ensureSession keeps the current session while the
 * client's session id matches and the stored refresh time is within the TTL. Otherwise it fetches
 * entries, which come from the cache when the ids match, and resolves a new session from the first
 * entry. The loading flag is held for the whole of ensureSession, so refresh skips while a run is
 * in progress.
 */
package app.session

import app.common.callback.ResultCallback
import app.common.coroutine.CoroutineLauncher
import app.log.android.Logger
import app.network.client.ApiClient
import app.store.auth.ConfigEntry
import app.text.builder.TextBuilder
import app.crypto.strings.codec.impl.StringCipher
import app.ui.list.ConfigHolder
import app.ui.list.LogChannel
import app.ui.storage.PreferenceStore2
import app.widget.state.ConfigSnapshot
import com.oh.xbt.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    companion object {
        @JvmField
        val TAG = StringCipher.decode(byteArrayOf(), 246)
        private val KEY = StringCipher.decode(byteArrayOf(), 150)
        /**
         * The default synchronized lazy creates the single instance once, on the first getInstance
         * call, even across threads.
         */
        private val instanceLazy = lazy {
            SessionManager()
        }

        @JvmStatic
        fun getInstance(): SessionManager {
            return instanceLazy.value
        }
    }

    /**
     * Null until ensureSession resolves a session and again after clearSession.
     */
    var session: ConfigSnapshot? = null
        private set
    private val loading = AtomicBoolean(false)
    /**
     * Replaced only by a non-empty fetch result and never cleared here, not even by clearSession.
     */
    var cachedEntries: List<ConfigEntry>? = null
        private set

    private fun setLastRefreshTime(timestamp: Long) {
        PreferenceStore2.putLong(StringDecoder.decode(byteArrayOf(), 7), timestamp)
    }

    /**
     * Yields 0 when nothing is stored, so elapsed becomes the full current epoch milliseconds.
     */
    private val lastRefreshTime: Long
        get() = PreferenceStore2.getLong(
            StringDecoder.decode(byteArrayOf(), 147),
            0L
        )

    fun hasSession(): Boolean {
        return session != null
    }

    suspend fun resolveSession(configEntry: ConfigEntry?): ConfigSnapshot? {
        // Sends an empty string and the fixed value 1 with the entry, and returns the response
        // data, which may be null.
        return ApiClient.getInstance().requestSession("", configEntry, 1).data
    }

    suspend fun fetchEntries(maxCount: Int, sessionId: String?): List<ConfigEntry>? {
        // The cache serves only a matching id, and then maxCount is ignored; with no session
        // getSessionId is "", so an empty caller id also matches.
        val entries = if (sessionId == getSessionId()) cachedEntries else null
        if (entries != null) {
            return entries
        }
        val configEntries = ApiClient.getInstance().requestEntries(maxCount).data
        // A null or empty result keeps the old cache but is still returned to the caller.
        if (configEntries != null && configEntries.isNotEmpty()) {
            cachedEntries = configEntries
        }
        return configEntries
    }

    /**
     * Returns at once; the callback is never invoked when disabled or already loading.
     */
    fun refresh(proxyRotator: ResultCallback<Boolean>? = null) {
        if (!ConfigHolder.getInstance().isEnabled) {
            Logger.log(
                LogChannel.SESSION,
                StringCipher.decode(byteArrayOf(), 105),
                StringDecoder.decode(byteArrayOf(), 123)
            )
        } else if (loading.get()) {
            Logger.log(
                LogChannel.SESSION,
                StringCipher.decode(byteArrayOf(), 239),
                StringDecoder.decode(byteArrayOf(), 203)
            )
        } else {
            CoroutineLauncher.launch {
                val flag = ensureSession()
                proxyRotator?.accept(flag)
            }
        }
    }

    fun getSessionId(): String {
        // An empty string means no session, which the id comparisons rely on.
        return session?.sessionId ?: ""
    }

    fun getEntryName(): String? {
        return session?.entry?.name
    }

    suspend fun ensureSession(): Boolean {
        var success = false
        Logger.log(
            LogChannel.SESSION,
            StringCipher.decode(byteArrayOf(), 31),
            StringDecoder.decode(byteArrayOf(), 236)
        )
        // Set before any network call so refresh calls made meanwhile log and skip.
        loading.set(true)
        val currentSessionId = ApiClient.getInstance().currentSessionId()
        // Example: last refresh 1000 ms ago with a TTL of 5000 gives 1000 < 5000, so matching ids
        // keep the session.
        val elapsed = Date().time - lastRefreshTime
        val sessionTtl = ConfigHolder.getInstance().sessionTtl
        // The current session is still fresh, so no new one is requested
        if (currentSessionId == getSessionId() && elapsed < sessionTtl) {
            val builder = StringBuilder()
            TextBuilder.appendElapsed(byteArrayOf(), 252, builder, elapsed)
            builder.append(StringDecoder.decode(byteArrayOf(), 166)).append(sessionTtl)
            Logger.log(
                LogChannel.SESSION,
                StringCipher.decode(byteArrayOf(), 72),
                TextBuilder.appendAndBuild(byteArrayOf(), 137, builder)
            )
        } else {
            // With a cache hit, the 0 count is never sent.
            val fetchEntries = fetchEntries(0, currentSessionId)
            if (fetchEntries.isNullOrEmpty()) {
                Logger.warn(
                    LogChannel.SESSION,
                    StringDecoder.decode(byteArrayOf(), 224),
                    StringDecoder.decode(byteArrayOf(), 14)
                )
            } else {
                // Only the first entry is used.
                val resolveSession = resolveSession(fetchEntries[0])
                if (resolveSession == null) {
                    Logger.warn(
                        LogChannel.SESSION,
                        StringDecoder.decode(byteArrayOf(), 157),
                        StringCipher.decode(byteArrayOf(), 31)
                    )
                } else {
                    session = resolveSession
                    // The time is stored only on success, so a failed attempt is retried on the
                    // next call.
                    setLastRefreshTime(
                        Date().time
                    )
                    success = true
                }
            }
        }
        // Reached from every branch; reusing a still-fresh session also returns false.
        loading.set(false)
        Logger.log(
            LogChannel.SESSION,
            StringDecoder.decode(byteArrayOf(), 151),
            StringBuilder().append(
                StringCipher.decode(
                    byteArrayOf(),
                    12
                )
            ).append(success).toString()
        )
        return success
    }

    fun clearSession() {
        Logger.log(
            LogChannel.SESSION,
            StringCipher.decode(byteArrayOf(), 61),
            StringCipher.decode(byteArrayOf(), 16)
        )
        // The refresh time and cachedEntries stay; the next ensureSession sees "" against the
        // client's id and requests a new session unless that id is also empty.
        session = null
    }
}
