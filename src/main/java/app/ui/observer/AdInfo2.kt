/*
 * Builds a device and CPU information screen. initView collects build fields, shell output and
 * system properties, writes the results into the fragment-scoped BatteryViewModel's LiveData,
 * starts a periodic refresh, then binds three two-column grids and registers observers. Values set
 * before observe() still arrive, because LiveData hands its latest value to each newly active
 * observer.
 */
package app.ui.observer

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dlsj.mfwfyjl.R
import com.m.codec.StringDecoder
import app.battery.detail.refreshBatteryStatus
import app.battery.detail.BatteryViewModel
import app.books.data.model.AdConfig
import app.core2.AppGlobals
import app.base.core.common.shell.ShellRunner
import app.bitmap.util.DeviceInfoUtils
import app.crypto.strings.decryptBase64
import app.databinding.AdInfo2Binding
import app.feature.strings.AppResources
import app.shell.CpuInfoParser
import app.shell.CpuInfoReader
import app.ui.base.BindingFragment
import app.ui.list.model.ListItemModel
import app.ui.list.provider.AlignedTextProvider
import app.ui.list.provider.DownloadProgressProvider
import app.ui.list.provider.ImageTextProvider
import app.viewmodel.BaseViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Scanner
import kotlinx.coroutines.launch

class AdInfo2 : BindingFragment<AdInfo2Binding, BatteryViewModel>(R.layout.jju) {
    /**
     * Adapters for the three grids, created once per fragment instance and attached to their
     * RecyclerViews near the end of initView.
     */
    val alignedTextProvider = AlignedTextProvider()

    val downloadProgressProvider = DownloadProgressProvider()

    val imageTextProvider = ImageTextProvider()

    override fun createViewModel(): BatteryViewModel {
        return ViewModelProvider(this).get(BatteryViewModel::class.java)
    }

