/*
 * Collects six device details, each as a key and a shown line that repeats the key, such as "abi"
 * with "abi: " and the supported ABIs joined by ", ". The screen line comes from the context's
 * display metrics.
 */
package app.widget.info

import android.content.Context
import android.os.Build

/** The device's system information as (key, shown text) pairs. */
object SystemInfo {
    @JvmStatic
    fun buildInfoList(context: Context): List<Pair<String, String>> {
        val metrics = context.resources.displayMetrics
        return listOf(
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "release" to "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "abi" to Build.SUPPORTED_ABIS.joinToString(),
            "screen" to "${metrics.widthPixels} x ${metrics.heightPixels}, ${metrics.densityDpi} dpi",
        ).map { (key, value) -> key to "$key: $value" }
    }
}
