/*
 * Watches Wi-Fi connectivity for as long as a lifecycle owner lives: the init block registers the
 * object as an observer, onCreate subscribes a broadcast receiver and a Wi-Fi-only network
 * callback, and onDestroy cancels its coroutines and unregisters both. The network callback keeps
 * currentNetwork in step with the latest Wi-Fi network and passes availability and loss to one
 * optional NetworkListener on the main thread. The receiver only logs: it compares each
 * broadcast's action with strings decoded at run time and writes a tag and message through Logger2
 * for the state extra it reads.
 */
package app.network.check

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.log.Logger2
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * owner is used only to register this observer; the class keeps no reference to it.
 */
class NetworkMonitor2(owner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * Both methods are invoked on the main thread through scope, and only while a listener is set
     * and the job has not been cancelled.
     */
    interface NetworkListener {
        fun onNetworkAvailable(network: Network)
        fun onNetworkLost(network: Network)
    }

    /**
     * scope has no dispatcher of its own; each launch names Dispatchers.Main, and cancelling job
     * in onDestroy drops any listener call still queued.
     */
    private val job = Job()
    private val scope = CoroutineScope(job)
    /**
     * Written from the network callback: set by onAvailable, cleared by onLosing, onLost and
     * onUnavailable; null while no Wi-Fi network is known.
     */
    var currentNetwork: Network? = null
    private var listener: NetworkListener? = null

    // Logs Wi-Fi state changes and other connectivity broadcasts.
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or action is ignored; each check below is a separate if, compared
            // against a string decoded at run time.
            if (intent?.action != null) {
                if (intent.action == NativeStringDecoder.decode(
                        byteArrayOf(),
                        226
                    )
                ) {
                    // An absent extra gives 0, which equals WifiManager.WIFI_STATE_DISABLING, so
                    // such a broadcast is logged as the disabling state.
                    val wifiState = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 161), 0)
                    // Each of the five Wi-Fi states logs its own decoded tag and message pair; any
                    // other value falls to the empty else and logs nothing.
                    when (wifiState) {
                        WifiManager.WIFI_STATE_DISABLED -> {
                            Logger2.log(decryptBase64(byteArrayOf(), 82), NativeStringDecoder.decode(byteArrayOf(), 237))
                        }
                        WifiManager.WIFI_STATE_DISABLING -> {
                            Logger2.log(decryptBase64(byteArrayOf(), 139), NativeStringDecoder.decode(byteArrayOf(), 161))
                        }
                        WifiManager.WIFI_STATE_ENABLED -> {
                            Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 193), decryptBase64(byteArrayOf(), 7))
                        }
                        WifiManager.WIFI_STATE_ENABLING -> {
                            val errorTitle = decryptBase64(
                                byteArrayOf(),
                                100
                            )
                            val errorMessage = decryptBase64(
                                byteArrayOf(),
                                249
                            )
                            Logger2.log(errorTitle, errorMessage)
                        }
                        WifiManager.WIFI_STATE_UNKNOWN -> {
                            val errorTitle = decryptBase64(
                                byteArrayOf(),
                                6
                            )
                            val errorMessage = decryptBase64(
                                byteArrayOf(),
                                82
                            )
                            Logger2.log(errorTitle, errorMessage)
                        }
                        else -> {}
                    }
                }
                if (intent.action == decryptBase64(
                        byteArrayOf(),
                        141
                    )
                ) {
                    // An absent extra gives -200, which is appended to the decoded message, so the
                    // logged text then ends in -200.
                    val wifiState = intent.getIntExtra(
                        decryptBase64(
                            byteArrayOf(),
                            185
                        ), -200
                    )
                    val errorTitle = decryptBase64(
                        byteArrayOf(),
                        253
                    )
                    val errorMessage = NativeStringDecoder.decode(
                        byteArrayOf(),
                        148
                    )
                    Logger2.log(
                        errorTitle,
                        "$errorMessage$wifiState"
                    )
                }
                if (intent.action == decryptBase64(
                        byteArrayOf(),
                        119
                    )
                ) {
                    val wifiState = intent.getIntExtra(
                        NativeStringDecoder.decode(
                            byteArrayOf(),
                            105
                        ), -200
                    )
                    val errorTitle = NativeStringDecoder.decode(
                        byteArrayOf(),
                        39
                    )
                    val errorMessage = NativeStringDecoder.decode(
                        byteArrayOf(),
                        239
                    )
                    Logger2.log(
                        errorTitle,
                        "$errorMessage$wifiState"
                    )
                }
                if (intent.action == decryptBase64(
                        byteArrayOf(),
                        253
                    )
                ) {
                    val type = connectivityManager.activeNetworkInfo?.type
                    if (type != null && type == ConnectivityManager.TYPE_MOBILE) {
                        // nothing to do for mobile data
                    } else if (type != null) {
                        // nothing to do for other network types
                    }
                }
            }
        }
    }

    /**
     * Fetched from the application on first use, which is onCreate's registerNetworkCallback or a
     * broadcast reaching the last branch of onReceive.
     */
    private val connectivityManagerLazy : Lazy<ConnectivityManager> =
        lazy {
            FragmentUtils.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        }
    val connectivityManager: ConnectivityManager get() = connectivityManagerLazy.value
    /**
     * Only networks with Wi-Fi transport match this request, so mobile or Ethernet changes never
     * reach networkCallback.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * ConnectivityManager calls these off the main thread; each override logs first, then updates
     * currentNetwork, and the two that notify hop to the main thread through scope.
     */
    private val networkCallback : NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger2.log(
                NativeStringDecoder.decode(byteArrayOf(), 220),
                NativeStringDecoder.decode(byteArrayOf(), 86)
            )
            super.onAvailable(network)
            // currentNetwork is already set when onNetworkAvailable runs, unless a later callback
            // cleared it in between.
            currentNetwork = network
            scope.launch(Dispatchers.Main) {
                listener?.onNetworkAvailable(network)
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Logger2.log(
                decryptBase64(byteArrayOf(), 161),
                decryptBase64(
                    byteArrayOf(),
                    226
                )
            )
            super.onLosing(network, maxMsToLive)
            // Losing only clears currentNetwork; the listener hears nothing until onLost arrives.
            currentNetwork = null

        }

        override fun onLost(network: Network) {
            Logger2.log(
                decryptBase64(byteArrayOf(), 221),
                NativeStringDecoder.decode(
                    byteArrayOf(),
                    150
                )
            )
            super.onLost(network)
            currentNetwork = null
            scope.launch(Dispatchers.Main) {
                listener?.onNetworkLost(network)
            }
        }

        override fun onUnavailable() {
            Logger2.log(
                NativeStringDecoder.decode(
                    byteArrayOf(), 149
                ),
                decryptBase64(
                    byteArrayOf(),
                    217
                )
            )
            super.onUnavailable()
            currentNetwork = null

        }
    }

    private val receiver: ConnectivityReceiver = ConnectivityReceiver()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val intentFilter = IntentFilter()
        intentFilter.addAction(decryptBase64(byteArrayOf(), 227))
        intentFilter.addAction(NativeStringDecoder.decode(byteArrayOf(), 51))
        intentFilter.addAction(NativeStringDecoder.decode(byteArrayOf(), 97))
        intentFilter.addAction(decryptBase64(byteArrayOf(), 201))
        // Registered on the application context, so the receiver stays subscribed, independent of
        // any activity, until onDestroy unregisters it.
        FragmentUtils.getApplication().registerReceiver(
            receiver, intentFilter
        )
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling job stops scope from running any listener call still queued or launched
        // later; clearing listener also drops the reference to it.
        job.cancel()
        listener = null
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // any exception from either call is swallowed here.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            FragmentUtils.getApplication().unregisterReceiver(receiver)
        } catch (ignored: java.lang.Exception) {
        }
    }

    fun setListener(listener: NetworkListener) {
        this.listener = listener
    }

    /**
     * This init runs after every property initializer above it, so receiver and networkCallback
     * exist when addObserver, which calls onCreate at once if the owner is already created, uses
     * them.
     */
    init {
        owner.lifecycle.addObserver(this)
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is unused.
            decryptBase64(byteArrayOf(), 255)
        }
    }
}
