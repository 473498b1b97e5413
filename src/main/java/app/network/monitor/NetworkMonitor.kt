/*
 * Watches Wi-Fi network changes and a set of system broadcasts for the lifetime of a
 * LifecycleOwner, and logs each event. Building the monitor subscribes it to the owner's
 * lifecycle. onCreate registers the broadcast receiver and a ConnectivityManager callback limited
 * to Wi-Fi transport, and onDestroy cancels the coroutine job and unregisters both. The receiver
 * compares each incoming action with decoded strings, logs a message chosen by an int extra, and
 * for one action reports the active network type through statusListener. The network callbacks hop
 * to the main dispatcher through scope, which is bound to job.
 */
package app.network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.common.util.log.debug.console.AppLogger
import app.crypto.cipher.AppContext as AppContextHolder
import app.common.text.codec.impl.TextDecoder

import com.oh.xbt.StringDecoder

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The owner is used only in init to subscribe and is not stored, so the lifecycle callbacks work
 * with the owner they are passed.
 */
class NetworkMonitor(owner: LifecycleOwner) : DefaultLifecycleObserver {

    companion object {

        @JvmField
        val keyPrefix = 0

        init {
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    /**
     * Every coroutine launched through scope is a child of this job, so the cancel in onDestroy
     * stops all of them at once.
     */
    val job: CompletableJob = Job()
    val scope = CoroutineScope(job)

    /**
     * This is resolved lazily on first use, which is the registerNetworkCallback call in onCreate
     * or an incoming broadcast. The cast throws if the service returned is not a
     * ConnectivityManager.
     */
    val connectivityManager by lazy {
        AppContextHolder.context.getSystemService(
            TextDecoder.decode(byteArrayOf(), 170)
        ) as (android.net.ConnectivityManager)
    }

    // 主线程回调监听
    var statusListener: ((String) -> Unit)? = null

    // 网络请求建造者
    val networkRequest: NetworkRequest =
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

    // 网络监听回调监听
    val networkCallback: NetworkCallback = object : NetworkCallback() {
        // 当网络可用
        override fun onAvailable(network: Network) {
            AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 96), TextDecoder.decode(byteArrayOf(), 198))
            super.onAvailable(network)
            // NetworkCallback methods run on a connectivity thread rather than the main thread, so
            // main-thread work is launched on Dispatchers.Main. Once job is cancelled, nothing
            // launched here runs.
            scope.launch(context = Dispatchers.Main) {
                keyPrefix.run {  }
            }
        }

        // Only logs here, and maxMsToLive is passed on to super unchanged.
        override fun onLosing(network: Network, maxMsToLive: Int) {
            AppLogger.Logger(TextDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 96))
            super.onLosing(network, maxMsToLive)
        }

        override fun onLost(network: Network) {
            AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 161))
            super.onLost(network)
            scope.launch(context = Dispatchers.Main) {
                keyPrefix.run {  }
            }
        }

        override fun onUnavailable() {
            AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 55))
            super.onUnavailable()
        }
    }


    /**
     * Created once with the monitor, so the same instance is both registered and unregistered.
     */
    val receiver = ConnectivityReceiver()

    /**
     * Runs after the property initializers, so receiver and networkCallback already exist if
     * addObserver immediately delivers onCreate to an owner that is already created.
     */
    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Declared inner so that it can reach connectivityManager and statusListener of the enclosing
     * monitor.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            // A broadcast with no intent or no action is ignored.
            if (intent == null || action == null) return

            // These are separate ifs, not else-if, so any action that matches more than one
            // decoded string runs every matching branch.
            if (action == StringDecoder.decode(byteArrayOf(), 38)) {

                // A missing extra defaults to 0 and takes the first case. Values outside 0 to 4
                // log nothing.
                when (intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 89), 0)) {

                    0 -> AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 121), StringDecoder.decode(byteArrayOf(), 40))
                    1 -> AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 106), StringDecoder.decode(byteArrayOf(), 50))
                    2 -> AppLogger.Logger(TextDecoder.decode(byteArrayOf(), 218), TextDecoder.decode(byteArrayOf(), 189))
                    3 -> AppLogger.Logger(TextDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 138))
                    4 -> AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 129), TextDecoder.decode(byteArrayOf(), 243))
                }
            }

            if (action == TextDecoder.decode(byteArrayOf(), 100)) {
                // The default of -200 marks an absent extra, and the value is appended to the log
                // message as it is.
                val extraValue = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 111), -200)
                AppLogger.Logger(TextDecoder.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 40) + extraValue)
            }

            if (action == TextDecoder.decode(byteArrayOf(), 209)) {

                val extraValue = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 37), -200)

                AppLogger.Logger(StringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 161) + extraValue)
            }

            if (action == TextDecoder.decode(byteArrayOf(), 212)) {
                // 网络信息
                val networkInfo = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null when no network is active, which selects the null
                // branch.
                when (networkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE ->
                        // 当前网络为mobile
                        statusListener?.invoke(StringDecoder.decode(byteArrayOf(), 206)) ?: return

                    ConnectivityManager.TYPE_WIFI ->
                        // 当前网络为WIFI
                        statusListener?.invoke(TextDecoder.decode(byteArrayOf(), 174)) ?: return

                    null ->
                        // 当前无网络
                        statusListener?.invoke(TextDecoder.decode(byteArrayOf(), 110)) ?: return

                    else ->
                        // 其他网络类型
                        statusListener?.invoke(TextDecoder.decode(byteArrayOf(), 90)) ?: return
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), 219))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 35))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 236))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 95))
        // 注册广播
        AppContextHolder.context.registerReceiver(receiver, filter)
        // The Wi-Fi-only request means these callbacks fire only for networks that have Wi-Fi
        // transport.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Cancelled before unregistering, so a callback that arrives in between can no longer
        // start main-thread work.
        job.cancel()

        // Both unregister calls throw IllegalArgumentException when nothing is registered, for
        // example if onDestroy arrives without a prior onCreate. That exception is caught here and
        // ignored.
        try {
            // 注销广播
            connectivityManager.unregisterNetworkCallback(networkCallback)
            AppContextHolder.context.unregisterReceiver(receiver)
        } catch (tr: java.lang.Exception) {

        }
    }
}
