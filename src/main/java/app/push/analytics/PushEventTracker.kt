/*
 * Turns screen and news-card lifecycle callbacks into StatsReporter events. onCreate stores a
 * start time and re-arms two AtomicBoolean flags. Until the next onCreate, onLevelChanged and
 * onConfigChanged can each report only once, and onDestroy reports the time elapsed since that
 * start. Card callbacks report per card, and onStop builds a delivery report from the card's type,
 * image count, tab text and sdkType.
 */
package app.push.analytics

import android.content.Context
import app.analytics.AppManager
import app.bootstrap.StatsReporter
import app.config.AppConfig
import app.crypto.strings.decryptBase64
import app.news.card.LifecycleListener
import app.news.card.NewsCard
import app.packageinfo.MetaDataCache
import app.records.filter.ScreenRequest
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class PushEventTracker : LifecycleListener {
    /**
     * Zero means onCreate has not run yet, and onDestroy relies on that to skip its duration
     * event.
     */
    private var startTimeMillis: Long = 0
    // One-shot flags, re-armed in onCreate, so each event is reported only once per cycle
    private val startReported = AtomicBoolean(true)
    /**
     * Both flags start out true, so the first cycle can report even if onCreate is never called.
     */
    private val stateReported = AtomicBoolean(true)

    override fun onCreate() {
        // Wall-clock time, so a change to the system clock between onCreate and onDestroy shifts
        // the reported duration.
        startTimeMillis = System.currentTimeMillis()
        startReported.set(true)
        stateReported.set(true)
    }

    override fun onInit(context: Context, request: ScreenRequest) {
        if (request.label == decryptBase64(byteArrayOf(), 54)) {
            StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 96))
        }
        StatsReporter.sendEvent(AppConfig.resumeEventName())
    }

    override fun onAttach(context: Context, request: ScreenRequest) {
        StatsReporter.report(
            event = AppConfig.eventName(),
            params = mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 11) to decryptBase64(byteArrayOf(), 193))
        )
    }

    override fun onResume() {}

    override fun onStop(context: Context, card: NewsCard) {
        // Only onStop sends the delivery report, and it is built from the card's current state at
        // stop time.
        sendDeliveryReport(card)
    }

    override fun onStart(context: Context, card: NewsCard) {
        StatsReporter.report(
            event = decryptBase64(byteArrayOf(), 128),
            params = mapOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 5) to decryptBase64(
                    byteArrayOf(),
                    41
                )
            )
        )
    }

    override fun onDestroy() {
        // For example, onCreate at 1000 ms and onDestroy at 4500 ms reports the string "3500".
        if (startTimeMillis != 0L) {
            StatsReporter.report(
                event = NativeStringDecoder.decodeString(byteArrayOf(), 251),
                params = mapOf(
                    decryptBase64(
                        byteArrayOf(),
                        156
                    ) to (System.currentTimeMillis() - startTimeMillis).toString()
                )
            )
        }
    }

    override fun onLevelChanged(code: Int, appstore: Boolean) {
        // compareAndSet lets only one caller win, even across threads, so repeated level changes
        // report once per onCreate cycle.
        if (startReported.compareAndSet(true, false)) {
            StatsReporter.report(
                event = decryptBase64(byteArrayOf(), 208),
                params = mapOf(decryptBase64(byteArrayOf(), 13) to decryptBase64(byteArrayOf(), 155))
            )
        }
    }

    override fun onConfigChanged(code: Int, appstore: Boolean, isFirst: Boolean) {
        // Works like the level flag, and isFirst at the winning call fixes which event of the two
        // is sent for the whole cycle.
        if (stateReported.compareAndSet(true, false)) {
            val eventName: String
            val paramName: String
            val paramValue: String
            if (isFirst) {
                eventName = decryptBase64(byteArrayOf(), 21)
                paramName = NativeStringDecoder.decodeString(byteArrayOf(), 61)
                paramValue = NativeStringDecoder.decodeString(byteArrayOf(), 123)
            } else {
                eventName = decryptBase64(byteArrayOf(), 249)
                paramName = NativeStringDecoder.decodeString(byteArrayOf(), 247)
                paramValue = decryptBase64(byteArrayOf(), 190)
            }
            StatsReporter.report(
                event = eventName,
                params = mapOf(paramName to paramValue)
            )
        }
    }

    private fun sendDeliveryReport(card: NewsCard) {
        // Card type 0 and 1 get their own labels; type 1 depends on the image count
        val deliveryType = when (card.type) {
            0 -> decryptBase64(byteArrayOf(), 62)
            1 -> {
                // A null image list counts as zero, so 3 or more images takes the first label, and
                // 0 to 2 images take the second.
                val imageCount = card.imgList?.size ?: 0
                if (imageCount >= 3) decryptBase64(byteArrayOf(), 103)
                else NativeStringDecoder.decodeString(byteArrayOf(), 22)
            }
            else -> decryptBase64(byteArrayOf(), 1)
        }
        // A card with no tab falls back to a fixed label instead of sending null.
        val sdkName = card.newsTab?.text ?: decryptBase64(byteArrayOf(), 134)
        StatsReporter.report(
            event = NativeStringDecoder.decodeString(byteArrayOf(), 215),
            params = mapOf(
                decryptBase64(byteArrayOf(), 169) to card.title.toString(),
                decryptBase64(byteArrayOf(), 26) to deliveryType,
                decryptBase64(byteArrayOf(), 90) to sdkName,
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    52
                ) to card.sdkType,
                decryptBase64(byteArrayOf(), 173) to NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    36
                )
            )
        )
    }

    /**
     * Computed again on every read, with a null metadata result turned into an empty string.
     */
    override val tag: String get() {
        return MetaDataCache.readMetaData(
            context = AppManager.application,
            key = NativeStringDecoder.decodeString(byteArrayOf(), 215),
            default = ""
        ) ?: ""
    }

    override fun onSave(context: Context, request: ScreenRequest) {}
}
