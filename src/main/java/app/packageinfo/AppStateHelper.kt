package app.packageinfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The state of the device that the app's start depends on. */
object AppStateHelper {

    /** Whether the device has a network connection. */
    fun check(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
