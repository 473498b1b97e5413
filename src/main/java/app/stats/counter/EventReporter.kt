/*
 * Sends app statistics through StatsReporter, either as a bare event name with sendEvent or as a
 * named event with a map of string segments with track. Event names and segment keys are built at
 * call time by decryptBase64 or NativeStringDecoder. reportDetail, reportPurchase and reportAction
 * first pass their event id to consumeQuota. consumeQuota reads and raises that event's counter in
 * DailyCounter and blocks sending once the day's count reaches DailyCounter.LIMIT. The other
 * reports have no limit.
 */
package app.stats.counter

import android.content.Context
import androidx.collection.ArrayMap
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.signature.hash.LogLevels
import app.startup.monitor.AppHolder
import app.text.builder.TextBuilder
import com.m.codec.NativeStringDecoder

/**
 * 事件上报工具类
 * 封装统计事件上报逻辑
 */
object EventReporter {

    val EVENT_KEY: String = decryptBase64(byteArrayOf(), 254)

    private val context: Context get() = AppHolder.getAppContext()

    fun reportLaunch() {
        // Lifecycle events like this one send only an event name, with no segments.
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 39))
    }

    fun reportResume() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 150))
    }

    fun reportPause() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 77))
    }

    fun reportStop() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 199))
    }

    /**
     * Tracks a screen view whose single segment value is the given screen name.
     */
    fun reportScreen(screen: String) {
        val seg = ArrayMap<String, String>()
        seg.put(decryptBase64(byteArrayOf(), 247), screen)
        StatsReporter.track(decryptBase64(byteArrayOf(), 13), seg)
        seg.clear()
    }

    fun reportCrash() {
        StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 243))
    }

    fun reportError() {
        StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 6))
    }

    /**
     * 带每日限额
     */
    fun reportDetail(title: String, url: String) {
        val eventId = NativeStringDecoder.decodeString(byteArrayOf(), 150)
        // Returns without sending when today's quota for this event id is used up; a passing check
        // has already counted this call.
        if (!consumeQuota(eventId)) return

        val seg = ArrayMap<String, String>()
        seg.put(decryptBase64(byteArrayOf(), 51), title)
        seg.put(decryptBase64(byteArrayOf(), 139), url)
        StatsReporter.track(eventId, seg)
    }

    fun reportShare() {
        val seg = ArrayMap<String, String>()
        // Both the segment key and its value are fixed, so every share event carries the same
        // data.
        seg.put(decryptBase64(byteArrayOf(), 255), decryptBase64(byteArrayOf(), 214))
        StatsReporter.track(NativeStringDecoder.decodeString(byteArrayOf(), 235), seg)
    }

    fun reportRate() {
        StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 33))
    }

    /**
     * 带每日限额
     */
    fun reportPurchase(productType: String, amount: String) {
        val eventId = NativeStringDecoder.decodeString(byteArrayOf(), 167)
        // Uses the same daily quota gate as reportDetail, with its own event id as the counter
        // key.
        if (!consumeQuota(eventId)) return

        val seg = ArrayMap<String, String>()
        seg.put(NativeStringDecoder.decodeString(byteArrayOf(), 63), productType)
        seg.put(NativeStringDecoder.decodeString(byteArrayOf(), 110), amount)
        StatsReporter.track(eventId, seg)
    }

    fun reportOpen() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 187))
    }

    fun reportClose() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 197))
    }

    /**
     * 检查并消耗配额
     * @param eventKey 事件标识
     * @return 是否允许上报
     */
    fun consumeQuota(eventKey: String): Boolean {
        val count = DailyCounter.getCount(eventKey)
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 35)
        val builder = StringBuilder()
        TextBuilder.appendText(byteArrayOf(), 207, builder, eventKey)
        // Logs the event key and the count stored before this call at debug level.
        Logger2.log(LogLevels.DEBUG, tag, TextBuilder.finishWithInt(byteArrayOf(), 195, builder, count))
        // Rejects without touching storage once the limit is reached: a stored 10 returns false
        // and stays 10.
        if (!DailyCounter.isBelowLimit(count)) return false
        // The counter is raised before the caller tracks the event, so a stored 3 becomes 4 and
        // the caller then sends.
        DailyCounter.setCount(eventKey, count + 1)
        return true
    }

    fun reportSession() {
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 128))
    }

    fun reportInstall() {
        val seg = ArrayMap<String, String>()

        // The install event carries one fixed key and value pair, not caller data.
        seg.put(NativeStringDecoder.decodeString(byteArrayOf(), 234), decryptBase64(byteArrayOf(), 192))

        StatsReporter.track(decryptBase64(byteArrayOf(), 202), seg)
    }


    fun reportUpdate() {
        StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 10))
    }


    fun reportNotice() {
        StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 49))
    }

    fun reportAction(actionType: String, actionTarget: String) {
        val eventId = decryptBase64(byteArrayOf(), 226)
        // Uses the same daily quota gate as reportDetail, with its own event id as the counter
        // key.
        if (!consumeQuota(eventId)) return

        val seg = ArrayMap<String, String>()
        seg.put(NativeStringDecoder.decodeString(byteArrayOf(), 11), actionType)
        seg.put(NativeStringDecoder.decodeString(byteArrayOf(), 77), actionTarget)
        StatsReporter.track(eventId, seg)
    }

    fun reportSearch() {
        val seg = ArrayMap<String, String>()

        // Like reportShare, the search event sends a fixed segment and takes no caller input.
        seg.put(decryptBase64(byteArrayOf(), 87), NativeStringDecoder.decodeString(byteArrayOf(), 241))

        StatsReporter.track(NativeStringDecoder.decodeString(byteArrayOf(), 72), seg)
    }
}
