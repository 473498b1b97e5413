package app.fragment.loader2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.bootstrap.AppConfig
import app.host.router.FragmentRouter
import app.ads.config3.AbstractAdListener
import app.ads.config3.AdConfig
import app.ads.config3.NullSafeAdConfig
import app.bootstrap.CacheManager
import app.crypto.strings.decryptBase64
import app.startup.errors.ErrorMessages
import app.startup.logging.Logger2
import app.startup.monitor.AppHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Builds an Observable that emits one Fragment for an ad slot. The constructor flags set the
 * factory slot, preload, lazy and keep-alive values that every load passes on.
 */
class FragmentLoader(
    private val config: AbstractAdListener.RouteSpec?,
    val lifecycleOwner: LifecycleOwner,
    private val preload: Boolean,
    private val primary: Boolean,
    private val lazy: Boolean = false,
    private val keepAlive: Boolean = false,
) {

    fun isPrimary(): Boolean {
        return primary
    }

    fun load(): Observable<Fragment> {
        // A non-null config whose type is set but is not the one accepted type fails at once,
        // before any status check runs.
        if (config != null && !config.getType().isNullOrEmpty() && config.getType() != decryptBase64(byteArrayOf(), 165)) {
            Logger2.log(decryptBase64(byteArrayOf(), 29) + config.getType() + "]")
            return Observable.error(IllegalStateException(ErrorMessages.unknownError()))
        }
        // The three status checks run in this order, and the first one that holds ends the load
        // with the same generic error. Each one passes 13 to a different AppConfig call before it
        // returns.
        if (AppConfig.isBlocked(AppHolder.current())) {
            AppConfig.markStatus(13)
            Logger2.log(decryptBase64(byteArrayOf(), 117) + ErrorMessages.blockedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.unknownError()))
        }
        if (AppConfig.isLimited()) {
            AppConfig.resetStatus(13)
            Logger2.log(decryptBase64(byteArrayOf(), 104) + ErrorMessages.limitedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.unknownError()))
        }
        if (AppConfig.isRestricted()) {
            AppConfig.setRestrictedStatus(13)
            Logger2.log(decryptBase64(byteArrayOf(), 195) + ErrorMessages.restrictedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.unknownError()))
        }
        // The placement's current config takes priority over the constructor config, but only when
        // it has a non-empty ad name.
        val currentTarget = currentTarget()
        currentTarget?.let {
            if (!it.adName().isNullOrEmpty()) {
                // Cacheable configs go through the routed LoadRequest path. All others are marked
                // loaded and then built by the local factory.
                if (it.isCacheable()) {
                    return LoadRequest(lifecycleOwner, NullSafeAdConfig(it), preload).load()
                } else {
                    it.markLoaded()
                    return loadFragment(it, preload)
                }
            }
        }
        // When there is no usable placement target, a config that has a name or the alternate type
        // still loads. It loads with a fresh AdConfig whose name is set here, so none of the
        // constructor config's own fields are passed on.
        return if (config != null && (!config.getName().isNullOrEmpty() || config.getType() == NativeStringDecoder.decode(byteArrayOf(), 142))) {
            Logger2.warn(NativeStringDecoder.decode(byteArrayOf(), 242))
            val simpleConfig = AdConfig().apply { setName(decryptBase64(byteArrayOf(), 183)) }
            loadFragment(simpleConfig, preload)
        } else {
            // When there is no target, the message gets the text "null", because "" + null
            // concatenates to that string in Kotlin.
            Observable.error(IllegalStateException(decryptBase64(byteArrayOf(), 180) + (currentTarget?.adName() ?: ("" + null)) + "]"))
        }
    }

    /**
     * Asks the shared factory for a Fragment. A missing factory, a null result or any thrown
     * Exception each end as an error stream whose message includes the primary flag.
     */
    private fun loadFragment(adConfig: AdConfig, forcePreload: Boolean): Observable<Fragment> {
        val result = try {
            FragmentFactoryHolder.factory()?.apply(
                // factory slot: 0 when primary, otherwise 1
                if (primary) 0 else 1,
                FragmentFactoryHolder.FragmentRequest(adConfig, forcePreload, lazy).apply { setKeepAlive(keepAlive) }
            )
        } catch (e: Exception) {
            // Exceptions are swallowed here, so the caller sees only the error built below and
            // never the cause.
            null
        }

        return if (result != null) {
            Observable.just(result)
        } else {
            Observable.error(IllegalStateException(NativeStringDecoder.decode(byteArrayOf(), 247) + primary))
        }
    }

    fun isPreload(): Boolean {
        return preload
    }

    fun isKeepAlive(): Boolean {
        return keepAlive
    }

    fun isLazy(): Boolean {
        return lazy
    }

    /**
     * This is read fresh on each call, so two calls to load can see different targets.
     */
    fun currentTarget(): AdConfig? {
        return AdManager.currentPlacement()?.adConfig()
    }

    /**
     * Loads a Fragment through a router that is looked up by path at run time, instead of through
     * the local factory.
     */
    class LoadRequest(
        private val lifecycleOwner: LifecycleOwner,
        private val params: NullSafeAdConfig,
        private val preload: Boolean,
    ) {

        fun load(): Observable<Fragment> {
            Logger2.tag(NativeStringDecoder.decode(byteArrayOf(), 230))
                .log(NativeStringDecoder.decode(byteArrayOf(), 159) + params)
            // If navigation returns null or an object that is not a FragmentRouter, the safe cast
            // gives null and the load fails with an error stream.
            val router = ARouter.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 253)).navigation()
                    as? FragmentRouter ?: return Observable.error(
                IllegalStateException(decryptBase64(byteArrayOf(), 192))
            )

            router.setParams(AppHolder.current(), params.getAdId(), params.getPosition(), params.getSource(), CacheManager.current())
            val controller = router.createController(
                params.getX(), params.getY(), params.getZ(), params.getW(), params.getV(), params.getU()
            ).apply {
                // When reached from FragmentLoader.load, the controller is bound to the same
                // LifecycleOwner the outer loader was built with.
                bindLifecycle(lifecycleOwner)
            }

            val stream = controller.getFragmentStream()
            // In preload mode, each emitted Fragment is passed through the router's wrapFragment.
            // Otherwise the controller's stream is returned unchanged.
            return if (preload) stream.map { fragment ->
                router.wrapFragment(fragment)
            } else stream
        }

        fun getLifecycleOwner(): LifecycleOwner {
            return lifecycleOwner
        }
    }
}
