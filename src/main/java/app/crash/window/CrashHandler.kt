package app.crash.window

import android.os.Build
import android.os.Environment
import app.crypto.strings.codec.impl.StringCipher
import app.logging.util.Logger2
import app.startup.monitor.AppHolder
import app.text.builder.TextBuilder
import com.m.codec.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {

    private val logTag = StringCipher.decrypt(byteArrayOf(), 189)

    // Cached reference to the original default handler so we can chain to it
    // after finishing our own crash persistence logic.
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    // Guard flag to prevent installing the handler more than once.
    private var installed = false

    // This handler intercepts every uncaught exception that occurs on any thread.
    // It first logs the crash to a local file, then notifies the shared logger,
    // delegates to the original default handler and finally kills the process.
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        try {
            saveCrashLog(thread, throwable)
            try {
                Logger2.logException(throwable, StringCipher.decrypt(byteArrayOf(), 40))
            } catch (e: Exception) {}
            defaultHandler?.uncaughtException(thread, throwable)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 22))
    }

    // Installs the crash handler. Should be called once during app startup;
    // later calls do nothing.
    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    // Writes the crash details to a file on disk.
    // The log goes to the app's internal files directory only when external
    // storage is not mounted and is removable; otherwise it is saved to the
    // external files directory.
    private fun saveCrashLog(thread: Thread, throwable: Throwable): Boolean {
        val crashDir =
            if (StringCipher.decrypt(byteArrayOf(), 127) != Environment.getExternalStorageState() &&
                Environment.isExternalStorageRemovable()
            ) {
                File(AppHolder.getApp().filesDir, StringDecoder.decode(byteArrayOf(), 222))
            } else {
                File(AppHolder.getApp().getExternalFilesDir(""), StringCipher.decrypt(byteArrayOf(), 6))
            }
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }

        val time = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 85),
            Locale.getDefault()
        ).format(Date())
        val builder = StringBuilder()
        TextBuilder.appendWith(byteArrayOf(), 164, builder, time)
        val crashFile = File(
            crashDir,
            TextBuilder.appendAndBuild(byteArrayOf(), 206, builder)
        )

        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 119),
            StringCipher.decrypt(byteArrayOf(), 115) + crashFile
        )

        var writer: PrintWriter? = null
        var fileWriter: BufferedWriter? = null

        try {
            fileWriter = BufferedWriter(FileWriter(crashFile, true))
            writer = PrintWriter(fileWriter)

            // Write device info as a header, then the full stack trace,
            // followed by a separator.
            val deviceInfo = buildDeviceInfo()
            writer.print(deviceInfo)
            throwable.printStackTrace(writer)
            writer.write(StringDecoder.decode(byteArrayOf(), 25))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            fileWriter?.close()
            writer?.close()
        }
    }

    // Gathers device details at the moment of the crash (model, manufacturer,
    // Android version, app version, and timestamp).
    private fun buildDeviceInfo(): String {
        val packageInfo = AppHolder.getApp().packageManager.getPackageInfo(AppHolder.getApp().packageName, 1)

        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 102))
            .append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 128))
            .append(StringCipher.decrypt(byteArrayOf(), 238)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 130))
            .append(StringDecoder.decode(byteArrayOf(), 120)).append(Build.VERSION.RELEASE)
            .append(StringCipher.decrypt(byteArrayOf(), 47))
            .append(Build.VERSION.SDK_INT).append(StringCipher.decrypt(byteArrayOf(), 193))
            .append(StringCipher.decrypt(byteArrayOf(), 210)).append(packageInfo.versionCode)
            .append(StringDecoder.decode(byteArrayOf(), 226))
            .append(StringCipher.decrypt(byteArrayOf(), 34)).append(packageInfo.versionName)
            .append(StringDecoder.decode(byteArrayOf(), 219))
            .append(StringCipher.decrypt(byteArrayOf(), 92))
            .append(DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 236)))
        return TextBuilder.appendAndBuild(byteArrayOf(), 214, builder)
    }
}
