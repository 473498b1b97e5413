/*
 * Runs a command line through the runtime and returns what the process writes to standard output
 * as one string.
 */
package app.base.core.common.shell

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellRunner {
    /**
     * 执行命令
     */
    fun runCommand(commandTxt: String): String {
        var process: Process? = null
        val buffer = StringBuffer()
        var line: String? = null
        try {
            process = Runtime.getRuntime().exec(commandTxt) //执行命令
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            // Lines are appended with no separator, so multi-line output comes back joined; an
            // IOException returns an empty string.
            while (reader.readLine().also { line = it } != null) {
                buffer.append(line)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }
        return buffer.toString()
    }
}
