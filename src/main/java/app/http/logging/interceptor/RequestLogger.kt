/*
 * Receives ad request events as a LogSink listener and writes each one to Logger2 under the ADS
 * category, with a one-line text built from the event's AdInfo. describeRequest supplies the
 * shared request summary for the failure, request and general log paths, while typeName and
 * buildDetails are used only by logRequest. Besides logging, logRequest stores the header and body
 * parameters of cache events in ParamStore and registers preloadable request values with
 * PreloadManager. The class keeps no per-call state, so one instance from the companion can serve
 * every event.
 */
package app.http.logging.interceptor

import com.oh.xbt.StringDecoder
import java.util.Locale
import app.ads.base.function.Supplier
import app.ads.base.core.store.ParamStore
import app.ads.base.core.preload.PreloadManager
import app.ads.base.core.preload.logger.AdLogger
import app.ads.base.core.preload.cache.request.CacheRequest
import app.info.value.InfoValue
import app.log.android.Logger2
import app.util.text.codec.bytes.ByteStringDecoder
import app.strings.text.builder.TextBuilder
import app.sdk.request.model.AdInfo
import app.sdk.request.model.LogLevel
import app.sdk.request.model.LogSink
import app.sdk.request.model.Message

class RequestLogger : LogSink.Listener {

