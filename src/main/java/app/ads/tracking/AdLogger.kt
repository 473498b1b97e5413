/*
 * Prefixes each message with a decoded string and forwards it to Logger.
 */
package app.ads.tracking

import com.oh.xbt.StringDecoder
import app.state2.Logger

object AdLogger {

    init {
        StringDecoder.decode(byteArrayOf(), 241)
    }

    fun log(msg: String) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 129) + msg)
    }

}
