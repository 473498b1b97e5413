/*
 * Broadcast receiver that logs each action and, for one decoded action, navigates through ARouter
 * with three string extras. Its companion builds explicit broadcast PendingIntents that target
 * this receiver.
 */
package com.rendador.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.logging.debug.Logger
import app.crypto.strings.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter
import app.router.buildOrNull
import com.m.codec.NativeStringDecoder

class ActionReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or null action is ignored without logging.
        intent?.action?.let { action ->
            handleAction(context, action)
        }
    }

    private fun handleAction(context: Context, action: String) {
        // Every non-null action is logged, including ones that match no branch.
        Logger.logWtf(NativeStringDecoder.decodeString(byteArrayOf(), 36) + action)
        
        when (action) {
            // If buildOrNull gives null, the method returns and no navigation happens; the first
            // extra is an empty string.
            NativeStringDecoder.decodeString(byteArrayOf(), 46) -> {
                (ARouter.getInstance().buildOrNull(decryptBase64(byteArrayOf(), 206)) ?: return)
                    .withString(decryptBase64(byteArrayOf(), 55), "")
                    .withString(NativeStringDecoder.decodeString(byteArrayOf(), 48), NativeStringDecoder.decodeString(byteArrayOf(), 16))
                    .withString(NativeStringDecoder.decodeString(byteArrayOf(), 125), decryptBase64(byteArrayOf(), 90))
                    .navigation(context)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 152)

        
        /**
         * The request code is always 1, but PendingIntents differ by action because intent
         * matching compares actions.
         */
        fun createPendingIntent(context: Context, action: String): PendingIntent {
            val intent = Intent(action).apply {
                setClass(context, ActionReceiver::class.java)
            }
            
            return PendingIntent.getBroadcast(
                context,
                1,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }
}
