/*
 * Supplies a mostly inert device-info implementation. init posts an error resource to the ad
 * manager's filter LiveData and then starts the launch controller with a new reporter. The
 * lifecycle and token hooks do nothing, and the getters return fixed or decoded values.
 */
package sdk.device.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapt.LaunchController
import app.ads.manager.AdManager
import app.crypto.strings.decryptBase64
import app.info.device.AdReporter
import app.info.device.AppInfoBase
import app.state.Resource
import com.m.codec.NativeStringDecoder

open class DeviceInfoImpl : AppInfoBase() {

    /**
     * Never assigned in this class, so getLoginStatus returns a LiveData that holds no value until
     * a caller sets it.
     */
    private val ready = MutableLiveData<Boolean>()

    /**
     * setValue must run on the main thread, so init has to be called there. Observers of
     * filterLiveData see the error before the launch controller starts.
     */
    override fun init(context: Context) {
        AdManager.getInstance().filterLiveData.setValue(
            Resource.error(message = NativeStringDecoder.decodeString(byteArrayOf(), 69))
        )
        val reporter = AdReporter()
        LaunchController.instance.start(reporter)
    }

    override fun setMode(mode: Int) {}
    override fun setUserToken(token: String) {}
    override fun bindActivity(activity: Activity?) {}
    override fun unbindActivity(activity: Activity?) {}
    override fun trackActivity(activity: Activity?) {}
    /**
     * Creates a new LiveData already holding true on every call, so observers never see a change.
     */
    override fun observeNetworkState(): LiveData<Boolean> = MutableLiveData(true)
    override fun release() {}
    override fun reset() {}

    override fun getDeviceId(): String =
        NativeStringDecoder.decodeString(byteArrayOf(), 232)

    /**
     * Returns a fixed -1. The model and MAC getters below return empty strings rather than null.
     */
    override fun getVersionCode(): Int = -1

    override fun getDeviceModel(): String = ""

    override fun getMacAddress(): String = ""

    override fun getOaid(): String =
        decryptBase64(byteArrayOf(), 255)

    override fun getVersionName(): String =
        decryptBase64(byteArrayOf(), 55)

    override fun getUuid(): String =
        NativeStringDecoder.decodeString(byteArrayOf(), 57)

    override fun getLoginStatus(): MutableLiveData<Boolean> = ready
}
