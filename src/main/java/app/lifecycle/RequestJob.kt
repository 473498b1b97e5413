/*
 * Runs one ad request for a screen as a lifecycle task, backed by a lazily created AdPresenter.
 * The presenter reports each event back through a callback into onStateChanged, which passes typed
 * events on to the listener as StateEvents. Before loading, execute checks the presenter's current
 * ad, the queue's container and the presenter's failed flag, while dispatch only asks the
 * presenter to schedule a load.
 */
package app.lifecycle

import app.ads.nativeview.AdEventType
import app.ads.session.AdPresenter
import app.ads.session.BaseAdPresenter
import app.crypto.strings.decryptBase64
import app.log.logInfo
import app.reader.model.StateEvent
import app.reader.tags.TagStore
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.state.GroupPair
import app.state.ResultCallback
import com.m.codec.StringDecoder

class RequestJob(
    private val source: ScreenRequest,
    private val request: TypedKey,
    private val listener: ResultCallback<StateEvent<ScreenRequest>>
) : LifecycleTask(source.ownerValue) {

    private val logTag =
        decryptBase64(byteArrayOf(), 38) + request.label + "]"

    /**
     * Built on first use, so close, execute and dispatch all share one presenter whose callback
     * feeds onStateChanged.
     */
    private val delegate: AdPresenter by lazy {
        AdPresenter(
            source,
            request,
            GroupPair<AdEventType, String> { adEvent, state ->
                onStateChanged(adEvent, state)
            }
        )
    }

    override fun close() {
        super.close()
        // Because delegate is lazy, this creates the presenter if nothing had used it yet, then
        // closes it.
        createRequest().close()
    }

    override fun createRequest(): BaseAdPresenter = delegate

    override fun onStateChanged(adEvent: AdEventType, state: String) {
        super.onStateChanged(adEvent, state)
        // Events with a null type still reach the superclass but are not sent to the listener.
        adEvent.type?.let { type ->
            listener.accept(
                StateEvent(
                    source,
                    type,
                    state
                )
            )
        }
    }

    // Loads the current ad only when the queue's container accepts this task.
    override fun execute(): Boolean {
        TagStore.logInfo(
            logTag,
            StringDecoder.decodeString(byteArrayOf(), 108)
        )

        // Each early return logs and reports false, so no load is attempted.
        val ad = createRequest().currentAd
            ?: run {
                TagStore.logInfo(
                    logTag,
                    StringDecoder.decodeString(byteArrayOf(), 68)
                )
                return false
            }

        val container = queue.container
            ?: run {
                TagStore.logInfo(
                    logTag,
                    StringDecoder.decodeString(byteArrayOf(), 153)
                )
                return false
            }

        if (!container.accepts(toString())) {
            TagStore.logInfo(
                logTag,
                decryptBase64(byteArrayOf(), 6)
            )
            return false
        }

        // A failed presenter throws instead of returning false.
        if (createRequest().isFailed) {
            throw Exception(
                StringDecoder.decodeString(byteArrayOf(), 205)
            )
        }

        return ad.loadAdInto(source, queue, createRequest())
    }

    override fun dispatch() {
        TagStore.logInfo(
            logTag,
            decryptBase64(byteArrayOf(), 193)
        )
        createRequest().scheduleLoad()
    }
}
