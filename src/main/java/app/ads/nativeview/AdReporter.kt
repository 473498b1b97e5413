/*
 * Receives ad lifecycle callbacks from AdManager and turns each one into a log line built from the
 * request's fields. onStatusChanged does the most work: it logs the request, a status name and, at
 * detail level, payload fields, then passes metrics-level events to DelegatingEventSender and
 * queues a KeySlot task in TaskQueue at load level when the key is marked. The class holds no
 * mutable state between calls. The companion object exposes one lazily created shared instance.
 */
package app.ads.nativeview

import ad.manager.core.AdManager
import ad.manager.core.AdRequest
import ad.manager.core.AdViewUtils
import ad.manager.core.PayloadInfo
import app.ads.manager.TaskQueue
import app.crypto.builder.BuilderUtils
import app.crypto.strings.decodeString
import app.log.Logger2
import app.binding.log.info
import app.news.params.DelegatingEventSender
import app.records.filter.KeySlot
import app.records.filter.TypedKey
import app.state.Condition
import com.m.codec.NativeStringDecoder
import java.util.Locale

class AdReporter : AdManager.ADParamCallback {

    override fun onNativeAdLoaded(adRequest: AdRequest?) {
        // Ignore
    }

    override fun onAdResult(adRequest: AdRequest?, adType: AdViewUtils, payloadInfo: PayloadInfo?) {
        // The source is compared by identity, so the payload JSON is logged only for sources other
        // than sourceMain.
        if (adType === AdViewUtils.sourceMain) {
            Logger2.info(
                NativeStringDecoder.decode(byteArrayOf(), 223),
                decodeString(byteArrayOf(), 136) + describeRequest(adRequest)
            )
        } else {
            Logger2.info(
                decodeString(byteArrayOf(), 202),
                decodeString(byteArrayOf(), 111) + describeRequest(adRequest) + NativeStringDecoder.decode(byteArrayOf(), 14) + payloadInfo?.toJson()
            )
        }
    }

    override fun onStatusChanged(adRequest: AdRequest?, status: Int) {
        // describeDetails returns an empty string for every status except LEVEL_DETAIL, so the
        // message usually ends with a trailing space after the status name.
        val message = describeRequest(adRequest) + " " + levelName(status) + " " + describeDetails(adRequest, status)
        Logger2.info(
            NativeStringDecoder.decode(byteArrayOf(), 165),
            BuilderUtils.appendTextAndBuild(byteArrayOf(), 2, StringBuilder(), message)
        )
        // Runs for every status; recordMetrics does its own filtering and acts only on
        // LEVEL_METRICS.
        recordMetrics(adRequest, status)

        val placementId = adRequest?.placement
        val adKey = adRequest?.adKey
        val type = adRequest?.type

        if (adRequest != null && status == AdRequest.LEVEL_LOAD) {
            // No task is queued unless placement, type and adKey are all non-null and TaskQueue
            // reports the key as marked.
            if (placementId != null && adKey != null && type != null && TaskQueue.instance.isMarkedType(adKey)) {
                val index = adRequest.position
                val retryCount = adRequest.retryCount
                val taskSlot = KeySlot(
                    index,
                    TypedKey(placementId, type, adKey)
                )
                taskSlot.retryCount = retryCount
                // isLoaded is read each time the condition is applied, not when the task is
                // queued, so the task sees later load state. The lambda also keeps a reference to
                // the request for as long as the task is held.
                taskSlot.enabledFlow = object : Condition<Boolean> {
                    override fun apply(): Boolean {
                        return adRequest.isLoaded
                    }
                }
                TaskQueue.instance.addTask(taskSlot)
            }
        }
    }

    override fun onAdClicked(adRequest: AdRequest?) {
        Logger2.info(
            NativeStringDecoder.decode(byteArrayOf(), 56),
            NativeStringDecoder.decode(byteArrayOf(), 120) + describeRequest(adRequest)
        )
    }

