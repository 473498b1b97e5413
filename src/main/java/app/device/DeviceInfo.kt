package app.device

import android.os.Build

/** The device the app runs on. */
object DeviceInfo {
    class Device(val model: String, val sdkInt: Int)

    @JvmStatic
    fun create(): Device = Device(Build.MODEL, Build.VERSION.SDK_INT)
}
