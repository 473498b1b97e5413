/*
 * Builds a list of network readings for observers through LiveData. startPolling launches
 * WifiInfoLoader on the main thread, then either starts a loop that rebuilds three label/value
 * rows every 5 seconds or builds them once. refreshItems reads RSSI and network type from the
 * shared TimerHolder and publishes the rows to infoLiveData. collectJob is cancelled before a new
 * loop starts and when the ViewModel is cleared.
 */
package app.monitor.viewmodel

import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.crypto.cipher.AppContext as AppContextHolder
import app.crypto.strings.decryptBase64
import app.model.ItemData
import app.network.check.NetworkChecker
import app.network.check.TimerHolder
import app.viewmodel.BaseViewModel
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStatsViewModel : BaseViewModel() {

    /**
     * TimerHolder.getInstance() is only called the first time monitor is read.
     */
    private val monitorLazy: Lazy<TimerHolder> = lazy { TimerHolder.getInstance() }
    val monitor: TimerHolder get() = monitorLazy.value

    val infoLiveData = MutableLiveData<List<ItemData>>()
    val historyLiveData = MutableLiveData<List<ItemData>>()
    private var collectJob: Job? = null

    fun startPolling(wifi: Boolean = NetworkChecker.isWifi(AppContextHolder.getContext(), null)) {
        // Fills the list on the main thread
        val wifiEnabled = NetworkChecker.isWifi(AppContextHolder.getContext(), null)
        val list = arrayListOf<ItemData>()
        viewModelScope.launch(Dispatchers.Main) {
            WifiInfoLoader(this@NetworkStatsViewModel, list, wifiEnabled).load()
        }
        // Cancelling first keeps an earlier loop from also writing to infoLiveData.
        collectJob?.cancel()
        if (wifi) {
            collectJob = viewModelScope.launch {
                while (true) {
                    refreshItems()
                    // The loop suspends here, so cancelling collectJob or clearing viewModelScope
                    // stops it.
                    delay(5000)
                }
            }
        } else
            refreshItems()
    }

    private fun refreshItems(
        wifi: Boolean = NetworkChecker.isWifi(AppContextHolder.getContext(), null)
    ) {
        val list = arrayListOf<ItemData>()
        list.clear()

        val signalValue = if (wifi) {
            val wifiSignalStr: Int = try {
                // A reported unavailability, a null wifiManager or any thrown exception all give
                // 0.
                if (monitor.isWifiUnavailable()) 0
                else monitor.wifiManager!!.connectionInfo.rssi
            } catch (_: Exception) {
                0
            }
            "$wifiSignalStr"
        } else NativeStringDecoder.decodeString(byteArrayOf(), 172)

        // calculateSignalLevel with 10 levels returns 0 to 9, so scaling by /10 then ×100 gives 0
        // to 90; for example, level 7 gives "70".
        val strengthValue = if (wifi) {
            try {
                val wifiSignalStr = monitor.wifiManager!!.connectionInfo.rssi
                "${
                    if (NetworkChecker.isWifi(AppContextHolder.getContext(), null)
                    ) ((WifiManager.calculateSignalLevel(wifiSignalStr, 10) / 10.0) * 100.0).toInt() else 0
                }"
            } catch (_: Exception) {
                "0"
            }
        } else decryptBase64(byteArrayOf(), 191)

        val networkValue = if (wifi) {
            // The branch depends on the enum's declaration order, so reordering the enum changes
            // which label is shown.
            when (monitor.networkType.ordinal) {
                0 -> NativeStringDecoder.decodeString(byteArrayOf(), 170)
                1 -> NativeStringDecoder.decodeString(byteArrayOf(), 141)
                2 -> NativeStringDecoder.decodeString(byteArrayOf(), 144)
                3 -> decryptBase64(byteArrayOf(), 206)
                4 -> NativeStringDecoder.decodeString(byteArrayOf(), 0)
                else -> decryptBase64(byteArrayOf(), 104)
            }
        } else NativeStringDecoder.decodeString(byteArrayOf(), 12)


        list.add(
            ItemData(
                NativeStringDecoder.decodeString(byteArrayOf(), 252),
                signalValue
            )
        )
        list.add(
            ItemData(
                NativeStringDecoder.decodeString(byteArrayOf(), 18),
                strengthValue,
                decryptBase64(byteArrayOf(), 77)
            )
        )
        list.add(
            ItemData(
                NativeStringDecoder.decodeString(byteArrayOf(), 135),
                networkValue
            )
        )
        // Setting value must happen on the main thread, and viewModelScope.launch uses the main
        // dispatcher by default.
        infoLiveData.value = list
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the polling loop so it does not outlive the ViewModel.
        collectJob?.cancel()
    }
}
