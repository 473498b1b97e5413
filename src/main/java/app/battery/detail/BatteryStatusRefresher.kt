package app.battery.detail

import android.content.IntentFilter
import app.books.model.BatteryInfo
import app.core2.FragmentUtils
import app.crypto.strings.StringDecoder
import app.device.info4.DeviceStatus
import app.feature.strings.AppResources
import app.ui.list.model.DownloadItemModel
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * 定时刷新电池状态信息
 */
suspend fun refreshBatteryStatus(viewModel: BatteryViewModel, interval: Long) {
    while (true) {
        val strategy = viewModel.getInfoProvider()
        val list = mutableListOf<DownloadItemModel>()
        val data = BatteryInfo()

        // 获取电池状态信息
        val mContext = FragmentUtils.getApplication()
        try {
            val batteryIntent = mContext.registerReceiver(
                null,
                IntentFilter(StringDecoder.decode(byteArrayOf(), 134))
            )

            if (batteryIntent != null) {
                val batteryLevel = batteryIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), 140), -1)
                val batteryScale = batteryIntent.getIntExtra(
                    NativeStringDecoder.decode(byteArrayOf(), 160),
                    -1
                )

                // 电量比例，保留两位小数；无法获取时为 -1
                var batteryPct = -1.0
                if (batteryLevel != -1 && batteryScale != -1) {
                    batteryPct = BigDecimal(batteryLevel.toDouble().toString())
                        .divide(BigDecimal(batteryScale.toDouble().toString()), 2, RoundingMode.HALF_UP)
                        .toDouble()
                }

                val batteryTemp =
                    batteryIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), 196), -1)
                val batHealth =
                    batteryIntent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 117), -1)
                val batStatus =
                    batteryIntent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 172), -1)
                val batPresent = batteryIntent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 158), false)
                val batTech = batteryIntent.getStringExtra(StringDecoder.decode(byteArrayOf(), 243))
                val batVoltage =
                    batteryIntent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 84), -1)
                val batCycleCount =
                    batteryIntent.getIntExtra(
                        StringDecoder.decode(byteArrayOf(), 41),
                        -1
                    )

                data.title = "${BigDecimal(batteryPct.toString()).multiply(BigDecimal(100.0.toString())).toDouble().roundToInt()}${NativeStringDecoder.decode(byteArrayOf(), 82)}"
                data.summary = DeviceStatus.getTypeName(batStatus)
                data.retryCount = batStatus
                data.limit = batteryLevel
                data.priority = batteryTemp
                data.author = DeviceStatus.getModeName(batteryTemp)
                data.owner = DeviceStatus.getLabelForType(mContext, batHealth)
                data.region = batTech.orEmpty()
                data.category = batPresent.toString()
                data.tier = (batVoltage / 10).toString()
                data.label = "${if (batCycleCount > 1000) batCycleCount / 1000f else batCycleCount}V"
                data.note = DeviceStatus.getBatteryLevel(mContext)
                data.tag = DeviceStatus.getTemperature(mContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val data1 = viewModel.getInfoProvider().collectMemoryInfo(FragmentUtils.getApplication())

        list.add(
            DownloadItemModel(
                AppResources.getString(R.string.bky),
                NativeStringDecoder.decode(byteArrayOf(), 57) + data1.manufacturer +
                        NativeStringDecoder.decode(byteArrayOf(), 84) + data1.version,
                100,
                data1.hardware.toInt(),
                R.drawable.ume
            )
        )

        val usageSummary = data.title.replace(NativeStringDecoder.decode(byteArrayOf(), 82), "").toInt()
        list.add(
            DownloadItemModel(
                AppResources.getString(R.string.qft),
                AppResources.getString(R.string.lij) + "" + data.label + "\n" +
                        AppResources.getString(R.string.msb) + "" + data.tier,
                100,
                usageSummary,
                R.drawable.jdc
            )
        )

        // 更新UI - 电池状态信息
        viewModel.cards.setValue(list)
        viewModel.currentState.setValue(data1)

        // 每隔指定间隔刷新一次
        delay(interval)
    }
}
