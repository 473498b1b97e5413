package app.route.module

import app.crypto.strings.decryptBase64
import app.device.DeviceInfo
import java.util.concurrent.Callable

data class LaunchOptions(
    val enabled: Boolean = false,
    val pair: IntPair,
    val targetClass: Callable<Class<*>>,
    val deviceInfoProvider: Callable<DeviceInfo.Device> = Callable {
        DeviceInfo.create()
    },
    val autoStart: Boolean = false,
    val strict: Boolean = false,
    val stringLoader: Callable<String> = Callable {
        decryptBase64(
            byteArrayOf(),
            138
        )
    }
) {
    // Intentionally does nothing.
    fun clear() {
    }
}
