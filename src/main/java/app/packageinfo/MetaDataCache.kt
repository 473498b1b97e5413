/*
 * Reads values from the app's manifest meta-data and keeps each one found in a process-wide map,
 * so later reads of that key skip the package manager.
 */
package app.packageinfo

import android.content.Context
import android.content.pm.PackageManager

object MetaDataCache {

    private val cache = HashMap<String, String>(8)

    private fun get(key: String): String? {
        return cache[key]
    }

    fun readMetaData(context: Context, key: String, default: String?): String? {
        // Only found values are cached, so a key that is absent is looked up again on every call.
        val cachedValue = get(key)
        if (cachedValue != null) {
            return cachedValue
        }

        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            // A non-string value is turned into text, so an integer 5 comes back as "5".
            val value = applicationInfo.metaData?.get(key)?.toString()
            if (value != null) {
                cache[key] = value
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached when the key is missing or the lookup throws; the default itself is never
        // cached.
        return default
    }

    fun getMetaDataOrDefault(context: Context, key: String, default: String = ""): String {
        return readMetaData(context, key, default) ?: default
    }
}
