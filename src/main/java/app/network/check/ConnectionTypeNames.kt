/*
 * Maps a TimerHolder.ConnectionType to display text by ordinal, so reordering that enum's
 * constants changes which text each one gets.
 */
package app.network.check

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

object ConnectionTypeNames {

    @JvmStatic
    fun toDisplayName(connectionType: TimerHolder.ConnectionType): String {
        return when (connectionType.ordinal) {
            // Ordinals 0 and 1 share one string, as do 3 and 4.
            0, 1 -> {
                decryptBase64(byteArrayOf(), 33)
            }

            2 -> {
                decryptBase64(byteArrayOf(), 243)
            }

            3, 4 -> {
                NativeStringDecoder.decodeString(byteArrayOf(), 145)
            }

            else -> {
                NativeStringDecoder.decodeString(byteArrayOf(), 168)
            }
        }
    }
}
