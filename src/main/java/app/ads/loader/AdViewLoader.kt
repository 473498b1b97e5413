/*
 * Builds an ad view for a ScreenRequest and hands it to a ViewAttacher. Both bind methods take the
 * same path: get a context from the attacher, then reuse or create the PageItem config and the
 * renderer. Each is cached on the request's holder and footer fields. They then reuse the
 * renderer's view or build an overlay container, attach it and register it. A later bind of the
 * same request therefore skips creating the config, renderer and view. Exceptions are caught and
 * passed to the optional timer, and the method returns false.
 */
package app.ads.loader

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.logging.AdLogs
import app.ad.banner.render.AdRender
import app.ad.banner.render.ClosableAdView
import app.ads.nativeview.ViewAttacher
import app.ads.view.AdContainer
import app.crypto.strings.decryptBase64
import app.lifecycle.OverlayView
import app.reader.model.PageItem
import app.records.filter.ScreenRequest
import app.session.controller.TaggedTimer
import app.sync.worker.EventHelper
import com.m.codec.NativeStringDecoder

abstract class AdViewLoader {
    /**
     * Wraps the renderer's view in an OverlayView, which is what the caller receives and what gets
     * cached on the renderer.
     */
    private fun createAdContainerView(
        context: Context,
        render: AdRender,
        config: PageItem
    ): View {
        val overlayView = OverlayView(context)
        render.showConsumer(overlayView) {
            if (it) label
        }
        val adView = render.createView(context, overlayView, config)
        // The ad view's padding is copied to the overlay before being zeroed, so insets of 8 on
        // each side end up on the overlay only, not applied twice.
        overlayView.setPadding(
            adView.paddingStart,
            adView.paddingTop,
            adView.paddingEnd,
            adView.paddingBottom
        )
        adView.setPadding(0, 0, 0, 0)
        // The config's count, position and columns decide how the ad is placed inside the overlay.
        overlayView.layoutChild(
            adView, config.count, config.position,
            config.columns
        )
        return overlayView
    }

    /**
     * When the request supplies no renderer, a default is used. The supported-type check comes
     * first, so it wins even when columns is 4.
     */
    private fun resolveRenderer(
        request: ScreenRequest, config: PageItem
    ): AdRender {
        return when {
            EventHelper.isSupported(type) -> request.header ?: DefaultNativeDrawRender()

            config.columns == 4 -> request.primaryItem ?: DefaultNativeModelRender()
            else -> request.detailValue ?: DefaultNativeRender()
        }
    }

    @Throws(Exception::class)
    abstract fun createConfig(
        context: Context,
        screenValue: String, owner: LifecycleOwner, timer: TaggedTimer?
    ): PageItem

    fun bindView(
        request: ScreenRequest, attacher: ViewAttacher,
        timer: TaggedTimer?
    ): Boolean {
        try {
            val context = attacher.getContext()
                ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 36))
            // createConfig runs only when holder is empty, and its result is stored there for
            // later binds. If it throws, the bind returns false.
            val config =
                request.holder ?: createConfig(
                    context, request.tagValue, request.ownerValue,
                    timer
                ).also { request.holder = it }
            val render = request.footer
                ?: resolveRenderer(request, config).also { request.footer = it }
            // The renderer keeps its view, so a container is built only the first time this
            // renderer is bound.
            var adView = render.view
            if (adView == null) {
                adView = createAdContainerView(context, render, config)
                render.view = adView
            }

            attacher.onImageReady(adView, type)

            // Views that are not a ViewGroup are attached but not registered with the renderer.
            if (adView is ViewGroup) {
                render.registerView(context, adView, config)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Without a timer, the failure is only printed.
            if (timer != null) {
                timer.transitionTo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 110) + e.message
                )
            }
            return false
        }
    }

    /**
     * Works like bindView, except that a ClosableAdView in detailValue may supply the view and
     * show the ad itself.
     */
    fun bindViewWithAd(
        request: ScreenRequest, attacher: ViewAttacher,
        timer: TaggedTimer?
    ): Boolean {
        try {
            val context = attacher.getContext()
                ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 206))

            val config =
                request.holder ?: createConfig(
                    context, request.tagValue, request.ownerValue,
                    timer
                ).also { request.holder = it }
            val render = request.footer
                ?: resolveRenderer(request, config).also { request.footer = it }
            // A closable ad render may supply its own view, which then takes precedence
            val adxView = request.detailValue
            // Reading timeout may throw, which ends the bind with false.
            val closableView = if (adxView is ClosableAdView)
                adxView.createView(
                    context,
                    timeout
                ) else null
            // A view from the closable render is used but not stored on render.view. Only a newly
            // built container is cached.
            var adView = closableView ?: render.view
            if (adView == null) {
                adView = createAdContainerView(context, render, config)
                render.view = adView
            }


            // A closable render shows the ad through the attacher. Otherwise the view goes to
            // onImageReady, as in bindView.
            if (closableView != null && adxView is ClosableAdView) {
                AdLogs.logger.logInfo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 238),
                    NativeStringDecoder.decodeString(byteArrayOf(), 236)
                )
                adxView.showAd(attacher)
            } else {
                AdLogs.logger.logInfo(
                    decryptBase64(byteArrayOf(), 83),
                    decryptBase64(byteArrayOf(), 189)
                )
                attacher.onImageReady(adView, type)
            }

            if (adView is ViewGroup) {
                render.registerView(context, adView, config)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (timer != null) {
                timer.transitionTo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 30) + e.message
                )
            }
            return false
        }
    }

    abstract fun loadAdInto(
        request: ScreenRequest,
        attacher: ViewAttacher,
        timer: TaggedTimer?
    ): Boolean

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun release() {}

    abstract val type: String
    abstract val label: Boolean
    abstract val owner: Int
    abstract val format: Int

    @get:Throws(Exception::class)
    abstract val timeout: AdContainer

    companion object {
        /**
         * JvmField exposes TAG_NAME as a static field to Java callers.
         */
        @JvmField
        val TAG_NAME: String = NativeStringDecoder.decodeString(byteArrayOf(), 13)
    }
}
