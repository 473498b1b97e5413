/*
 * Boolean checks over app state for the consent flow: shouldSkip combines initializer state with
 * config-snapshot availability, and two more predicates compare a config string against decoded
 * constants.
 */
package app.consent

import app.analytics.report.ConfigManager
import app.bootstrap.AppInitializer
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder

object LaunchConditions {
    fun shouldSkip(): Boolean {
        // Short-circuits, so when the initializer reports ready the snapshot is never read.
        return isFeatureEnabled() || isOffline()
    }

    fun isDisabledFlag(): Boolean {
        val sequence = ConfigManager.getString(StringDecoder.decode(byteArrayOf(), 82))
        // An empty config value counts as disabled, as does a match with the decoded value.
        return sequence.isEmpty() || sequence == NativeStringDecoder.decodeString(byteArrayOf(48), 136)
    }

    fun isOffline(): Boolean {
        val snapshot = ConfigManager.getCurrentSnapshot()
        return snapshot == null || !snapshot.hasData()
    }

    fun isRestricted(): Boolean {
        return ConfigManager.getString(
            StringDecoder.decode(byteArrayOf(), 34)
        ) == StringDecoder.decode(byteArrayOf(), 7)
    }

    fun isFeatureEnabled(): Boolean {
        return AppInitializer.isInitialized()
    }
}
