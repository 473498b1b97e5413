/*
 * Fronts a RouteService that is looked up once through RouteStore, and forwards lifecycle and
 * status calls to it. Every accessor goes through getProxy, so when the lookup produced null the
 * forwarding calls do nothing, the status checks return false and readProxyName falls back to a
 * decoded default name.
 */
package app.proxy.control

import app.startup.logging.Logger2
import app.crypto.strings.StringDecoder
import app.sdk.core.feature.DefaultFlow
import app.info.AppInfoProvider
import app.binding4.RouteStore
import app.route.service.RouteService
import com.m.codec.NativeStringDecoder

object RemoteProxy {
    fun getProxyName(): String = readProxyName()

    fun isIntercepting(): Boolean {
        val p = getProxy()
        return p != null && p.intercept()
    }

    fun getProxy(): RouteService? {
        return lazyHolder
    }

    /**
     * When the service exists and reports enabled, it calls clearProxy, which invokes onCreate;
     * otherwise it starts DefaultFlow.
     */
    fun setProxy(proxy: AppInfoProvider) {
        Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 0x8e))
        if (getProxy() != null && getProxy()!!.isEnabled()) {
            Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 0x96))
            clearProxy()
        } else {
            Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 0x07))
            DefaultFlow.start()
        }
    }

    fun resetProxy() {
        getProxy()?.onStart()
    }

    fun readProxyName(): String = getProxy()?.getPath() ?: StringDecoder.decode(byteArrayOf(), 0xAC)

    fun refreshProxy() {
        getProxy()?.onDestroy()
    }

    fun clearProxy() {
        getProxy()?.onCreate()
    }

    fun isProxyEnabled(): Boolean {
        val p = getProxy()
        return p != null && p.isEnabled()
    }

    fun startProxy() {
        getProxy()?.onStop()
    }

    /**
     * Resolved on first access and cached by lazy, including a null result; a non-null value that
     * is not a RouteService throws ClassCastException.
     */
    private val lazyHolder by lazy {
        RouteStore.navigateTo(StringDecoder.decode(byteArrayOf(), 0x9A)) as RouteService?
    }
}
