package app.report.device

import com.welbetra.DeviceInfo

/** The common parameters that go with the app's stats events. */
object DeviceInfoCollector {
    /** A new map of the common parameters: the device's and the installation's ids when [withIds], else none. */
    @JvmStatic
    fun collectParams(withIds: Boolean): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (withIds) {
            params["android_id"] = DeviceInfo.getAndroidIdValue()
            params["install_id"] = DeviceInfo.getInstallId()
        }
        return params
    }
}
