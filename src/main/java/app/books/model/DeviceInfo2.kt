/*
 * Holds device build details as mutable strings that default to empty, plus an optional
 * ActivityManager.MemoryInfo that stays null until it is assigned.
 */
package app.books.model

import android.app.ActivityManager

data class DeviceInfo2(
    var model: String = "",
    var manufacturer: String = "",
    var product: String = "",
    var hardware: String = "",
    var board: String = "",
    var bootloader: String = "",
    var display: String = "",
    var fingerprint: String = "",
    var host: String = "",
    var serial: String = "",
    var version: String = "",
    var memoryInfo: ActivityManager.MemoryInfo? = null
)
