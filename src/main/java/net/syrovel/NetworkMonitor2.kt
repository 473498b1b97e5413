/*
 * Watches connectivity for as long as a lifecycle owner lives, using both a Wi-Fi-only
 * ConnectivityManager network callback and a broadcast receiver registered on the application
 * context. The constructor adds this object as a lifecycle observer. onCreate registers both
 * listeners, and onDestroy cancels the coroutine job and unregisters them. The receiver logs
 * integer state extras for some actions, and for one action it maps the active network's type to a
 * status string passed to the public callback. The connectivity manager is created lazily and
 * shared by the registration code and the receiver.
 */
package net.syrovel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core2.FragmentUtils
import app.crypto.strings.StringDecryptor
import app.common.util.log.android.debug.Logger2
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Monitors network changes using multiple approaches for compatibility
 */
class NetworkMonitor2(owner: LifecycleOwner) : DefaultLifecycleObserver {

    companion object {
        /**
         * This is the default for the first getIntExtra call, so a broadcast without that extra is
         * logged through the state 0 branch.
         */
        const val ZERO_VALUE = 0

        init {
            StringDecryptor.decrypt(byteArrayOf(), 165)
        }
    }

    /**
     * This is invoked only from the receiver's last branch, on the thread that delivers the
     * broadcast. When it is null, the computed status is dropped.
     */
    var callback: ((String) -> Unit)? = null

    private val job = Job()
    /**
     * The scope has no dispatcher of its own. Each launch names Dispatchers.Main, and cancelling
     * job in onDestroy cancels everything launched here.
     */
    private val scope = CoroutineScope(job)

    /**
     * The lazy block runs only on first use, so the system service is looked up once the
     * application is available and then reused.
     */
    private val connectivityManagerLazy = lazy {
        FragmentUtils.getApplication()
            .getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }

    /**
     * Limiting the request to Wi-Fi transport means the callback below only hears about Wi-Fi
     * networks.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * Each override logs before calling super. onAvailable and onLost then post to
     * Dispatchers.Main through the shared scope.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 22), StringDecryptor.decrypt(byteArrayOf(), 61))
            super.onAvailable(network)
            scope.launch(Dispatchers.Main) {
            }
        }

        override fun onLost(network: Network) {
            Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 89), StringDecryptor.decrypt(byteArrayOf(), 33))
            super.onLost(network)
            scope.launch(Dispatchers.Main) {
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 17), StringDecryptor.decrypt(byteArrayOf(), 233))
            super.onLosing(network, maxMsToLive)
        }

        override fun onUnavailable() {
            Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 16), StringDecryptor.decrypt(byteArrayOf(), 127))
            super.onUnavailable()
        }
    }

    private val networkChangeReceiver = NetworkChangeReceiver()

    init {
        // Adding the observer here makes the lifecycle deliver onCreate and later onDestroy. If
        // the owner is already created, the lifecycle replays the missed events to the new
        // observer.
        owner.lifecycle.addObserver(this)
    }

    fun getConnectivityManager(): ConnectivityManager = connectivityManagerLazy.value

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val filter = IntentFilter().apply {
            addAction(StringDecryptor.decrypt(byteArrayOf(), 133))
            addAction(StringDecryptor.decrypt(byteArrayOf(), 152))
            addAction(StringDecryptor.decrypt(byteArrayOf(), 134))
            addAction(NativeStringDecoder.decode(byteArrayOf(), 108))
        }
        // The receiver is registered on the application context, so it stays registered until the
        // matching unregister in onDestroy.
        FragmentUtils.getApplication().registerReceiver(networkChangeReceiver, filter)
        getConnectivityManager().registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The job is cancelled first, so no new Main-dispatched work starts during teardown.
        job.cancel()
        // Both unregisters share one try block. If the first one throws, the receiver is not
        // unregistered.
        try {
            getConnectivityManager().unregisterNetworkCallback(networkCallback)
            FragmentUtils.getApplication().unregisterReceiver(networkChangeReceiver)
        } catch (e: Exception) {
            // failures while unregistering are ignored
        }
    }

    /**
     * BroadcastReceiver to detect various network state changes
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action

            action?.let {
                if (action == NativeStringDecoder.decode(byteArrayOf(), 158)) {
                    val state = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 226), ZERO_VALUE)
                    // State values outside 0 to 4 match no branch and log nothing.
                    when (state) {
                        0 -> Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 58), StringDecryptor.decrypt(byteArrayOf(), 224))
                        1 -> Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 31), StringDecryptor.decrypt(byteArrayOf(), 77))
                        2 -> Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 225), StringDecryptor.decrypt(byteArrayOf(), 47))
                        3 -> Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 151), StringDecryptor.decrypt(byteArrayOf(), 151))
                        4 -> Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 128), StringDecryptor.decrypt(byteArrayOf(), 119))
                    }
                }

                // These checks are separate ifs rather than else-ifs, so every action string is
                // compared on each broadcast.
                if (action == StringDecryptor.decrypt(byteArrayOf(), 232)) {
                    // A missing extra appends -200 to the log text.
                    val state = intent.getIntExtra(StringDecryptor.decrypt(byteArrayOf(), 23), -200)
                    Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 44), StringDecryptor.decrypt(byteArrayOf(), 93) + state)
                }

                if (action == NativeStringDecoder.decode(byteArrayOf(), 202)) {
                    val state = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 64), -200)
                    Logger2.log(StringDecryptor.decrypt(byteArrayOf(), 168), NativeStringDecoder.decode(byteArrayOf(), 166) + state)
                }

                if (action == NativeStringDecoder.decode(byteArrayOf(), 76)) {
                    // The status comes from the active network at the moment of receipt, not from
                    // the intent's extras.
                    val networkInfo = getConnectivityManager().activeNetworkInfo
                    val status = when (networkInfo?.type) {
                        ConnectivityManager.TYPE_MOBILE -> NativeStringDecoder.decode(byteArrayOf(), 146)
                        ConnectivityManager.TYPE_WIFI -> NativeStringDecoder.decode(byteArrayOf(), 113)
                        else -> if (networkInfo == null) StringDecryptor.decrypt(byteArrayOf(), 119) else NativeStringDecoder.decode(byteArrayOf(), 55)
                    }
                    callback?.invoke(status)
                }
            }
        }
    }
}