    override fun initView() {
        val batteryViewModel = viewModel
        val fragmentActivity = requireActivity()
        // Built here but never handed to the view model.
        val list = mutableListOf<ListItemModel>()
        // Everything below reads from this single snapshot, which takes the hosting activity as
        // its context.
        val deviceInfo = batteryViewModel.getInfoProvider().collectDeviceInfo(fragmentActivity)

        list.add(ListItemModel(AppResources.getString(R.string.dvj), deviceInfo.manufacturer))
        list.add(ListItemModel(AppResources.getString(R.string.m3n), deviceInfo.model))
        list.add(ListItemModel(AppResources.getString(R.string.us6), deviceInfo.brand))
        list.add(ListItemModel(AppResources.getString(R.string.r2b), deviceInfo.osVersion))
        list.add(ListItemModel(AppResources.getString(R.string.e_i), deviceInfo.serial))
        list.add(ListItemModel(AppResources.getString(R.string.b0n), deviceInfo.hardware))
        // Labels for these rows come from StringDecoder and decryptBase64 calls instead of string
        // resources.
        list.add(ListItemModel(StringDecoder.decode(byteArrayOf(), 35), deviceInfo.device))
        list.add(ListItemModel(StringDecoder.decode(byteArrayOf(), 142), deviceInfo.buildId))
        list.add(ListItemModel(StringDecoder.decode(byteArrayOf(), 55), deviceInfo.bootloader))
        list.add(ListItemModel(StringDecoder.decode(byteArrayOf(), 4), deviceInfo.board))
        list.add(ListItemModel(decryptBase64(byteArrayOf(), 53), deviceInfo.tags))

        val list2 = mutableListOf<ListItemModel>()
        // These entries have an empty title, show a build value as the subtitle, and pass a
        // drawable id in the position slot.
        list2.add(ListItemModel(
            "",
            subtitle = deviceInfo.brand,
            position = R.drawable.jek
        ))
        list2.add(ListItemModel(
            "",
            subtitle = deviceInfo.buildType + " " + deviceInfo.user,
            position = R.drawable.hzu
        ))
        // Assigning value publishes the list right away, so this has to run on the main thread.
        batteryViewModel.contextHolders.value = list2
        val cpuInfoReader = CpuInfoReader.instance
        val record = AdConfig()
        // AdConfig is used only as a container here. parse fills it first, then collectCpuFreq
        // adds frequency data, and later steps store strings in its fields.
        CpuInfoParser.parse(record)
        cpuInfoReader.collectCpuFreq(record)
        val string = ShellRunner.runCommand(decryptBase64(byteArrayOf(), 58))
        record.language = string
        val string2 = DeviceInfoUtils.getSystemPropertyOrEmpty(decryptBase64(byteArrayOf(), 225))
        record.publisher = string2
        val commandArgs = arrayOf<String>()
        // Reads the first output line and divides it by 1000, so "1800000" becomes "1800". Any
        // exception, such as a missing line, non-numeric text or a process that fails to start,
        // falls back to string resource yln.
        val maxFrequency = try {
            val process = ProcessBuilder(*commandArgs.copyOf(2)).start()
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val readLine: String = bufferedReader.readLine()
            val frequency = (readLine.toInt() / 1000).toString()
            bufferedReader.close()
            process.destroy()
            frequency
        } catch (e: Exception) {
            AppGlobals.application.resources.getString(R.string.yln)
        }
        record.author = maxFrequency + StringDecoder.decode(byteArrayOf(), 41)
        val command = StringDecoder.decode(byteArrayOf(), 132)
        // Scanner returns the output up to the first delimiter match, or "" if the command fails,
        // and the text is then split into entries.
        val string3 = try {
            Scanner(Runtime.getRuntime().exec(command).inputStream).useDelimiter(decryptBase64(byteArrayOf(), 139)).next()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.split(*arrayOf<String>()).toTypedArray()
        var rating = ""
        // Only entries containing both markers are examined. The first one that splits into
        // exactly two parts sets rating to its second part. For example, "k:v" gives "v", while
        // "a:b:c" yields three parts and the search continues. If nothing matches, rating stays
        // "".
        for (it2 in string3) {
            if (it2.indexOf(decryptBase64(byteArrayOf(), 79)) == -1 || it2.indexOf(decryptBase64(byteArrayOf(), 11)) == -1) {
                continue
            }
            val parts = it2.split(StringDecoder.decode(byteArrayOf(), 133))
            if (parts.size == 2) {
                rating = parts[1]
                break
            }
        }
        record.rating = rating
        val string4 = cpuInfoReader.checkSystemProperty()
        record.status = string4
        val string5 = cpuInfoReader.readFirstLineFromFile()
        record.notes = string5
        val string6 = cpuInfoReader.readFirstLine()
        record.extraInfo = string6
        record.releaseDate = cpuInfoReader.coreStats.coreFrequency
        var stringBuilder = StringBuilder()
        for (it3 in Build.SUPPORTED_ABIS) {
            stringBuilder.append(it3 + StringDecoder.decode(byteArrayOf(), 197))
        }
        val stringBuilder2 = stringBuilder.toString()
        record.region = stringBuilder2
        record.releaseDate = cpuInfoReader.coreStats.coreFrequency
        // joinToString puts the separator only between ABIs, so two ABIs produce "A" + sep + "B"
        // with no trailing separator.
        val value = Build.SUPPORTED_ABIS.joinToString(StringDecoder.decode(byteArrayOf(), 122))
        record.region = value
        val chapterList = record.chapters
        // The record's chapters become the details list that ResultListObserver receives.
        batteryViewModel.details.value = chapterList
        // viewModelScope cancels this coroutine when the view model is cleared, not when the view
        // is destroyed.
        batteryViewModel.viewModelScope.launch { refreshBatteryStatus(batteryViewModel, 10000) }
        // Each grid uses a span count of 2.
        binding.alignedTextList.layoutManager = GridLayoutManager(context, 2)
        binding.alignedTextList.adapter = alignedTextProvider
        binding.downloadList.layoutManager = GridLayoutManager(context, 2)
        binding.downloadList.adapter = downloadProgressProvider
        binding.imageTextList.layoutManager = GridLayoutManager(context, 2)
        binding.imageTextList.adapter = imageTextProvider
        // Observing with viewLifecycleOwner removes these observers on onDestroyView, so
        // recreating the view does not stack duplicate observers.
        batteryViewModel.details.observe(viewLifecycleOwner, ResultListObserver(this))
        batteryViewModel.cards.observe(viewLifecycleOwner, ListForwardObserver(this))
        batteryViewModel.contextHolders.observe(viewLifecycleOwner, ItemListObserver(this))
        batteryViewModel.currentState.observe(viewLifecycleOwner, ProgressObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
