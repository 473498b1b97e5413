/*
 * Holds the LiveData lists and state for the battery detail view, plus one DeviceInfoCollector
 * that refreshBatteryStatus reads on every pass. That loop writes only to cards and currentState.
 */
package app.battery.detail

import androidx.lifecycle.MutableLiveData
import app.books.model.DeviceInfo2
import app.books.model.NamedCount
import app.mapper.impl.DeviceInfoCollector
import app.ui.list.model.DownloadItemModel
import app.ui.list.model.ListItemModel
import app.viewmodel.BaseViewModel

/**
 * 电池详情ViewModel
 */
class BatteryViewModel : BaseViewModel() {
    val details = MutableLiveData<List<NamedCount>>()
    val cards = MutableLiveData<List<DownloadItemModel>>()
    val contextHolders = MutableLiveData<List<ListItemModel>>()
    val currentState = MutableLiveData<DeviceInfo2>()
    /**
     * Created on the first getInfoProvider call and reused after that.
     */
    private val collector by lazy { DeviceInfoCollector() }

    // 设备信息收集器
    fun getInfoProvider(): DeviceInfoCollector = collector
}
