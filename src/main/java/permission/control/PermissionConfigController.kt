/*
 * Runs a recurring permission-consent update as a CoroutineTask. isActive allows it only while
 * ConfigHolder has a current, unexpired config, and computeRemainingMillis picks the delay from
 * the cached config and a ttl. sendUpdateState then pushes consent to ConsentRepository. The
 * update counter and cached config live in the companion object, so all instances share them.
 */
package permission.control

import app.config.task.CoroutineTask
import app.ui.storage.PreferenceStore2
import app.feature.core.main.consent.data.repo.ConsentRepository
import app.feature.core.main.log.LogCategory
import app.feature.core.main.model.TimeProvider
import app.feature.core.main.state.ConfigHolder
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder

class PermissionConfigController : CoroutineTask() {

    override fun isActive(): Boolean {
        val p = ConfigHolder
        return p.current() != null && !p.isExpired()
    }

    override suspend fun sendUpdateState(): Boolean {
        LogCategory.permission.log(TextDecoder.decode(byteArrayOf(), 193), TextDecoder.decode(byteArrayOf(), 105) + updateCount)
        return ConsentRepository.getInstance().updateConsent(updateCount > 0)
    }

    companion object {
        /**
         * Never reset here, so sendUpdateState passes true to updateConsent after the first
         * recordUpdate.
         */
        private var updateCount = 0
        /**
         * Read from PreferenceStore2 once, when the companion is first initialised; with nothing
         * stored it is enabled with timestamp 0, so the first delay is the whole ttl.
         */
        private var config = PreferenceStore2.getValue(TextDecoder.decode(byteArrayOf(), 28), CachedConfig::class.java)
            ?: CachedConfig(0L, true)

        const val refreshIntervalMillis = 21600000L

        const val defaultTimeoutMillis = 300000L
        @JvmField
        val keyPrimary = TextDecoder.decode(byteArrayOf(), 91)
        @JvmField
        val keySecondary = TextDecoder.decode(byteArrayOf(), 133)
        fun saveConfig(cfg: CachedConfig) {
            // computeRemainingMillis reads this in-memory copy, not the stored one.
            config = cfg
            PreferenceStore2.putValue(StringDecoder.decode(byteArrayOf(), 78), cfg)
        }

        fun getConfig(): CachedConfig = config

    }

    /**
     * getTtl receives seconds (21600) and its result is scaled back to milliseconds on every
     * access.
     */
    private val ttl get() = TimeProvider.getTtl((refreshIntervalMillis / 1000)) * 1000

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 127)

    override fun recordUpdate(success: Boolean) {
        updateCount++
    }

    // Remaining time until the cached config runs out, or the fixed default delay.
    override fun computeRemainingMillis(index: Int): Long {
        val t = ttl
        val timestamp = config.timestamp
        val enabled = config.enabled
        LogCategory.permission.log(TextDecoder.decode(byteArrayOf(), 40), TextDecoder.decode(byteArrayOf(), 227) + enabled + StringDecoder.decode(byteArrayOf(), 169) + timestamp + TextDecoder.decode(byteArrayOf(), 133) + t)
        // With t = 21,600,000 and timestamp 1,000,000 the delay is 20,600,000; a disabled config
        // or a timestamp above t gives 300,000.
        return if (enabled && timestamp <= t) {
            t - timestamp
        } else {
            defaultTimeoutMillis
        }
    }


}
