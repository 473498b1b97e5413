/*
 * Resolves process names by reading a per-pid file through Okio, falling back on Android P and
 * later to Application.getProcessName, and extracts the part after the colon that Android uses for
 * secondary process names.
 */
package app.packageinfo

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.crypto.text.TextBuilder
import java.io.File
import okio.buffer
import okio.source

object ProcessNameReader {
    fun readProcessName(pid: Int): String {
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 170, builder, pid)
        val path = TextBuilder.buildDecoded(byteArrayOf(), 206, builder)
        val file = File(path)

        val content =
            try {
                file.source().use { source -> source.buffer().use { it.readUtf8() } }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        // Characters Java treats as identifier-ignorable, such as trailing NUL bytes, are stripped
        // from both ends; a read failure yields an empty string.
        return content?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }

    fun isOtherProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val index = processName.indexOf(':')
        // Example: "pkg:remote" gives "remote", while a name with no colon, or one starting with a
        // colon, gives "".
        return if (index > 0) processName.substring(index + 1) else ""
    }
    // Falls back to the framework's name for this process where the file can't be read.
    fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        return readProcessName(pid).ifEmpty { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else "" }
    }
}
