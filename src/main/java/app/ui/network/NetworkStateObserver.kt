/*
 * Receives each observed value and sets it as the fragment adapter's item list. It then checks for
 * a network connection and, only when connected, writes a formatted view-model snapshot into the
 * status text. API 29 and above query the active network's capabilities, while older versions use
 * NetworkInfo.
 */
package app.ui.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.lifecycle.Observer
import com.oh.xbt.StringDecoder
import app.main.feature.shared.ui.databinding.ContentBinding
import ui.binding.adapter.BindingItemProvider
import app.main.feature.shared.ui.viewmodel.ObserverViewModel
import rx.action.NetworkStatusHolder
import app.main.feature.shared.data.status.TextFormatter

class NetworkStateObserver(@JvmField val fragment: ContentFragment) : Observer<Any?>
{
	/**
	 * The unchecked cast is needed because the value arrives as Any?.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun onChanged(o: Any?)
	{
		fragment.let {
			(it.adapterLazy.value as BindingItemProvider).setItems(o as List<Nothing>?)
			val context: Context = it.requireActivity()
			// The current network is read but not needed by the connectivity check below
			it.connectionInfo().network
			NetworkStatusHolder
			var connected = false
			// Any failure in the lookup, cast or query is printed and leaves connected false, so
			// the status text is left unchanged.
			try {
				val systemService = context.getSystemService(StringDecoder.decode(byteArrayOf(), 149))
					?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 163))
				val manager = systemService as ConnectivityManager
				if (Build.VERSION.SDK_INT >= 29) {
					val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
					// Null capabilities, such as when there is no active network, count as
					// disconnected, and only cellular, Wi-Fi or Ethernet transports count as
					// connected.
					if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
							|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
							|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
						connected = true
					}
				} else {
					val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
					if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
						connected = true
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			if (connected) {
				val snapshot = (it.viewModel() as ObserverViewModel).state().snapshot()
				(it.binding() as ContentBinding).statusText.text = TextFormatter.format(snapshot)
			}
		}
	}
}
