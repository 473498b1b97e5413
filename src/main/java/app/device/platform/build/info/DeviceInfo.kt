package app.device.platform.build.info

import android.os.Build

/** The device's build facts. */
object DeviceInfo {
    val model: String
        get() = Build.MODEL ?: ""
}
