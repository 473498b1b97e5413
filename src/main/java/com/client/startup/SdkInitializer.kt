/*
 * Application module that, in the main process only, installs an AdManager listener deciding per
 * TypedKey whether the key is enabled. A key is enabled only once AppInitializer reports
 * initialization and its name differs from one decoded name. Each decision is logged, and the
 * other lifecycle hooks do nothing.
 */
package com.client.startup

import android.app.Application
import android.content.Context
import app.ads.manager.AdManager
import app.records.filter.TypedKey
import app.ads.sdk.module.setup.ApplicationModule
import app.crypto.strings.decryptBase64
import app.platform.sdk.device.AppInitializer
import app.binding4.RouteStore
import app.playback.PlaybackProvider
import app.startup.framework.runtime.util.log.Logger2
import com.m.codec.NativeStringDecoder

class SdkInitializer : ApplicationModule {

    /**
     * The route lookup runs on first access and is then cached by lazy; the cast throws
     * ClassCastException if the route returns another type.
     */
    private val lazyTracker: Lazy<PlaybackProvider> = lazy {
        RouteStore.navigateTo<Any?>(
            NativeStringDecoder.decodeString(byteArrayOf(), 69)
        ) as PlaybackProvider
    }

    private val tracker: PlaybackProvider
        get() = lazyTracker.value

    private fun isEnabledFor(key: TypedKey): Boolean {
        // Before initialization every key is rejected, and so is the excluded name at any time.
        val enabled = AppInitializer.isInitialized() && key.name != NativeStringDecoder.decodeString(byteArrayOf(), 29)
        Logger2.debug(decryptBase64(byteArrayOf(), 252) + enabled + NativeStringDecoder.decodeString(byteArrayOf(), 68) + key.name)
        return enabled
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onAppCreate(application: Application, level: Int) {}

    override fun onMainProcess(application: Application, mainProcess: Boolean) {
        // Secondary processes return early, so no listener is added there.
        if (!mainProcess) {
            return
        }
        AdManager.getInstance().addListener { key ->
            isEnabledFor(key)
        }
    }

    override fun onAttach(application: Application, context: Context, flag: Boolean) {}

    override fun onTerminate(application: Application) {}

    override fun onCreate(application: Application) {}
}
