/*
 * Wraps one ad request as a loader. It fetches the ad's content through the shared AdBridge and
 * turns it into a PageItem, which is cached through a soft reference so that repeated view
 * requests reuse it. It then either binds that item into a slot itself or hands display to the
 * bridge, depending on whether EventHelper allows the key's type. The callbacks flag records
 * whether getLabel has run, and destroy reads that flag to choose between a full teardown and only
 * marking the request hidden. getFormat and getPosition return non-zero values only after
 * getAdView has built and cached an item.
 */
package app.ads.core.feed.nativeview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.manager.TaskQueue
import app.log.base.core.impl.output.Logger2
import app.reader.model.PageItem
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.ad.banner.render.ClosableAdView
import app.ads.common.function.ViewBinderProvider
import app.crypto.cipher.DisplayUtils
import app.session.controller.TaggedTimer
import app.ads.loader.AdViewLoader
import app.ads.preload.AdPreloadManager
import app.sync.worker.EventHelper
import ad.manager.core.AdBridge
import ad.manager.core.AdRequest
import app.ads.view.AdContainer
import app.sdk.nativead.view.ViewBinder
import com.m.codec.zXgq
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class Ad(
    val key: TypedKey,
    val adData: AdRequest
) : AdViewLoader() {

    /**
     * Built from a looked-up prefix plus the key's label; every log line in this class uses it.
     */
    private val TAG =
        "${oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 33)}${key.label}]"
    /**
     * Set only by getLabel and never reset here, so the cleanup in getLabel runs at most once per
     * instance.
     */
    private val callbacks = AtomicBoolean(false)
    /**
     * A soft reference lets the item be reclaimed under memory pressure; a later getAdView call
     * then rebuilds it.
     */
    private var adCache: SoftReference<PageItem>? = null
    val order: Int = adData.priority
    val layout: Int = adData.layout


    fun getTag(): Boolean = adData.isOptional()

    @Throws(Exception::class)
    override fun getTimeout(): AdContainer {
        // Throws rather than returning null, so a caller only ever receives a non-null container.
        val nativeAd = AdBridge.shared().queryAdInfo(adData)
        if (nativeAd != null) {
            return nativeAd
        } else {
            throw Exception(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 112))
        }
    }
    /**
     * Both getters return 0 when nothing is cached or the reference was cleared; otherwise they
     * return the pixel values set in createAdView.
     */
    override fun getFormat(): Int = adCache?.get()?.count ?: 0
    override fun getPosition(): Int = adCache?.get()?.position ?: 0
    override fun getType(): String = adData.type

    override fun getLabel(): Boolean {
        // compareAndSet lets only the first call run the cleanup, even under concurrent calls;
        // later calls skip it but still return true.
        if (callbacks.compareAndSet(false, true)) {
            Logger2.info(TAG, oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 229))
            adData.prepare()
            adData.commit()
            // Drops this loader from the preload manager under key.extra and removes the queued
            // task keyed by priority.
            AdPreloadManager.instance.removeEntry(key.extra, this)
            TaskQueue.instance.removeTaskById(adData.priority)
        }
        return true
    }

    override fun destroy() {
        super.destroy()
        // Unregisters the timer that displayAd registered for this request.
        AdBridge.shared().putCallback(adData, null)
        // For allowed types the cache is dropped. A request already handled by getLabel is
        // destroyed and finished, while an unhandled one only gets mode 0. Other types are
        // destroyed by the bridge directly.
        if (EventHelper.isAllowed(key.type)) {
            adCache = null
            Logger2.info(
                TAG,
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 84) + callbacks.get()
            )
            if (callbacks.get()) {
                AdBridge.shared().destroyAd(adData)
                adData.finish()
            } else {
                setVisible(false)
            }
        } else {
            AdBridge.shared().destroyAd(adData)
        }
    }


    /**
     * Only mode 1 counts as visible; any other value reads as hidden.
     */
    fun getVisible(): Boolean {
        return adData.mode == 1
    }

    fun setVisible(visible: Boolean) {
        adData.mode = if (visible) 1 else 0
    }

    @Throws(Exception::class)
    override fun getAdView(
        context: Context,
        slot: String,
        owner: LifecycleOwner?,
        timer: TaggedTimer?,
    ): PageItem {
        // A cached item wins, so the slot, owner and timer passed to later calls are ignored until
        // the reference is cleared.
        val pageItem = adCache?.get()
        if (pageItem != null) {
            return pageItem
        }
        val nativeAd = AdBridge.shared().queryAdInfo(adData)
        if (nativeAd != null) {
            adData.setSlot(slot)
            val pageItem = createAdView(context, nativeAd, owner, timer)
            adCache = SoftReference(pageItem)
            return pageItem
        } else {
            throw Exception(zXgq.oooO0O0o(byteArrayOf(), 132))
        }
    }

    private fun createAdView(
        context: Context,
        nativeAd: AdContainer,
        owner: LifecycleOwner?,
        timer: TaggedTimer?,
    ): PageItem {
        val type1 = adData.priority
        val title = nativeAd.getTitle() ?: ""
        val desc = nativeAd.getSubtitle() ?: ""
        val icon = nativeAd.getImageUrl() ?: zXgq.oooO0O0o(byteArrayOf(), 196)
        val tags = nativeAd.getTags()
        // A random tag is used when the tag list is non-null and non-empty, then the default
        // label, then "". For example, tags ["a","b"] give "a" or "b".
        val label = (tags?.randomOrNull() ?: nativeAd.getDefaultLabel()) ?: ""
        // Prefers the default label and falls back to the label above only when the default label
        // is empty.
        val createBy = nativeAd.getDefaultLabel().ifEmpty { label }

        val bitmap = nativeAd.getBitmap()

        // Matches the media type against three looked-up strings to get codes 1 to 3, and any
        // other value gives 4. The code feeds the fallback view, the PageItem and the log line.
        val type2 = when (nativeAd.getMediaType()) {
            oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 185) -> 1
            oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 130) -> 2
            zXgq.oooO0O0o(byteArrayOf(), 25) -> 3
            else -> 4
        }

        // When the container supplies no view, a fallback is built from the label and the type
        // code.
        val adView = nativeAd.getView() ?: run {
            Logger2.info(TAG, zXgq.oooO0O0o(byteArrayOf(), 95))
            MediaViewSupport.createView(context, label, type2, owner)
        }

        val pageItem =
            PageItem(type1, title, desc, adView, type2, nativeAd.getTags(), icon, createBy, bitmap)

        // Both values are read from params as dp strings; a missing or non-numeric entry becomes
        // 0F. For example, "12.5" is stored as dpToPx(12.5F).
        val rawPosition = adData.params[zXgq.oooO0O0o(byteArrayOf(), 67)]?.toFloatOrNull() ?: 0F
        val rawCount = adData.params[
            oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 254)
        ]?.toFloatOrNull() ?: 0F

        pageItem.position = DisplayUtils.dpToPx(rawPosition)
        pageItem.count = DisplayUtils.dpToPx(rawCount)
        val builder = StringBuilder()
        oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o.o0000oO0(byteArrayOf(), 212, builder, type2)
        Logger2.info(
            TAG,
            builder.append(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 169))
                .append(rawPosition)
                .append(zXgq.oooO0O0o(byteArrayOf(), 19))
                .append(rawCount)
                .toString()
        )

        // Empty when the locale is null; otherwise lowercased using the device's default locale.
        pageItem.note = adData.locale?.lowercase(Locale.getDefault()) ?: ""
        // Runs later with the host group and its views. Each resource id is read from the item's
        // extras, and an absent or non-Int value becomes 0.
        pageItem.viewBinder = ViewBinderProvider<ViewGroup, List<View>> { view: ViewGroup, views: List<View> ->
            val extraId = (pageItem.getExtra(
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 28)
            ) as? Int) ?: 0
            val mediaId = (pageItem.getExtra(zXgq.oooO0O0o(byteArrayOf(), 20)) as? Int) ?: 0
            val titleId = (pageItem.getExtra(
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 229)
            ) as? Int) ?: 0
            val textId = (pageItem.getExtra(
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 57)
            ) as? Int) ?: 0
            val iconId = (pageItem.getExtra(
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 215)
            ) as? Int) ?: 0
            val callToActionId = (pageItem.getExtra(
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 96)
            ) as? Int) ?: 0
            val privacyId = (pageItem.getExtra(zXgq.oooO0O0o(byteArrayOf(), 66)) as? Int) ?: 0
            val binder = ViewBinder.Builder(view)
                .setMediaId(mediaId)
                .setTitleId(titleId)
                .setTextId(textId)
                .setCallToActionId(callToActionId)
                .setPrivacyId(privacyId)
                .setIconId(iconId)
                .build()
            // Both calls pass -1 by -1 layout params, which means match_parent in both directions.
            nativeAd.addToGroup(view, views, FrameLayout.LayoutParams(-1, -1))
            nativeAd.bindView(binder, views, FrameLayout.LayoutParams(-1, -1))
        }

        // Closes the timer if one was given, then finishes the request.
        pageItem.clickListener = View.OnClickListener {
            timer?.close()
            adData.finish()
        }
        return pageItem
    }

    override fun displayAd(
        slot: ScreenRequest,
        container: ViewAttacher,
        timer: TaggedTimer,
    ): Boolean {
        // This is the same type check that destroy uses, so the two paths stay consistent.
        val supported = EventHelper.isAllowed(key.type)
        Logger2.info(
            TAG,
            oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 188) + slot.tag +
                oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 254) + supported
        )
        val bridge = AdBridge.shared()
        if (supported) {
            // The timer is registered before binding; ClosableAdView slots go through
            // bindViewWithAd, all others through bindView, and that call's result is returned.
            bridge.putCallback(adData, timer)
            if (slot.getView() is ClosableAdView) {
                return bindViewWithAd(slot, container, timer)
            } else {
                return bindView(slot, container, timer)
            }
        } else {
            // For disallowed types the bridge prepares the ad for this slot and the queued task is
            // removed; this branch returns true.
            bridge.prepareAd(slot.tag, adData, container, timer)
            TaskQueue.instance.removeTaskById(adData.priority)
            return true
        }
    }

}
