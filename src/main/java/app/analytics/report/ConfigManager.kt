/*
 * Reads typed values from the parameter map of the session's current config payload, which is
 * fetched anew on every getter call; a missing map, a missing key or a bad value yields a default
 * or an empty result.
 */
package app.analytics.report

import app.api.model.ApiResponse
import app.bootstrap.AppInitializer
import app.config.api.service.SessionRepository
import kotlin.jvm.JvmStatic

object ConfigManager {
    /**
     * Assigned from AppInitializer when the object is first initialized.
     */
    @JvmStatic
    var cachedConfig: String = AppInitializer.getCustomParam()

    @JvmStatic
    fun ensureInitialized() {
        // no-op
    }

    fun getCurrentSnapshot(): ConfigData? {
        val wrapper: ApiResponse<ConfigData>? = SessionRepository.session().getSessionData()
        return wrapper?.payload()
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        val snapshot = getCurrentSnapshot()
        return snapshot?.getParams()
    }

    fun splitToArray(key: String): Array<String> {
        val raw = getString(key)
        // An empty value returns no elements rather than the single empty piece that split would
        // give.
        if (raw.isEmpty()) return emptyArray()
        val parts = raw.split(',')
        if (parts.isEmpty()) return emptyArray()
        return Array(parts.size) { parts[it].trim() }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val v = getConfigMap()?.get(key) ?: return defaultValue
        if (v.isEmpty()) return defaultValue
        return try {
            v.toInt()
        } catch (_: Exception) {
            defaultValue
        }
    }

    fun getIntArray(key: String): IntArray {
        val pieces = splitToArray(key)
        if (pieces.isEmpty()) return IntArray(0)
        val out = IntArray(pieces.size)
        for (i in pieces.indices) {
            // Pieces are trimmed first, and unparsable ones become 0, so "3, x,5" gives [3, 0, 5].
            out[i] = pieces[i].toIntOrNull() ?: 0
        }
        return out
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Nonzero integers mean true, and non-numeric text such as "true" falls back to the
        // default.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key) ?: ""
    }
}