    // Saves the two parameter sets of a cached request under keys derived from its ad id.
    private fun cacheRequest(info: AdInfo?, type: Int) {
        // Does nothing unless info is present and the event type is TYPE_CACHE, so calling it for
        // every event from logRequest is harmless.
        if (info != null && AdInfo.TYPE_CACHE == type) {
            // Header parameters go under one key built from the ad id, and body parameters go
            // under a second key built from the same id, so the two sets do not overwrite each
            // other.
            ParamStore.getStore().saveParams(
                TextBuilder.appendDecoded(
                    byteArrayOf(),
                    81,
                    StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 115)).append(info.adId)
                ),
                info.getParams(AdInfo.ParamKind.HEADERS)
            )
            ParamStore.getStore()
                .saveParams(
                    TextBuilder.appendDecoded(
                        byteArrayOf(),
                        11,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 0)).append(info.getAdId())
                    ),
                    info.getParams(AdInfo.ParamKind.BODY)
                )
        }
    }

    override fun logFailure(adInfo: AdInfo?) {
        Logger2.log(
            AdLogger.ADS,
            ByteStringDecoder.decode(byteArrayOf(), 44),
            ByteStringDecoder.decode(byteArrayOf(), 127) + describeRequest(adInfo)
        )
    }

    override fun logSkipped(adInfo: AdInfo?) {
    }

    private fun describeRequest(adInfo: AdInfo?): String {
        if (adInfo == null) {
            // A null AdInfo still produces a fixed placeholder, so callers never have to check for
            // null themselves.
            return ByteStringDecoder.decode(byteArrayOf(), 75)
        }
        // The fields are joined in a fixed order with a decoded label before each one. The source
        // is lowercased with the device's default locale, so its text can differ between locales.
        return (StringDecoder.decode(byteArrayOf(), 60) + adInfo.name + ByteStringDecoder.decode(byteArrayOf(), 156) + adInfo.type + ByteStringDecoder.decode(byteArrayOf(), 135) + adInfo.value + ByteStringDecoder.decode(byteArrayOf(), 241) + adInfo.source.lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), 153) + adInfo.requestId + ByteStringDecoder.decode(byteArrayOf(), 28) + adInfo.timeout)
    }

    override fun logRequest(adInfo: AdInfo?, type: Int) {
        // The parts are joined with single spaces. For any type other than TYPE_DETAIL,
        // buildDetails returns an empty string, so the message then ends in a trailing space.
        val fullMessage: String = describeRequest(adInfo) + " " + typeName(type) + " " + buildDetails(adInfo, type)
        Logger2.log(
            AdLogger.ADS,
            StringDecoder.decode(byteArrayOf(), 152),
            TextBuilder.appendDecodedWith(byteArrayOf(), 222, StringBuilder(), fullMessage)
        )
        // Runs after the log call, so the event is logged before any parameters are stored.
        cacheRequest(adInfo, type)
        // Requests whose value can be preloaded are registered with the preload store.
        if (adInfo != null && type == AdInfo.TYPE_REQUEST) {
            val name: String? = adInfo.getName()
            val value: String? = adInfo.getValue()
            val kind: String? = adInfo.getType()
            // All three fields must be non-null because InfoValue is built from them.
            // Preloadability is checked on the value alone.
            if (name != null && value != null && kind != null) {
                if (PreloadManager.getStore().isPreloadable(value)) {
                    val requestId: Int = adInfo.requestId
                    val timeout: Int = adInfo.timeout
                    val infoValue = InfoValue(name, kind, value)
                    val cacheRequest1: CacheRequest = CacheRequest(requestId, infoValue)
                    // Timeout and callback are set before add, so the store receives a fully
                    // configured request.
                    cacheRequest1.setTimeout(timeout)
                    cacheRequest1.setCallback(object : Supplier<Boolean> {

                        // Readiness is checked later, each time the store calls the supplier, by
                        // asking the captured adInfo again rather than using a value saved now.
                        override fun apply(): Boolean {
                            return adInfo.isReady()
                        }
                    })
                    PreloadManager.getStore().add(cacheRequest1)
                }
            }
        }
    }

    override fun log(adInfo: AdInfo?, level: LogLevel?, message: Message?) {
        // Error events log only the request summary. Every other level, including a null level,
        // also appends the message text, and a null message adds the text null to the string.
        if (level == LogLevel.ERROR) {
            Logger2.log(
                AdLogger.ADS,
                StringDecoder.decode(byteArrayOf(), 4),
                StringDecoder.decode(byteArrayOf(), 106) + describeRequest(adInfo)
            )
        } else {
            Logger2.log(
                AdLogger.ADS,
                ByteStringDecoder.decode(byteArrayOf(), 247),
                ByteStringDecoder.decode(byteArrayOf(), 210) + describeRequest(adInfo) + StringDecoder.decode(
                    byteArrayOf(),
                    154
                ) + message?.text
            )
        }
    }

    private fun typeName(type: Int): String {
        // The first constant that matches gives the label, and a type that matches none gives an
        // empty label. The number is always appended in brackets, so a type 42 that matches no
        // constant yields [42].
        return StringBuilder(
            if (type == AdInfo.TYPE_UNKNOWN) ByteStringDecoder.decode(
                byteArrayOf(),
                165
            )
            else if (type == AdInfo.TYPE_DETAIL) StringDecoder.decode(
                byteArrayOf(),
                181
            )
            else if (type == AdInfo.TYPE_REQUEST) ByteStringDecoder.decode(
                byteArrayOf(),
                117
            )
            else if (type == AdInfo.TYPE_RESPONSE) ByteStringDecoder.decode(
                byteArrayOf(),
                176
            )
            else if (type == AdInfo.TYPE_CACHE) ByteStringDecoder.decode(
                byteArrayOf(),
                246
            )
            else if (type == AdInfo.TYPE_FAILURE) ByteStringDecoder.decode(
                byteArrayOf(),
                10
            )
            else if (type == AdInfo.TYPE_SKIP) StringDecoder.decode(
                byteArrayOf(),
                188
            )
            else if (type == AdInfo.TYPE_FINISH) ByteStringDecoder.decode(
                byteArrayOf(),
                59
            )
            else ""
        ).append("[")
            .append(type)
            .append("]").toString()
    }

    private fun buildDetails(adInfo: AdInfo?, type: Int): String {
        // Details exist only for TYPE_DETAIL events. Any other type, a null adInfo or a missing
        // message gives an empty string.
        if (type != AdInfo.TYPE_DETAIL) {
            return ""
        }
        val message: Message = adInfo?.getMessage() ?: return ""
        val text: StringBuilder = StringBuilder()
        text.append(StringDecoder.decode(byteArrayOf(), 233))
        val name: String? = message.name
        // Each message field is added, with its own decoded prefix and suffix, only when it is
        // neither null nor empty, so missing fields leave no empty brackets.
        if (!name.isNullOrEmpty()) {
            text.append(StringDecoder.decode(byteArrayOf(), 208))
                .append(message.name)
                .append(StringDecoder.decode(byteArrayOf(), 38))
        }
        // This local type shadows the Int parameter, which is no longer needed after the check
        // above.
        val type: String? = message.type
        if (!type.isNullOrEmpty()) {
            text.append(ByteStringDecoder.decode(byteArrayOf(), 102))
                .append(message.type)
                .append(StringDecoder.decode(byteArrayOf(), 15))
        }
        val value: String? = message.value
        if (!value.isNullOrEmpty()) {
            text.append(StringDecoder.decode(byteArrayOf(), 12))
                .append(message.value)
                .append(ByteStringDecoder.decode(byteArrayOf(), 219))
        }
        val extra: String? = message.extra
        // Extra is appended last and has no closing suffix of its own. completeWithDecoded below
        // finishes the text.
        if (!extra.isNullOrEmpty()) {
            text.append(ByteStringDecoder.decode(byteArrayOf(), 106))
                .append(message.extra)
        }
        return TextBuilder.completeWithDecoded(byteArrayOf(-101), 27, text)
    }

    companion object {
        // Shared instance, created on first access.
        private val instanceLazy: Lazy<RequestLogger> = lazy { RequestLogger() }

        /**
         * JvmField exposes TAG to Java callers as a plain static field rather than through a
         * getter.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 63)

        val instance: RequestLogger
            get() {
                return instanceLazy.value
            }
    }
}
