/*
 * Finds the name of the current process, and compares it with the package name to tell the main
 * process apart from others. The name comes from the first source that gives a non-empty string: a
 * reflective static call, then a file read, then the ActivityManager list of running processes.
 * The first two sources catch their own failures and return an empty string, so the chain moves on
 * to the next source.
 */
package app.crypto.cipher

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.io.FileInputStream

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean = getProcessName() == context.packageName

    /**
     * For "app:remote" the colon is at index 3, which gives "remote". A name with no colon, or one
     * starting with a colon at index 0, gives "".
     */
    fun getProcessSuffix(processName: String): String = if (processName.isEmpty()) "" else processName.indexOf(':').takeIf { it > 0 }?.let { processName.substring(it + 1) } ?: ""

    // Tries reflection first, then the file read below, then the ActivityManager process list.
    fun getProcessName(): String {
        val currentProcessNameByReflection = getCurrentProcessNameByReflection()
        if (currentProcessNameByReflection.length > 0) {
            return currentProcessNameByReflection
        }
        val processNameFromFile = readProcessNameFromFile()
        return if (processNameFromFile.length > 0) processNameFromFile else getProcessNameFromActivityManager()
    }

    private fun readProcessNameFromFile(): String {
        return try {
            val inputStream = FileInputStream(NativeStringDecoder.decodeString(byteArrayOf(), 224))
            var processName = ""
            try {
                // Reaching index 256 throws inside this try. The name then stays "".
                val byteBuffer = ByteArray(256)
                var i = 0
                // Reads up to the first zero byte or the end of the stream.
                while (true) {
                    val read = inputStream.read()
                    // read() returns -1 at end of stream and 0 for a zero byte, and either value
                    // ends the name.
                    if (read <= 0) break
                    byteBuffer[i] = read.toByte()
                    i++
                }
                processName = String(byteBuffer, 0, i)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // Closing has its own try, so a close failure keeps the name that was already read.
            try {
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            processName
        } catch (openError: Throwable) {
            openError.printStackTrace()
            ""
        }
    }

    private fun getProcessNameFromActivityManager(): String {
        val myPid = Process.myPid()
        // A null process list gives "".
        val processList = (AppContext.getContext().getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 190)) as ActivityManager).runningAppProcesses ?: return ""
        var id: String? = null
        // The loop does not break, so the last entry whose pid matches wins.
        for (runningAppProcessInfo in processList) {
            if (runningAppProcessInfo.pid == myPid) {
                id = runningAppProcessInfo.processName
            }
        }
        return id ?: ""
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getCurrentProcessNameByReflection(): String {
        return try {
            // The class is loaded without being initialised. The method is invoked with a null
            // receiver, so it must be static. A non-String result, including null, gives "".
            val cls = Class.forName(decryptBase64(byteArrayOf(), 236), false, Application::class.java.getClassLoader())
            val declaredMethod = cls.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 79))
            declaredMethod.setAccessible(true)
            val invoke = declaredMethod.invoke(null)
            if (invoke is String) invoke else ""
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        }
    }
    private val decodedConstant = NativeStringDecoder.decodeString(byteArrayOf(), 157)
}
