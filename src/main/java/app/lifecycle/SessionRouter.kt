package app.lifecycle

import ad.manager.core.AdManager as AdEngine
import android.content.Context
import app.ad.banner.container.AdHandle
import app.ad.sdk.ui.banner.container.AdContainer
import app.ads.manager.Logger2
import app.reader.model.Ad
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback

/**
 * Navigator's router through the ad engine (`ad.manager.core.AdManager`), which SdkInitModule hands it at
 * start: a page is the engine's placement of the request's key, loaded on request, counted while ready,
 * opened when ready (else loaded for the next time) and closed on release.
 */
class SessionRouter : Logger2 {
    private val engine: AdEngine get() = AdEngine.getInstance()

    override fun navigate(
        request: ScreenRequest,
        container: AdContainer,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        val shown = engine.isADReady(request.tag) && engine.openAD(request.tag)
        if (!shown) {
            engine.loadAD(request.tag)
        }
        listener.accept(StateEvent(request, if (shown) EventType.SHOWN else EventType.FAILED, request.tag))
        return null
    }

    override fun consumeRequest(request: ScreenRequest, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean {
        val loading = engine.loadAD(request.tag) >= 0
        listener.accept(StateEvent(request, if (loading) EventType.CONSUME else EventType.FAILED, request.tag))
        return loading
    }

    override fun pause() = Unit

    override fun resume() = Unit

    override fun stop() = Unit

    override fun destroy() = Unit

    override fun release(key: String) = engine.closeAD(key)

    override fun clear() = Unit

    override fun countPages(key: String): Int = if (engine.isADReady(key)) 1 else 0

    override fun isPageLoaded(key: String): Boolean = engine.isADReady(key)

    override fun createProvider(context: Context, key: String): Resource<Ad> = Resource.error(message = key)
}
