/*
 * Turns wrapped ad events into calls on a client AdListener. accept casts the event to
 * ConsumerWrapper, logs the event name and type, then picks a listener callback from the event
 * type's ordinal.
 */
package app.ads.tracking.event

import app.common.callback.ResultCallback
import app.context.AdListener
import app.info.model.ConsumerWrapper
import app.info.value.AdData
import com.oh.xbt.StringDecoder
import app.util.text.format.TextBuilder
import app.ads.tracking.AdLogger

/**
 * 广告执行期间，内置处理各种广告事件，落到客户回调中
 */
class AdEventConsumer(@JvmField val eventName: String, @JvmField val listener: AdListener) : ResultCallback {
    
    override fun accept(event: Any?) {
        val eventName = eventName
        val listener = listener
        // The cast throws if event is null or not a ConsumerWrapper.
        val wrapper = event as ConsumerWrapper
        val eventType = wrapper.eventType
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 61, builder, eventName)
        AdLogger.log(builder.append(StringDecoder.decode(byteArrayOf(), 124)).append(eventType).toString())
        // dispatch by the position of the event type
        when (eventType.ordinal) {
            // Ordinals 3 to 7 map to loaded, clicked, shown, closed and error, with error always
            // given code 404; any other ordinal does nothing.
            3 -> listener.onAdLoaded((wrapper.data as AdData).fromAdData())
            4 -> listener.onAdClicked()
            5 -> listener.onAdShown()
            6 -> listener.onAdClosed()
            7 -> listener.onAdError(404, wrapper.errorMessage)
        }
    }
}
