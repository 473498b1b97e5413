/*
 * Handles a consent response. It reports a stats event, stores true under a preference key, and
 * then passes the response to the callback.
 */
package app.consent

import app.bootstrap.StatsReporter
import app.cache.dao.PrefsStore
import app.crypto.strings.decryptBase64
import app.state.ResultCallback
import com.m.codec.StringDecoder

class ConsentGrantedHandler(
    private val callback: ResultCallback<Boolean>
) : (Boolean?) -> Unit {
    override fun invoke(consentGranted: Boolean?) {
        StatsReporter.report(
            StringDecoder.decodeString(byteArrayOf(), 14),
            mapOf(StringDecoder.decodeString(byteArrayOf(), 22) to StringDecoder.decodeString(byteArrayOf(), 112))
        )
        PrefsStore.putBoolean(
            decryptBase64(byteArrayOf(), 74),
            true
        )
        // A null or false response both map to false, so only an explicit true reaches the
        // callback as true.
        callback.accept(consentGranted == true)
    }
}
