/*
 * Holds shared network state: a lazily resolved ConnectivityManager, the network that
 * NetworkStateCallback last reported available, and an atomic flag that starts false.
 */
package app.network.check

import android.net.ConnectivityManager
import android.net.Network
import app.core2.FragmentUtils
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object NetworkState {

    @JvmField
    val connectivityManagerLazy = lazy {
        FragmentUtils.getApplication()
            .getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 105)) as ConnectivityManager
    }

    @JvmField
    var currentNetwork: Network? = null

    @JvmField
    val started = AtomicBoolean(false)

    init {
        // Decoded once when the object is loaded; the result is not used.
        NativeStringDecoder.decodeString(byteArrayOf(), 2)
    }
}
