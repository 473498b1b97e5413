/*
 * Fetches a system service from the application context on every invocation and casts it to
 * WifiManager.
 */
package app.network.check

import android.net.wifi.WifiManager
import app.core2.FragmentUtils
import com.m.codec.NativeStringDecoder

object WifiManagerFactory : () -> WifiManager {

    override fun invoke(): WifiManager {
        return FragmentUtils.getApplication().applicationContext.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 252)) as WifiManager
    }
}
