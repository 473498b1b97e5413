/*
 * Callback that casts its argument to Number, so null or non-numbers throw, then logs a
 * decryptBase64 message.
 */
package app.home.banner

import app.crypto.strings.decryptBase64
import app.util.Logger2

object LogAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        Logger2.log(decryptBase64(byteArrayOf(), 185))
    }
}
