/*
 * Turns any consent-flow error into a negative outcome. It reports a stats event, stores false
 * under a preference key, and then delivers false to the callback.
 */
package app.consent

import app.bootstrap.StatsReporter
import app.cache.dao.PrefsStore
import app.crypto.strings.decryptBase64
import app.state.ResultCallback
import com.m.codec.StringDecoder

class ConsentErrorHandler(
    private val callback: ResultCallback<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        StatsReporter.report(
            StringDecoder.decodeString(byteArrayOf(), 231),
            mapOf(StringDecoder.decodeString(byteArrayOf(), 60) to decryptBase64(byteArrayOf(), 243))
        )
        PrefsStore.putBoolean(
            StringDecoder.decodeString(byteArrayOf(), 242),
            false
        )
        // The callback runs last, so the stored flag already reads false when it is called.
        callback.accept(false)
    }
}
