/*
 * Maps each ad callback from AdBridge.ParamCallback onto an AdEventType passed to
 * dispatchTransition. The same applies to the two public triggers and the elapsed-delay hook. Each
 * call is logged with elapsedTime under a tag built from label. Result and error callbacks
 * dispatch ENDED only while isResumed is false, while show, click, close and reward dispatch on
 * every call. transitionTo and enterState forward an optional reason string along with the event.
 */
package app.session.controller

import ad.manager.core.AdBridge
import ad.manager.core.AdRequest
import ad.manager.core.PayloadInfo
import app.ads.nativeview.AdEventType
import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.reader.tags.TagStore
import app.text.builderutils.TextBuilder
import com.m.codec.NativeStringDecoder

internal open class TaggedTimer(
    private val label: String,
) : Ad(), AdBridge.ParamCallback {
    /**
     * Built once per instance, so every log line from this object carries the label, closed with a
     * bracket.
     */
    private val tag = "${NativeStringDecoder.decodeString(byteArrayOf(), 93)}$label]"

    /**
     * Dispatches STOPPED, the same event onClose sends, but with a reason the caller chooses.
     */
    fun transitionTo(s: String = decryptBase64(byteArrayOf(), 79)) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppend(byteArrayOf(), 5, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 125)).append(elapsedTime)))
        dispatchTransition(AdEventType.STOPPED, s)
    }

    /**
     * Dispatches CANCELLED, matching onDelayElapsed, so a manual call and an expired delay report
     * the same event with different reasons.
     */
    fun enterState(s: String = decryptBase64(byteArrayOf(), 27)) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppend(byteArrayOf(), 117, StringBuilder().append(decryptBase64(byteArrayOf(), 253)).append(elapsedTime)))
        dispatchTransition(AdEventType.CANCELLED, s)
    }

    override fun onDelayElapsed() {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppendOther(byteArrayOf(), 249, StringBuilder().append(decryptBase64(byteArrayOf(), 51)).append(elapsedTime)))
        dispatchTransition(AdEventType.CANCELLED, NativeStringDecoder.decodeString(byteArrayOf(), 33))
    }

    override fun onResult(request: AdRequest?, payload: PayloadInfo?) {
        // payload may be null, and the safe call then appends the text null to the log.
        Logger2.logInfo(TagStore, tag, StringBuilder().append(decryptBase64(byteArrayOf(), 221)).append(elapsedTime).append(decryptBase64(byteArrayOf(), 46)).append(payload?.toJson()).toString())
        // Skipped while isResumed is true, so a result that arrives then dispatches nothing.
        if (!this.isResumed) this.dispatchTransition(AdEventType.ENDED)
    }

    override fun onShow(request: AdRequest?) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppend(byteArrayOf(), 149, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 67)).append(elapsedTime)))
        this.dispatchTransition(AdEventType.PAUSED)
    }

    override fun onError(payload: PayloadInfo?) {
        Logger2.logInfo(TagStore, tag, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 82)).append(elapsedTime).append(NativeStringDecoder.decodeString(byteArrayOf(), 13)).append(payload?.toJson()).toString())
        // Uses the same isResumed guard as onResult, so errors and results end the flow
        // identically.
        if (!this.isResumed) this.dispatchTransition(AdEventType.ENDED)
    }

    override fun onClick(request: AdRequest?) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppendOther(byteArrayOf(), 54, StringBuilder().append(decryptBase64(byteArrayOf(), 60)).append(elapsedTime)))
        this.dispatchTransition(AdEventType.INITIALIZED)
    }

    override fun onClose(request: AdRequest?) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppend(byteArrayOf(), 144, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 187)).append(elapsedTime)))
        this.dispatchTransition(AdEventType.STOPPED)
    }

    override fun onReward(request: AdRequest?) {
        Logger2.logInfo(TagStore, tag, TextBuilder.decodeAppendOther(byteArrayOf(), 78, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 221)).append(elapsedTime)))
        this.dispatchTransition(AdEventType.LOADED)
    }
}
