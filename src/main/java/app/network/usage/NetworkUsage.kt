package app.network.usage

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi
import app.core2.Logger2
import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder
import java.util.Calendar

object NetworkUsage {

    @RequiresApi(Build.VERSION_CODES.M)
    private fun accumulateUsage(
        usageMap: HashMap<Int, KeyPair>,
        uid: Int,
        usage: Long
    ): KeyPair {
        val keyPair = usageMap[uid] ?: KeyPair(uid, 0)
        keyPair.timestamp += usage
        usageMap[uid] = keyPair
        Logger2.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 95),
            StringDecoder.decodeString(byteArrayOf(), 131) + keyPair.timestamp
        )

        return keyPair
    }

    fun queryUsage(context: Context): PageStats {
        // Initialize data usage counters
        var pageStats = PageStats(-1, 0.0f.toLong(), 0.0f.toLong(), emptyList())
        // Get the active network type (WiFi or cellular)
        val activeNetwork = getActiveNetworkType(context)

        val usageMap = hashMapOf<Int, KeyPair>()

        // Get the PackageManager to get information about applications
        val packageManager = context.packageManager
        // Get the network stats manager
        val networkStatsManager =
            context.getSystemService(android.app.usage.NetworkStatsManager::class.java) as android.app.usage.NetworkStatsManager

        // Query today data usage
        val endTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTime = calendar.timeInMillis

        val today = calendar.get(Calendar.DAY_OF_MONTH)
        val offset = (24 * 60 * 60 * (1000L)) * (today - 1)

        val longStats = networkStatsManager.querySummary(
            ConnectivityManager.TYPE_WIFI,
            null,
            startTime,
            endTime
        )
        // Query the network stats for the mobile network
        val mobileStats = networkStatsManager.querySummary(
            ConnectivityManager.TYPE_MOBILE,
            null,
            startTime,
            endTime
        )

        // Query the network stats for the Wi-Fi network since the start of the month
        val longOffsetStats = networkStatsManager.querySummary(
            ConnectivityManager.TYPE_WIFI,
            null,
            startTime - offset,
            endTime
        )
        val mobileOffsetStats = networkStatsManager.querySummary(
            ConnectivityManager.TYPE_MOBILE,
            null,
            startTime - offset,
            endTime
        )

        // Iterate over the buckets in the query
        val bucket = NetworkStats.Bucket()
        var isSystemApp = false
        // Query data usage of WI-Fi in current day
        while (longStats.hasNextBucket()) {
            longStats.getNextBucket(bucket)
            // Get the bucket UID
            val uid = bucket.uid
            // Get the name of the app associated with the UID
            val packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            // Check if the UID belongs to a system app
            if (uid > 0) {
                // Check if the app is a system app
                isSystemApp =
                    packageName.isEmpty()
                // Add the data usage of non-system apps
                if (!isSystemApp) {

                    pageStats.size = pageStats.size + bucket.rxBytes
                    pageStats.size = pageStats.size + bucket.txBytes
                    Logger2.logInfo(
                        decryptBase64(byteArrayOf(), 74),
                        decryptBase64(byteArrayOf(), 125) + pageStats.size
                    )
                }
            }
            isSystemApp = false
        }
        // Iterate over the buckets in the query result
        while (mobileStats.hasNextBucket()) {
            mobileStats.getNextBucket(bucket)

            // Get the bucket UID
            val uid = bucket.uid

            // Get the name of the app associated with the UID
            val packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            // Check if the app is a system app
            isSystemApp =
                packageName.isEmpty()

            // Add the data usage to the appropriate counter
            if (uid > 0 && !isSystemApp) {
                pageStats.size += bucket.rxBytes
                pageStats.size += bucket.txBytes
                Logger2.logInfo(
                    decryptBase64(byteArrayOf(), 96),
                    decryptBase64(byteArrayOf(), 213) + pageStats.size
                )

            }
        }
        // Iterate over the buckets in the query result
        while (longOffsetStats.hasNextBucket()) {
            longOffsetStats.getNextBucket(bucket)

            // Get the bucket UID
            val uid = bucket.uid
            // Get the name of the app associated with the UID
            val packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            // Check if the app is a system app
            isSystemApp =
                packageName.isEmpty()

            if (uid <= 0 || isSystemApp) {
                // Ignore the data usage of system apps
                continue
            }
            // Add the data usage to the appropriate counter
            pageStats.offset += bucket.rxBytes
            pageStats.offset += bucket.txBytes

            accumulateUsage(usageMap, bucket.uid, bucket.rxBytes + bucket.txBytes)

        }
        while (mobileOffsetStats.hasNextBucket()) {
            mobileOffsetStats.getNextBucket(bucket)
            // Get the bucket UID
            val uid = bucket.uid
            // Get the name of the app associated with the UID
            val packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""
            // Check if the app is a system app
            isSystemApp = packageName.isEmpty()

            if (uid <= 0 || isSystemApp) {
                // Ignore the data usage of system apps
                continue
            }
            pageStats.offset += bucket.rxBytes
            pageStats.offset += bucket.txBytes
            accumulateUsage(usageMap, bucket.uid, bucket.rxBytes + bucket.txBytes)
        }
        pageStats.count = activeNetwork
        pageStats.items = usageMap.values.toList()
        return pageStats
    }

    fun getActiveNetworkType(context: Context): Int {
        val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo?.type ?: -1
    }

    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(AppOpsManager::class.java) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.packageName
            )
        } else {
            appOps.checkOpNoThrow(
                StringDecoder.decodeString(byteArrayOf(), 66),
                Process.myUid(), context.packageName
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
