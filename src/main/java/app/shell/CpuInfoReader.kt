package app.shell

import app.bitmap.util.DeviceInfoUtils
import app.books.data.model.AdConfig
import app.books.model.NamedCount
import java.io.File

/** Reads the CPU's state from the kernel's files: its cores' frequencies, governor and top frequency. */
class CpuInfoReader private constructor() {
    /** The frequencies of the cores as last read. */
    class CoreStats(var coreFrequency: String = "")

    val coreStats = CoreStats()

    /** One chapter a core: its current frequency (MHz) as label, its number as count. */
    fun collectCpuFreq(record: AdConfig) {
        val cores = File(CPU_DIR).listFiles { file -> file.name.matches(Regex("cpu\\d+")) }.orEmpty()
            .map { it.name.substring(3).toInt() }.sorted()
        val chapters = cores.map { core ->
            val khz = readFirstLine(File("$CPU_DIR/cpu$core/cpufreq/scaling_cur_freq")).toLongOrNull() ?: 0L
            NamedCount("${khz / 1000} MHz", core)
        }
        record.chapters = chapters
        coreStats.coreFrequency = chapters.joinToString(", ") { it.label }
    }

    /** The board's platform as the system names it. */
    fun checkSystemProperty(): String = DeviceInfoUtils.getSystemPropertyOrEmpty("ro.board.platform")

    /** The first core's frequency governor. */
    fun readFirstLineFromFile(): String = readFirstLine(File("$CPU_DIR/cpu0/cpufreq/scaling_governor"))

    /** The first core's top frequency (kHz). */
    fun readFirstLine(): String = readFirstLine(File("$CPU_DIR/cpu0/cpufreq/cpuinfo_max_freq"))

    private fun readFirstLine(file: File): String =
        try { file.bufferedReader().use { it.readLine().orEmpty().trim() } } catch (e: Exception) { "" }

    companion object {
        private const val CPU_DIR = "/sys/devices/system/cpu"

        @JvmStatic
        val instance: CpuInfoReader by lazy { CpuInfoReader() }
    }
}
