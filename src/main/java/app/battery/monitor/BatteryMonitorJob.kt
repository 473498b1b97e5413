/*
 * Polls device readings in an endless loop and publishes them to a view model as two display items
 * plus a memory status object. Each pass reads a sticky intent for battery extras into a
 * BatteryReading, asks the view model's collector for memory and storage figures, builds one
 * DownloadItem from each source, sets both LiveData values and then suspends for the configured
 * interval. The battery reading and the items list are rebuilt on every pass, so no state is
 * carried between iterations.
 */
package app.battery.monitor

import android.content.IntentFilter
import app.data.report.BatteryReading
import app.device.info4.DeviceStatus
import app.feature.strings.AppResources
import app.state2.AppContextHolder
import app.ui.adapter.action.DownloadItem
import app.crypto.strings.codec.impl.StringCipher
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Periodically reads battery and memory information and publishes it to the view model.
 */
class BatteryMonitorJob(private val viewModel: BatteryViewModel, private val intervalMillis: Long) {
    /**
     * Loops until the calling coroutine is cancelled; the delay at the end of each pass is where
     * that cancellation is observed.
     */
    suspend fun run() {
        while (true) {
            val collector = viewModel.deviceInfoCollector()
            val items = ArrayList<DownloadItem>()
            // Collect battery info and status
            val context = AppContextHolder.context()
            val reading = BatteryReading()
            try {
                // A null receiver makes registerReceiver return the current sticky intent for the
                // filter without registering anything, or null if none has been broadcast.
                val batteryIntent = context.registerReceiver(null, IntentFilter(StringCipher.decode(byteArrayOf(), 255)))
                if (batteryIntent != null) {
                    val level = batteryIntent.getIntExtra(StringCipher.decode(byteArrayOf(), 212), -1)
                    val scale = batteryIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), 232), -1)
                    var batteryLevel = -1.0
                    // A value of -1 marks a missing extra, and batteryLevel then stays at -1.0.
                    if (level != -1 && scale != -1) {
                        // Both operands go through their decimal strings, and the division keeps
                        // two places with HALF_UP rounding, so level 45 and scale 100 give 0.45.
                        batteryLevel = BigDecimal(level.toDouble().toString()).divide(BigDecimal(scale.toDouble().toString()), 2, RoundingMode.HALF_UP).toDouble()
                    }
                    val status = batteryIntent.getIntExtra(StringCipher.decode(byteArrayOf(), 80), -1)
                    val health = batteryIntent.getIntExtra(StringDecoder.decode(byteArrayOf(), 87), -1)
                    val plugged = batteryIntent.getIntExtra(StringCipher.decode(byteArrayOf(), 44), -1)
                    val present = batteryIntent.getBooleanExtra(StringCipher.decode(byteArrayOf(), 93), false)
                    val technology = batteryIntent.getStringExtra(StringDecoder.decode(byteArrayOf(), 232)) ?: ""
                    val temperature = batteryIntent.getIntExtra(StringCipher.decode(byteArrayOf(), 73), -1)
                    val voltage = batteryIntent.getIntExtra(StringCipher.decode(byteArrayOf(), 216), -1)
                    
                    // 0.45 times 100 becomes 45, while a missing level or scale gives -100.
                    val percentage = (batteryLevel.toBigDecimal() * BigDecimal("100")).toDouble().roundToInt()
                    
                    reading.batteryPercent = "$percentage%"
                    reading.modeLabel = DeviceStatus.getModeName(plugged)
                    reading.modeCode = plugged
                    reading.level = level
                    reading.statusCode = status
                    reading.typeName = DeviceStatus.getTypeName(status)
                    reading.healthLabel = DeviceStatus.getLabelForType(context, health)
                    reading.technology = technology
                    reading.present = present.toString()
                    // Integer division drops the fraction, so 325 is stored as "32".
                    reading.temperature = (temperature / 10).toString()
                    // Values above 1000 are divided by 1000, so 4200 becomes "4.2V", while 900
                    // stays "900V".
                    reading.voltage = (if (voltage > 1000) "${voltage / 1000.0f}V" else "${voltage}V")
                    reading.capacity = DeviceStatus.getBatteryLevel(context)
                    reading.temperatureInfo = DeviceStatus.getTemperature(context)
                }
            } catch (err: Exception) {
                // Errors are only printed, so the reading keeps any fields set before the throw
                // and the loop still goes on to the memory data.
                err.printStackTrace()
            }

            // Memory and storage are collected whatever the battery step returned.
            val status = collector.collectMemoryStorage(context)
            
            // Both items use a maximum of 100, with the current progress taken from the used
            // percentage parsed as an integer.
            items.add(
                DownloadItem(
                    AppResources.getString2(R.string.ih),
                    StringDecoder.decode(byteArrayOf(), 212) + status.usedText + StringDecoder.decode(byteArrayOf(), 38) + status.totalText,
                    100,
                    Integer.parseInt(status.usedPercent),
                    R.drawable.h1b
                )
            )
            
            // The progress value comes from the percent text after a decoded substring is removed
            // from it, which reverses the formatting applied when the reading was filled.
            items.add(
                DownloadItem(
                    AppResources.getString2(R.string.kbe),
                    AppResources.getString2(R.string.eox) + "" + reading.voltage + "\n" + AppResources.getString2(R.string.kep) + "" + reading.temperature,
                    100,
                    Integer.parseInt(reading.batteryPercent.replace(StringDecoder.decode(byteArrayOf(), 99), "")),
                    R.drawable.l3x
                )
            )
            
            // LiveData.setValue must be called on the main thread, so this job has to run on a
            // main-thread dispatcher.
            viewModel.itemsLiveData.value = items
            viewModel.statusLiveData.value = status
            delay(intervalMillis)
        }
    }
}
