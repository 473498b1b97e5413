package app.consent

import app.events.log.consent.ConsentHelper
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.reader.NavigationEvent
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback
import com.m.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Consent prompt step.
 *
 * When the incoming [Resource] reports success, the event is reported through
 * [StatsReporter] and [Navigator] is asked to navigate with the given timeout;
 * the first matching navigation event delivers `true` to [callback]. Otherwise
 * `true` is delivered straight away.
 */
class ConsentPromptAction(
    private val timeoutMs: Long,
    private val callback: ResultCallback<Boolean>,
    private val handled: AtomicBoolean,
) : (Resource<StateEvent<ScreenRequest>>) -> Boolean {

    private fun handleConsentResult(
        handled: AtomicBoolean,
        callback: ResultCallback<Boolean>,
        event: NavigationEvent,
    ) {
        PermissionHelper.getLogger().log(StringDecoder.decodeString(byteArrayOf(), 97) + event)

        // Only two of the event states complete the flow, and the callback fires at most once
        val ordinal = event.type.ordinal
        if ((ordinal == 2 || ordinal == 7) && handled.compareAndSet(false, true)) {
            callback.accept(true)
        }
    }

    override fun invoke(resource: Resource<StateEvent<ScreenRequest>>): Boolean {
        if (resource.isSuccess) {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 254),
                mapOf(decryptBase64(byteArrayOf(), 190) to StringDecoder.decodeString(byteArrayOf(), 44))
            )

            ConsentHelper.getInstance().navigateTo(StringDecoder.decodeString(byteArrayOf(), 88), timeoutMs) { event ->
                handleConsentResult(handled, callback, event)
            }
        } else {
            callback.accept(true)
        }
        return true
    }
}
