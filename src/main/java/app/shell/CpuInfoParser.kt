package app.shell

import app.books.data.model.AdConfig
import java.io.File

/** Reads the kernel's CPU description (/proc/cpuinfo): the processor's name and the number of processors. */
object CpuInfoParser {
    @JvmStatic
    fun parse(record: AdConfig) {
        val lines = try { File("/proc/cpuinfo").readLines() } catch (e: Exception) { emptyList() }
        val fields = lines.mapNotNull { line ->
            val colon = line.indexOf(':')
            if (colon < 0) null else line.substring(0, colon).trim() to line.substring(colon + 1).trim()
        }
        record.title = fields.firstOrNull { it.first == "Hardware" || it.first == "model name" }?.second.orEmpty()
        record.category = fields.count { it.first == "processor" }.toString()
    }
}
