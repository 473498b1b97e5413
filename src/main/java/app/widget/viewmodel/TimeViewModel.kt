/*
 * Holds the current time as formatted text in LiveData and keeps it fresh by listening for a
 * broadcast while the view model lives. The receiver is registered once with the application
 * context and unregistered in onCleared, so the text only updates after registerTimeReceiver has
 * been called.
 */
package app.widget.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.state.markers.BaseViewModel
import app.crash.window.DateUtils
import com.m.codec.NativeStringDecoder

class TimeViewModel : BaseViewModel() {
    /**
     * Starts with the time at construction, so observers have text before the first broadcast
     * arrives.
     */
    val time = MutableLiveData(
        DateUtils.formatTime(
            System.currentTimeMillis(),
            NativeStringDecoder.decodeString(byteArrayOf(), 0)
        )
    )

    private var receiverContext: Context? = null
    private var timeReceiver: BroadcastReceiver? = null

    fun registerTimeReceiver(context: Context) {
        // Later calls return early, so at most one receiver is ever registered.
        if (timeReceiver != null) return
        val filter = IntentFilter().apply {
            addAction(NativeStringDecoder.decodeString(byteArrayOf(), 96))
        }
        // The application context is not tied to an activity's lifecycle, and the same stored
        // context is used to unregister.
        receiverContext = context.applicationContext
        timeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // onReceive runs on the main thread for a receiver registered without a
                    // handler, so assigning value directly is allowed here.
                    NativeStringDecoder.decodeString(byteArrayOf(), 179) -> time
                        .value = DateUtils.formatTime(
                        System.currentTimeMillis(), NativeStringDecoder.decodeString(byteArrayOf(), 163))
                }
            }
        }
        receiverContext?.registerReceiver(timeReceiver, filter)
    }

    override fun onCleared() {
        super.onCleared()
        // Does nothing if registerTimeReceiver was never called.
        timeReceiver?.let { receiverContext?.unregisterReceiver(it) }
    }
}
