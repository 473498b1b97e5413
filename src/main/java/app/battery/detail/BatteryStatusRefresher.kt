/*
 * Loops forever, rebuilding two summary cards from the current sticky Intent and the view model's
 * DeviceInfoCollector, then sleeping for interval milliseconds. Each pass reads extras into a
 * fresh BatteryInfo, turns it and the collected memory info into a list of DownloadItemModel, and
 * posts the list to cards and the info to currentState. LiveData.setValue may only run on the main
 * thread, so the caller must launch this on a main-thread dispatcher. The loop ends when that
 * coroutine is cancelled or when an exception is thrown outside the try block.
 */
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
        val batteryInfo = BatteryInfo()

        // 获取电池状态信息
        val mContext = FragmentUtils.getApplication()
        try {
            // With a null receiver nothing is registered; the call only returns the last sticky
            // broadcast that matches the filter, or null if there is none.
            val batteryIntent = mContext.registerReceiver(
                null,
                IntentFilter(StringDecoder.decode(byteArrayOf(), 134))
            )

            // With no sticky Intent, batteryInfo keeps its defaults and the cards below are still
            // built from it.
            if (batteryIntent != null) {
                val batteryLevel = batteryIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), 140), -1)
                val batteryScale = batteryIntent.getIntExtra(
                    NativeStringDecoder.decode(byteArrayOf(), 160),
                    -1
                )

                // 电量比例，保留两位小数；无法获取时为 -1
                var batteryPct = -1.0
                // If either extra is missing, it falls back to -1 and batteryPct stays at -1.0.
                if (batteryLevel != -1 && batteryScale != -1) {
                    // Divides with BigDecimal at scale 2 and HALF_UP, so level 57 and scale 100
                    // give 0.57, and level 2 and scale 3 give 0.67.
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

                // Turns the fraction back into a whole percentage plus a decoded suffix: 0.57
                // becomes 57, and the unknown case -1.0 becomes -100.
                batteryInfo.title = "${BigDecimal(batteryPct.toString()).multiply(BigDecimal(100.0.toString())).toDouble().roundToInt()}${NativeStringDecoder.decode(byteArrayOf(), 82)}"
                batteryInfo.summary = DeviceStatus.getTypeName(batStatus)
                // retryCount, limit and priority hold the raw status, level and temperature ints,
                // or -1 when their extras are absent.
                batteryInfo.retryCount = batStatus
                batteryInfo.limit = batteryLevel
                batteryInfo.priority = batteryTemp
                batteryInfo.author = DeviceStatus.getModeName(batteryTemp)
                batteryInfo.owner = DeviceStatus.getLabelForType(mContext, batHealth)
                batteryInfo.region = batTech.orEmpty()
                batteryInfo.category = batPresent.toString()
                // Integer division drops the last digit, so 4235 gives "423" and a missing extra
                // (-1) gives "0".
                batteryInfo.tier = (batVoltage / 10).toString()
                // Values above 1000 are divided by 1000 as a float, so 4200 becomes "4.2V" while
                // 800 stays "800V".
                batteryInfo.label = "${if (batCycleCount > 1000) batCycleCount / 1000f else batCycleCount}V"
                batteryInfo.note = DeviceStatus.getBatteryLevel(mContext)
                batteryInfo.tag = DeviceStatus.getTemperature(mContext)
            }
        } catch (e: Exception) {
            // A failure here is printed, and the pass goes on with whatever fields were already
            // set.
            e.printStackTrace()
        }

        val memoryInfo = viewModel.getInfoProvider().collectMemoryInfo(FragmentUtils.getApplication())

        // The first card has a fixed max of 100 and its progress is memoryInfo.hardware converted
        // with toInt.
        list.add(
            DownloadItemModel(
                AppResources.getString(R.string.bky),
                NativeStringDecoder.decode(byteArrayOf(), 57) + memoryInfo.manufacturer +
                        NativeStringDecoder.decode(byteArrayOf(), 84) + memoryInfo.version,
                100,
                memoryInfo.hardware.toInt(),
                R.drawable.ume
            )
        )

        val usageSummary = batteryInfo.title.replace(NativeStringDecoder.decode(byteArrayOf(), 82), "").toInt()
        list.add(
            DownloadItemModel(
                AppResources.getString(R.string.qft),
                AppResources.getString(R.string.lij) + "" + batteryInfo.label + "\n" +
                        AppResources.getString(R.string.msb) + "" + batteryInfo.tier,
                100,
                usageSummary,
                R.drawable.jdc
            )
        )

        // 更新UI - 电池状态信息
        viewModel.cards.setValue(list)
        viewModel.currentState.setValue(memoryInfo)

        // 每隔指定间隔刷新一次
        delay(interval)
    }
}
