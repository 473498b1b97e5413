/*
 * Reports the device's total storage as a formatted string. It walks the volume list that
 * StorageManager returns through reflection and adds up the size of each counted, mounted volume.
 * getTotalStorageSize does the work: for type 1 volumes it gets the size from
 * getTotalBytesForUuid, or from a StorageManager call on API 25. It then passes the sum to
 * formatSize, which scales it and picks a suffix from SIZE_UNITS. No state is kept between calls.
 */
package app.shell

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import app.core2.Logger2
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

object StorageUsage {
    /**
     * Five suffixes, indexed by how many times formatSize divided the value, which is why
     * formatSize stops its index at 4.
     */
    @JvmField
    val SIZE_UNITS = arrayOf(
        decryptBase64(byteArrayOf(), 101),
        NativeStringDecoder.decodeString(byteArrayOf(), 98),
        NativeStringDecoder.decodeString(byteArrayOf(), 189),
        NativeStringDecoder.decodeString(byteArrayOf(), 104),
        NativeStringDecoder.decodeString(byteArrayOf(), 173)
    )

    /**
     * Returns the total bytes of the volume with the given UUID, or of the default volume when the
     * string is null. The four caught error types are printed and give -1, while a malformed UUID
     * string makes UUID.fromString throw out of this method.
     */
    @SuppressLint("NewApi")
    fun getTotalBytesForUuid(context: Context, uuidString: String?): Long {
        try {
            val uuid = if (uuidString == null) StorageManager.UUID_DEFAULT else UUID.fromString(uuidString)
            val storageStatsManager = context.getSystemService(StorageStatsManager::class.java)
            return storageStatsManager!!.getTotalBytes(uuid)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1L
    }

    fun formatSize(size: Float, divisor: Float): String {
        var currentSize = size
        var index = 0
        // Divides only while the value is strictly above the divisor. For example, 1,500,000 with
        // divisor 1000 becomes 1.5 at index 2, and exactly 1000 stays at index 0.
        while (currentSize > divisor && index < 4) {
            currentSize /= divisor
            index++
        }
        // The decoded pattern receives the scaled float and the chosen suffix, formatted for the
        // default locale.
        return String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 80), currentSize, SIZE_UNITS[index])
    }

    
    /**
     * Any failed reflective lookup, cast or call is logged and gives null, so a failure on one
     * volume gives no partial total.
     */
    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    fun getTotalStorageSize(context: Context): String? {
        return try {
            // Volumes are read through hidden StorageManager / VolumeInfo methods via reflection
            val storageManager = context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 53)) as StorageManager
            // Decimal units from API 26 on, binary units before
            val divisor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 1000f else 1024f
            
            @Suppress("UNCHECKED_CAST")
            val volumes = StorageManager::class.java.getDeclaredMethod(decryptBase64(byteArrayOf(), 51)).invoke(storageManager) as List<Any>
            
            // Sizes are summed as a Long and turned into a Float only for formatting.
            var totalSize = 0L
            for (volumeInfo in volumes) {
                val type = volumeInfo.javaClass.getField(decryptBase64(byteArrayOf(), 240)).getInt(volumeInfo)
                // Only volume types 0 and 1 are counted
                when (type) {
                    0 -> {
                        // A type 0 volume adds its path's total space only when this reflective
                        // check returns true.
                        val isMounted = volumeInfo.javaClass.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 236)).invoke(volumeInfo) as Boolean
                        if (isMounted) {
                            val file = volumeInfo.javaClass.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 38)).invoke(volumeInfo) as File
                            totalSize += file.totalSpace
                        }
                    }
                    1 -> {
                        var size = 0L
                        // Below API 25 size stays 0, so a mounted volume falls back to its path's
                        // total space.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val uuid = volumeInfo.javaClass.getDeclaredMethod(decryptBase64(byteArrayOf(), 203)).invoke(volumeInfo) as? String
                            size = getTotalBytesForUuid(context, uuid)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            // On API 25 the size comes from a StorageManager call, not from the
                            // volume's own UUID.
                            size = StorageManager::class.java.getMethod(decryptBase64(byteArrayOf(), 218)).invoke(storageManager) as Long
                        }
                        val isMountedVal = volumeInfo.javaClass.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 83)).invoke(volumeInfo) as Boolean
                        if (isMountedVal) {
                            val path = volumeInfo.javaClass.getDeclaredMethod(decryptBase64(byteArrayOf(), 101)).invoke(volumeInfo) as File
                            // Fall back to the file system size when no size was reported
                            totalSize += if (size == 0L) path.totalSpace else size
                        }
                    }
                }
            }
            formatSize(totalSize.toFloat(), divisor)
        } catch (e: Exception) {
            Logger2.logWtf(e.toString())
            null
        }
    }
}
