package app.ads.manager

import android.content.Context
import app.ad.banner.container.AdHandle
import app.ad.sdk.ui.banner.container.AdContainer
import app.reader.model.Ad
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback

/**
 * What the ad facade [Navigator] hands each call to (Navigator names it AdManager): the router that
 * loads a placement's page into a container, and answers for its key.
 */
interface Logger2 {
    fun navigate(
        request: ScreenRequest,
        container: AdContainer,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle?

    fun consumeRequest(request: ScreenRequest, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean

    fun pause()

    fun resume()

    fun stop()

    fun destroy()

    fun release(key: String)

    fun clear()

    fun countPages(key: String): Int

    fun isPageLoaded(key: String): Boolean

    fun createProvider(context: Context, key: String): Resource<Ad>
}
