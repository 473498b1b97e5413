/*
 * Holds three LiveData for the network monitor screen and fills them from the TimerHolder
 * singleton; refresh runs once at construction and can be called again to re-read the connection.
 */
package app.monitor.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core2.FragmentUtils
import app.network.check.TimerHolder
import app.ui.model.item.NamedValue
import app.viewmodel.BaseViewModel
import com.dlsj.mfwfyjl.R

/** The network monitor's model: the connection's Wi-Fi generation, whether its details are being read, and those details as rows. */
class MonitorViewModel : BaseViewModel() {
    val monitor: TimerHolder get() = TimerHolder.getInstance()
    val timerState = MutableLiveData(monitor.networkType)
    val progress = MutableLiveData(false)
    val results = MutableLiveData<List<NamedValue>>()

    init {
        refresh()
    }

    /** Reads the connected Wi-Fi's details as the WifiManager reports them. */
    fun refresh() {
        // LiveData.value must be set on the main thread, so refresh, including the call from init,
        // has to run there; progress goes true before the reads and false only after results is
        // posted.
        progress.value = true
        val rows = ArrayList<NamedValue>()
        // With Wi-Fi off or no WifiManager, info is null, no rows are added and results becomes an
        // empty list rather than staying unset.
        val info = if (monitor.isWifiUnavailable) null else monitor.wifiManager.connectionInfo
        if (info != null) {
            val resources = FragmentUtils.getApplication().resources
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_ssid), monitor.ssid))
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_bssid), monitor.bssid))
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_ip), monitor.formatIpAddress(info.ipAddress)))
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_link_speed), "${info.linkSpeed} Mbps"))
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_frequency), "${info.frequency} MHz"))
            rows.add(NamedValue(resources.getString(R.string.tools5_monitor_rssi), "${info.rssi} dBm"))
        }
        timerState.value = monitor.networkType
        results.value = rows
        progress.value = false
    }
}
