/*
 * Singleton front end that picks a provider-backed or stub checker on first use, based on
 * AppFlags.isProviderEnabled, and wraps its read and write calls. checkStatus and updateStatus
 * each catch any exception, treat it as false, log the result and return it. When the provider is
 * enabled, observeChanges registers a permanent observer that enqueues a SyncWorker job for
 * DailyQuotaRule on each config change.
 */
package optout

import android.content.Context
import app.config.api.service.ConfigRegistry
import app.crypto.strings.codec.impl.StringCipher
import app.platform.env.flags.AppFlags
import app.crypto.cipher.LogConfig
import app.log.logInfo
import app.sync.base.SyncWorker
import app.permission.check.PermissionChecker
import app.permission.check.ProviderStatusStore
import app.permission.check.StubStatusStore
import app.usage.limit.DailyQuotaRule
import com.m.codec.NativeStringDecoder
import java.util.concurrent.TimeUnit

class OptOutManager private constructor() {

    /**
     * Chosen once, so a flag change after first access does not swap the implementation.
     */
    private val implLazy = lazy<PermissionChecker> {
        if (AppFlags.isProviderEnabled()) ProviderStatusStore() else StubStatusStore()
    }
    private val impl: PermissionChecker by implLazy

    companion object {
        private val lazyInstance = lazy { OptOutManager() }

        @JvmField
        val defaultTag: String = StringCipher.decrypt(byteArrayOf(), 84)

        @JvmStatic
        fun getInstance(): OptOutManager = resolve()

        private fun resolve(): OptOutManager = lazyInstance.value
    }

    fun checkStatus(context: Context): Boolean {
        val disabled = try {
            impl.check(context)
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception reads the same as a false status.
            false
        }
        LogConfig.logger.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 117),
            StringCipher.decrypt(byteArrayOf(), 69) + disabled
        )
        return disabled
    }

    fun updateStatus(context: Context, flag: Boolean): Boolean {
        val updated = try {
            impl.checkWithFlag(context, flag)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        LogConfig.logger.logInfo(
            StringCipher.decrypt(byteArrayOf(), 152),
            StringCipher.decrypt(byteArrayOf(), 239) + updated
        )
        return updated
    }

    /**
     * Each call registers one more observer, so after two calls each change enqueues two jobs.
     */
    fun observeChanges() {
        if (!AppFlags.isProviderEnabled()) return

        // Schedule the work again, delayed by five seconds, on every change.
        ConfigRegistry.changeTracker.changes.observeForever { _ ->
            SyncWorker.enqueue(DailyQuotaRule::class.java, TimeUnit.SECONDS.toMillis(5))
        }
    }
}
