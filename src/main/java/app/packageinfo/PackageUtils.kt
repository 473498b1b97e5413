/*
 * Wraps PackageManager lookups that read version names and codes, labels, icons, enabled state and
 * archive metadata, either for a named installed package or for this app. The name-based overloads
 * fetch a PackageInfo with no flags and hand it to the PackageInfo overloads, so both paths give
 * the same values. The self variants send context.packageName through that same path. Lookup
 * failures come back as "", 0, null or false instead of being thrown.
 */
package app.packageinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.drawable.Drawable
import android.os.Build
import app.crypto.cipher.FileUtils

object PackageUtils {

    fun getSelfVersionName(context: Context): String {
        return getVersionName(context, context.packageName)
    }

    /**
     * When the package is not found, the stack trace is printed and an empty string is returned,
     * the same value as for a package whose versionName is null.
     */
    fun getVersionName(context: Context, packageName: String): String {

        try {
            val pi = context.packageManager.getPackageInfo(packageName, 0)
            return getVersionName(context, pi)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getVersionName(context: Context, pi: PackageInfo): String {
        // versionName can be null, and orEmpty maps that case to "".
        return pi.versionName.orEmpty()
    }

    /**
     * From API 28 (P), longVersionCode holds the full 64-bit code. Older releases only expose the
     * int versionCode, which is widened here.
     */
    fun getVersionCode(context: Context, pi: PackageInfo): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pi.longVersionCode
        } else {
            return pi.versionCode.toLong()
        }
    }

    fun getVersionCode(context: Context, packageName: String): Long {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return getVersionCode(context, packageInfo)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }

        // 0 is returned for a package that is not installed.
        return 0
    }

    /**
     * Entries without applicationInfo are skipped. This app is left out unless includeSelf is set,
     * and FLAG_SYSTEM apps are left out unless includeSystem is set. With the defaults, both a
     * preinstalled system app and this app are excluded.
     */
    fun getInstalledPackages(
        context: Context, includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val packages = ArrayList<PackageInfo>()

        val pm = context.packageManager
        val installedPackages = pm.getInstalledPackages(0)
        for (pi in installedPackages) {
            val ai = pi?.applicationInfo ?: continue

            if (!includeSelf && pi.packageName == context.packageName) {
                continue
            }

            // The infix and binds tighter than !=, so this reads as (flags and FLAG_SYSTEM) != 0,
            // a test of the system bit alone.
            if (!includeSystem && ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                continue
            }

            packages.add(pi)
        }

        return packages
    }

    /**
     * Gives null when the package is not installed.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return getAppIcon(context, packageInfo)
        } catch (e: NameNotFoundException) {
            return null
        }

    }

    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        try {
            val packageManager = context.packageManager
            return packageInfo.applicationInfo!!.loadIcon(packageManager)
        } catch (e: NameNotFoundException) {
        }

        return null
    }

    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        try {
            val packageManager = context.packageManager
            return packageInfo.applicationInfo!!.loadLabel(packageManager)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Reads package metadata from an archive file at path without installing it. Returns null when
     * FileUtils.isFile rejects the path or parsing throws; getPackageArchiveInfo may also return
     * null for an unparsable file.
     */
    fun getArchivePackageInfo(context: Context, path: String): PackageInfo? {
        if (!FileUtils.isFile(path))
            return null
        try {
            val pm = context.packageManager ?: return null

            return pm.getPackageArchiveInfo(path, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    fun getAppLabel(context: Context, packageName: String): CharSequence {

        try {
            val pi = context.packageManager.getPackageInfo(packageName, 0)
            return getAppLabel(context, pi)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getSelfAppLabel(context: Context): CharSequence {
        return getAppLabel(context, context.packageName)
    }

    /**
     * Any exception, including a missing package, leaves result false. Otherwise the result is
     * ApplicationInfo.enabled.
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        var result = false
        try {
            val ai = context.packageManager.getApplicationInfo(packageName, 0)
            result = ai.enabled
        } catch (e: Exception) {
        }

        return result
    }

    fun getSelfVersionCode(context: Context): Long {
        return getVersionCode(context, context.packageName)
    }
}
