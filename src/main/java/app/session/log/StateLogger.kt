/*
 * Handles AdSdk.Listener callbacks by logging each under a tag built from the name and moving the
 * tracked AdState. onIdle, log and updateStatus go through setState with a message. onStarted,
 * onProgress, onFinished, onTimeout, onCancel and onClosed go through updateState with the state
 * alone. onStarted and onProgress set ERROR only while isReported() returns false. onFinished,
 * onTimeout, onCancel and onClosed set FINISHED, TIMEOUT, CANCELLED and CLOSED each time they are
 * called.
 */
package app.session.log

import app.ads.base.common.info.log.AdLogger
import app.log.android.Logger2
import app.http.logging.interceptor.AdState
import app.sdk.core.api.AdInfo
import app.sdk.core.api.AdSdk
import app.sdk.core.api.Message
import app.common.text.codec.impl.TextDecoder
import app.text.format.util.LogText
import com.oh.xbt.StringDecoder

open class StateLogger(private val name: String) : StateTracker(), AdSdk.Listener {

    /**
     * Built once per instance: a decoded prefix, then the name, then a closing "]"; it is the tag
     * for every message this class logs.
     */
    private val description: String =
        StringDecoder.decode(byteArrayOf(), 189) + name + "]"

    override fun onIdle() {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecoded(
                byteArrayOf(), 159,
                StringBuilder().append(
                    StringDecoder.decode(byteArrayOf(), 248)
                ).append(logTag())
            )
        )
        // Moves to IDLE with a fixed decoded message, since the callback itself carries none.
        setState(
            AdState.IDLE, TextDecoder.decode(byteArrayOf(), 63)
        )
    }

    override fun onStarted(info: Message?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            StringBuilder().append(
                TextDecoder.decode(byteArrayOf(), 73)
            ).append(logTag()).append(
                StringDecoder.decode(byteArrayOf(), 62)
            ).append(info?.detail()).toString()
        )
        // The info is only logged through detail(); its content does not change the outcome, which
        // is ERROR, skipped once isReported() is true.
        if (!isReported()) {
            updateState(AdState.ERROR)
        }
    }

    override fun onProgress(state: AdInfo?, info: Message?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            StringBuilder().append(
                TextDecoder.decode(byteArrayOf(), 229)
            ).append(logTag()).append(
                StringDecoder.decode(byteArrayOf(), 66)
            ).append(info?.detail()).toString()
        )
        // Same guard as onStarted: a progress callback sets ERROR only while nothing has been
        // reported.
        if (!isReported()) {
            updateState(AdState.ERROR)
        }
    }

    override fun onFinished(info: AdInfo?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecoded(
                byteArrayOf(), 131,
                StringBuilder().append(
                    StringDecoder.decode(byteArrayOf(), 118)
                ).append(logTag())
            )
        )
        // Not guarded by isReported(), unlike onStarted and onProgress, so a finish is recorded in
        // every case.
        updateState(AdState.FINISHED)
    }

    /**
     * Resets to IDLE with the caller's message, or with a decoded default when none is passed.
     */
    fun log(
        message: String = StringDecoder.decode(byteArrayOf(), 27)
    ) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecoded(
                byteArrayOf(), 137,
                StringBuilder().append(
                    StringDecoder.decode(byteArrayOf(), 144)
                ).append(logTag())
            )
        )
        setState(AdState.IDLE, message)
    }

    /**
     * Sets CLOSED through setState with a message, whereas onClosed reaches CLOSED through
     * updateState with no message.
     */
    fun updateStatus(
        message: String = TextDecoder.decode(byteArrayOf(), 208)
    ) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecoded(
                byteArrayOf(), 182,
                StringBuilder().append(
                    TextDecoder.decode(byteArrayOf(), 222)
                ).append(logTag())
            )
        )
        setState(AdState.CLOSED, message)
    }

    /**
     * Timeout, cancel and close all log a line and then move to their state with no condition; the
     * info argument plays no part in the state.
     */
    override fun onTimeout(info: AdInfo?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecodedEnd(
                byteArrayOf(), 156,
                StringBuilder().append(
                    StringDecoder.decode(byteArrayOf(), 225)
                ).append(logTag())
            )
        )
        updateState(AdState.TIMEOUT)
    }

    override fun onCancel(info: AdInfo?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecodedEnd(
                byteArrayOf(), 193,
                StringBuilder().append(
                    TextDecoder.decode(byteArrayOf(), 157)
                ).append(logTag())
            )
        )
        updateState(AdState.CANCELLED)
    }

    override fun onClosed(info: AdInfo?) {
        Logger2.debug(
            AdLogger.INSTANCE,
            description,
            LogText.appendDecodedEnd(
                byteArrayOf(), 239,
                StringBuilder().append(
                    TextDecoder.decode(byteArrayOf(), 231)
                ).append(logTag())
            )
        )
        updateState(AdState.CLOSED)
    }
}
