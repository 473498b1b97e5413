package app.security.root

import android.os.Build
import java.io.File

/** Whether the device is rooted (an su binary in a system folder), and the system checks the consent steps make. */
object RootDetector {

    private val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su")

    private var rooted: Boolean? = null

    fun isPermitted(): Boolean = !isRooted()

    fun isNewApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** The share text: app name and version code, with the channel. */
    fun buildShareText(versionCode: Int, appName: String, channel: String): String = "$appName $versionCode $channel"

    /** The channel text: the channel, then app name and version code. */
    fun buildChannelText(versionCode: Int, appName: String, channel: String): String = "$channel $appName $versionCode"

    /** Forgets the cached answer, so that the next check looks again. */
    fun clearRoot() {
        rooted = null
    }

    private fun isRooted(): Boolean = rooted ?: suPaths.any { File(it).exists() }.also { rooted = it }
}
