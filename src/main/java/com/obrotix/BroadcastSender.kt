/*
 * Loads a native library the first time the object is used, then sends two kinds of broadcasts
 * through LocalBroadcastManager, one carrying a status string and a boolean flag, the other
 * wrapping a caller's Intent with a fixed integer extra of 1. Every action name and extra key is
 * produced at call time by StringCipher or NativeStringDecoder, so receivers must register for the
 * same produced values.
 */
package com.obrotix

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log.debug.core.util.DebugLog
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder

object BroadcastSender {

    const val DEFAULT_FLAG = 0

    // Loads the native library once when the class is first used; a failure is only logged
    init {
        // runCatching stops a failed loadLibrary from throwing out of the initializer, so the
        // object stays usable, and the warning is written only while DebugLog is enabled.
        runCatching {
            System.loadLibrary(NativeStringDecoder.decodeString(byteArrayOf(), 109))
        }.onSuccess {
            DebugLog.log(NativeStringDecoder.decodeString(byteArrayOf(), 113))
        }.onFailure { e ->
            val message = StringCipher.decryptBase64(byteArrayOf(), 93)
            if (DebugLog.isEnabled()) {
                Log.w(NativeStringDecoder.decodeString(byteArrayOf(), 214), message, e)
            }
        }
    }

    @JvmStatic
    fun sendStatusBroadcast(context: Context, status: String, flag: Boolean) {
        val intent = Intent(StringCipher.decryptBase64(byteArrayOf(), 67))
        intent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 142), status)
        intent.putExtra(StringCipher.decryptBase64(byteArrayOf(), 181), flag)
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendIntentBroadcast(context: Context, intent: Intent) {
        val broadcastIntent = Intent(StringCipher.decryptBase64(byteArrayOf(), 60))
        // The caller's Intent travels whole as a Parcelable extra, so the receiver must unpack it
        // rather than read its own action.
        broadcastIntent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 227), intent)
        broadcastIntent.putExtra(StringCipher.decryptBase64(byteArrayOf(), 15), 1)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}
