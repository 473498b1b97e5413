/*
 * Forwards level and event reports from the ReportSink interface to the AnalyticsManager
 * singleton. Level callbacks pass the level number as a string, while events are merged with
 * device parameters, logged, and then sent with the application context.
 */
package app.analytics.bridge

import app.analytics.facade.AnalyticsManager
import app.crypto.cipher.AppContext
import app.news.params.ReportSink
import app.report.device.DeviceInfoCollector
import app.core.base.service.report.logging.ReportLogger
import app.crypto.strings.decryptBase64
import app.util.text.BuilderUtils
import com.m.codec.NativeStringDecoder

class LevelEventReporter : ReportSink {
    override fun reportEvent(level: Int) {
        AnalyticsManager.getInstance().startLevel(level.toString())
    }

    /**
     * The merged map comes from DeviceInfoCollector, so it holds the common parameters even when
     * the caller passes an empty map, as send does.
     */
    override fun sendWithParams(eventName: String, param: Map<String, String>) {
        // Common parameters first, the caller's own parameters override them
        val paramMap = DeviceInfoCollector.collectParams(false)
        if (param.isNotEmpty()) {
            paramMap.putAll(param)
        }
        // The event name and the full merged map are logged before forwarding, so the log shows
        // exactly what was sent.
        ReportLogger.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 88),
            BuilderUtils.TextBuilder.of(eventName)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 89)).append(paramMap).toString()
        )
        AnalyticsManager.getInstance().event(AppContext.instance.context, eventName, paramMap)
    }

    /**
     * A level action is reported as a failed level, with an empty second argument.
     */
    override fun reportAction(level: Int) {
        AnalyticsManager.getInstance().failLevel(level.toString(), "")
    }

    /**
     * A level state is reported as a finished level, again with an empty second argument.
     */
    override fun reportState(level: Int) {
        AnalyticsManager.getInstance().finishLevel(level.toString(), "")
    }

    override fun send(eventName: String) {
        sendWithParams(eventName, HashMap())
    }

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 219)
    }
}
