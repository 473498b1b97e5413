/*
 * Keeps a process-wide connectivity flag that a broadcast receiver updates from integer intent
 * extras. After register subscribes the receiver for one action, each broadcast whose type extra
 * is 2 or 5 sets the flag to whether a second extra equals 2. Any other type, including a missing
 * extra read as -1, clears the flag. Readers poll isConnected, and setConnected can also be called
 * directly.
 */
package app.packageinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.strings.decryptBase64
import app.logging.Logger2
import com.m.codec.NativeStringDecoder

object NetworkStateReceiver {

    /**
     * Volatile because the receiver writes this on the main thread while other threads may read it
     * through isConnected.
     */
    @Volatile
    private var connected: Boolean = false

    @JvmStatic
    val logger = Logger2.create(
        NativeStringDecoder.decodeString(
            byteArrayOf(),
            227
        )
    )

    @JvmStatic
    fun setConnected(isConnected: Boolean){
        connected = isConnected
    }

    val isConnected: Boolean
        get() = connected

    private val receiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = intent.getIntExtra(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    56
                ),
                -1
            )
            if (type == 2 || type == 5) {
                val networkInfoType = intent.getIntExtra(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        27
                    ),
                    -1
                )
                // Example: a second extra of 2 logs wifi as true and marks the state connected,
                // while 1 only sets the action flag in the log and leaves the state disconnected.
                val isWifi = networkInfoType == 2
                val isActionRequired = networkInfoType == 1
                logger.log(
                    decryptBase64(
                        byteArrayOf(),
                        219
                    ),
                    decryptBase64(
                        byteArrayOf(),
                        121
                    ) + (isWifi) + decryptBase64(
                        byteArrayOf(),
                        229
                    ) + (isActionRequired)
                )

                setConnected(isWifi)
            } else {
                logger.log(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        142
                    ),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        162
                    )
                )
                setConnected(false)
            }
        }
    }

    fun register(context: Context) {
        val intent = IntentFilter(
            decryptBase64(
                byteArrayOf(),
                215
            )
        )
        try {
            // Any failure to register is swallowed, leaving the flag at its last value, which is
            // false if nothing has set it.
            context.registerReceiver(receiver, intent)
        } catch (_: Throwable) {
            // 注册失败时忽略
        }
    }

}
