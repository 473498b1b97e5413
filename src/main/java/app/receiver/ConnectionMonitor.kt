/*
 * Keeps the volatile enabled flag in step with a broadcast and logs each update to a DebugStorage
 * store. register attaches the receiver, and enabled stays false until a broadcast arrives. When
 * an intent's integer extra is 2 or 5, a plug-type extra is read. A message with the USB and AC
 * flags is then recorded, and enabled becomes true only for BATTERY_PLUGGED_USB. Any other value,
 * including a missing extra read as -1, records a fixed entry and clears enabled.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.common.framework.base.util.debug.DebugStorage
import app.crypto.builders.BuilderHelper
import app.text.codec.core.impl.StringCodec
import com.oh.xbt.StringDecoder

object ConnectionMonitor {
    /**
     * Written on the thread that delivers broadcasts and read elsewhere, so volatile keeps reads
     * current.
     */
    @Volatile
    var enabled = false
        @JvmStatic set

    @JvmStatic
    val stateStore = DebugStorage.debugStorage(StringDecoder.decode(byteArrayOf(), 216))

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 36), -1)
            // Example: 2 with an AC plug gives usb false, ac true, and enabled false.
            if (state == 2 || state == 5) {

                val plugged = intent.getIntExtra(StringCodec.decode(byteArrayOf(), 216), -1)

                val usb = plugged == BatteryManager.BATTERY_PLUGGED_USB

                val ac = plugged == BatteryManager.BATTERY_PLUGGED_AC

                val tag = StringCodec.decode(byteArrayOf(), 80)
                val message = StringBuilder()
                BuilderHelper.appendDecoded(byteArrayOf(), 29, message, usb)

                stateStore.record(tag, message.append(StringCodec.decode(byteArrayOf(), 7)).append(ac).toString())

                // A USB plug is the only case that sets the flag; AC alone leaves it false.
                enabled = usb
            } else {
                stateStore.record(StringCodec.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 127))
                enabled = false
            }
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter(StringDecoder.decode(byteArrayOf(), 66))
        try {
            // If registration throws, no updates arrive and enabled keeps its last value.
            context.registerReceiver(receiver, intentFilter)
        } catch (t: Throwable) {
            // Registration failures are ignored.
        }
    }
}
