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
    val time = MutableLiveData(
        DateUtils.formatTime(
            System.currentTimeMillis(),
            NativeStringDecoder.decodeString(byteArrayOf(), 0)
        )
    )

    fun registerTimeReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction(NativeStringDecoder.decodeString(byteArrayOf(), 96))
        }
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    NativeStringDecoder.decodeString(byteArrayOf(), 179) -> time
                        .value = DateUtils.formatTime(
                        System.currentTimeMillis(), NativeStringDecoder.decodeString(byteArrayOf(), 163))
                }
            }
        }, filter)
    }
}
