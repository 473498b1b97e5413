/*
 * Keeps one shared AppInfoProvider; trySet succeeds only while none is stored, so the first call
 * wins.
 */
package app.info

import java.util.concurrent.atomic.AtomicReference

object CurrentHolder {
    private val holder = AtomicReference<AppInfoProvider>()

    fun trySet(provider: AppInfoProvider): Boolean =
        holder.compareAndSet(null, provider)

    fun getCurrent(): AppInfoProvider =
        holder.get()
}