    private fun describeRequest(adRequest: AdRequest?): String {
        // A null request gives fixed text instead of throwing, so every callback can pass its
        // nullable request straight in.
        return if (adRequest == null) decodeString(byteArrayOf(), 98)
        else {
            val ext = StringBuilder()
                .append(decodeString(byteArrayOf(), 138)).append(adRequest.placement)
                .append(NativeStringDecoder.decode(byteArrayOf(), 58)).append(adRequest.type)
                .append(NativeStringDecoder.decode(byteArrayOf(), 42)).append(adRequest.adKey)
                .append(NativeStringDecoder.decode(byteArrayOf(), 188)).append(adRequest.name.lowercase(Locale.getDefault()))
                .append(NativeStringDecoder.decode(byteArrayOf(), 35)).append(adRequest.position)
                .append(decodeString(byteArrayOf(), 8)).append(adRequest.retryCount)
            ext.toString()
        }
    }

    private fun describeDetails(adRequest: AdRequest?, status: Int): String {
        // Details appear only at LEVEL_DETAIL, for a non-null request that has a payload; every
        // other case gives an empty string.
        if (status != AdRequest.LEVEL_DETAIL) return ""
        if (adRequest == null) return ""
        val payload = adRequest.payload
        if (payload == null) return ""

        val builder = StringBuilder()
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 210))
        val imageUrl = payload.imageUrl
        // Each payload field, with its surrounding text, is appended only when it is non-null and
        // non-empty, so a missing field leaves no label behind.
        if (!imageUrl.isNullOrEmpty()) {
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 241)).append(payload.imageUrl).append(decodeString(byteArrayOf(), 159))
        }
        val typeName = payload.typeName
        if (!typeName.isNullOrEmpty()) {
            builder.append(decodeString(byteArrayOf(), 218)).append(payload.typeName).append(NativeStringDecoder.decode(byteArrayOf(), 212))
        }
        val link = payload.link
        if (!link.isNullOrEmpty()) {
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 175)).append(payload.link).append(NativeStringDecoder.decode(byteArrayOf(), 200))
        }
        val value = payload.text
        if (!value.isNullOrEmpty()) {
            builder.append(decodeString(byteArrayOf(), 14)).append(payload.text)
        }
        return BuilderUtils.appendAndBuild(byteArrayOf(), 54, builder)
    }

    private fun levelName(status: Int): String {
        // An unmatched status gives an empty name, but the bracketed code is still added, so
        // unknown status 42 yields "[42]".
        var name: String = if (status == AdRequest.LEVEL_NONE) {
            NativeStringDecoder.decode(byteArrayOf(), 246)
        } else if (status == AdRequest.LEVEL_DETAIL) {
            decodeString(byteArrayOf(), 35)
        } else if (status == AdRequest.LEVEL_LOAD) {
            NativeStringDecoder.decode(byteArrayOf(), 120)
        } else if (status == AdRequest.LEVEL_SHOW) {
            NativeStringDecoder.decode(byteArrayOf(), 7)
        } else if (status == AdRequest.LEVEL_METRICS) {
            NativeStringDecoder.decode(byteArrayOf(), 182)
        } else if (status == AdRequest.LEVEL_CLOSE) {
            NativeStringDecoder.decode(byteArrayOf(), 97)
        } else if (status == AdRequest.LEVEL_ERROR) {
            NativeStringDecoder.decode(byteArrayOf(), 211)
        } else if (status == AdRequest.LEVEL_OTHER) {
            NativeStringDecoder.decode(byteArrayOf(), 243)
        } else {
            ""
        }
        name += "[$status]"
        return name
    }

    private fun recordMetrics(adRequest: AdRequest?, status: Int) {
        // A single metrics status sends two events, both keyed by the request key: the first
        // carries the CLICK extras and the second the SHOW extras.
        if (adRequest != null && AdRequest.LEVEL_METRICS == status) {
            val event = StringBuilder()
                .append(decodeString(byteArrayOf(), 173)).append(adRequest.key)
            DelegatingEventSender.getInstance().sendWithParams(
                BuilderUtils.appendAndBuild(byteArrayOf(), 229, event),
                adRequest.extrasFor(AdRequest.AdType.CLICK)
            )
            val monitor = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 103)).append(adRequest.key)
            DelegatingEventSender.getInstance().sendWithParams(
                BuilderUtils.appendAndBuild(byteArrayOf(), 94, monitor),
                adRequest.extrasFor(AdRequest.AdType.SHOW)
            )
        }
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 108)

        /**
         * Kotlin's default lazy is synchronized, so the shared instance is created once, on first
         * access to instance.
         */
        private val lazyInstance by lazy { AdReporter() }
        val instance: AdReporter
            get() = lazyInstance
    }
}
