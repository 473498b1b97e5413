/*
 * Application entry point that publishes itself into global holders as soon as a base context is
 * attached, then hands startup to an inner AppStartup delegate. The delegate supplies launch
 * options, a router key built from a decoded string, a notification launch handler and SDK
 * settings. When launch is reported blocked, it stores a promo parameter in SessionState. For
 * calls with main set to false, it also initializes analytics and configures the ad manager.
 */
package com.app.config

import android.app.Application
import android.content.Context
import app.analytics.AppManager
import app.binding4.keys.RouteStoreKeys
import app.push.launcher.NotificationHandler
import app.ads.manager.AdManager
import app.crypto.strings.decryptBase64
import app.bootstrap.CacheManager
import app.info.device.SdkManager
import app.lifecycle3.AppStartup
import app.fragment.LaunchHandler
import app.route.module.FallbackStringLoader
import app.route.module.IntPair
import app.route.module.LaunchOptions
import app.info.AppInfoProvider
import app.config.xml.PromoConfig
import app.core2.AppGlobals
import app.util.AppInfo
import app.registry.ComponentHolder
import app.session.state.global.store.SessionState
import app.startup.framework.runtime.app.base.AdProvider
import app.startup.monitor.BaseStartupTask
import app.startup.framework.runtime.util.log.Logger2
import com.m.codec.NativeStringDecoder

class App : AdProvider() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Both globals and AppInfo are set before the analytics callbacks, so those callbacks
        // already find this instance in place.
        AppGlobals.application = this
        app.state2.AppState.application = this
        AppInfo.init(this)
        // Safe calls skip any analytics component that ComponentHolder leaves null, and nothing
        // else happens for it.
        ComponentHolder.analytics?.applicationAttachBaseContext(this, base)
        ComponentHolder.analyticsModule?.onAttachBaseContext(this, base)
    }

    override fun createDelegate(): BaseStartupTask {
        return AppDelegate(this)
    }

    /**
     * This is an inner class so it can pass the outer App to analytics and AppManager through
     * this@App.
     */
    inner class AppDelegate(application: Application) : AppStartup(application) {
        /**
         * The first argument is false and the second is IntPair(1, 1); autoStart is off and
         * strings load through a fallback loader bound to the application.
         */
        override fun getAppConfig(): LaunchOptions {
            // The fourth and sixth options keep their defaults
            return LaunchOptions(
                false,
                IntPair(1, 1),
                { Unit::class.java },
                autoStart = false,
                stringLoader = FallbackStringLoader(nonNullApplication),
            )
        }
        override fun getRouterKey(): RouteStoreKeys {
            return RouteStoreKeys(decryptBase64(byteArrayOf(), 54))
        }
        /**
         * The debug log runs on every call, and each call creates a new NotificationHandler.
         */
        override fun getLaunchHandler(): LaunchHandler {
            Logger2.debug(decryptBase64(byteArrayOf(), 230))
            return NotificationHandler()
        }

        override fun createSettings(): AppInfoProvider {
            return SdkManager.getInstance().settings()
        }

        /**
         * SessionState.paramValue is written before super runs, on every call whatever the value
         * of main.
         */
        override fun onLaunchBlocked(key: String, main: Boolean) {
            SessionState.paramValue = PromoConfig.getInstance().getParamValue(decryptBase64(byteArrayOf(), 3))
            super.onLaunchBlocked(key, main)
            // Analytics and ad setup run only on calls where main is false.
            if (!main) {
                AppManager.init(true, this@App)
                ComponentHolder.analytics?.applicationOnCreate(this@App)
                ComponentHolder.analytics?.init(this@App)
                ComponentHolder.analyticsModule?.onAppCreate(this@App)
                ComponentHolder.analyticsModule?.init(this@App)
                // The builder takes its flag from CacheManager.isCached and turns debug and load
                // mode on. It queues four decoded entries through addFirst and sets two decoded
                // keys to delays of 10000L and 40000L.
                AdManager.getInstance().setFlagged(CacheManager.isCached).setDebug(true)
                    .addFirst(NativeStringDecoder.decodeString(byteArrayOf(), 94))
                    .addFirst(decryptBase64(byteArrayOf(), 102))
                    .addFirst(NativeStringDecoder.decodeString(byteArrayOf(), 149))
                    .addFirst(decryptBase64(byteArrayOf(), 75))
                    .setLoadMode(true)
                    .setDelay(decryptBase64(byteArrayOf(), 151), 10000L)
                    .setDelay(NativeStringDecoder.decodeString(byteArrayOf(), 22), 40000L)
            }
        }

        override fun attach(base: Context?) {
            super.attach(base)
        }
    }

}
