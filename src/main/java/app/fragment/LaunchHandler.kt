/*
 * Defines the hooks a launch target implements: its activity class, support and availability
 * checks, and two intent steps that each return an int code. The nested default names no activity
 * and answers each intent step with a logged warning and -1.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.startup.logging.Logger2
import app.crypto.strings.codec.impl.StringCipher
import app.state.ResultCallback
import com.m.codec.StringDecoder

interface LaunchHandler {
    fun getActivityClass(): Class<*>?
    fun isSupported(): Boolean = false

    /**
     * By default reports true through the callback at once, without looking at the context.
     */
    fun checkAvailability(context: Context, callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    fun onPrepareIntent(context: Context, intent: Intent?): Int
    fun onResolveIntent(context: Context, intent: Intent?): Int

    open class DefaultLaunchHandler : LaunchHandler {
        override fun getActivityClass(): Class<Activity>? = null
        override fun onPrepareIntent(context: Context, intent: Intent?): Int {
            Logger2.warn(StringDecoder.decodeString(byteArrayOf(), 227))
            return -1
        }
        override fun onResolveIntent(context: Context, intent: Intent?): Int {
            Logger2.warn(StringCipher.decryptBase64(byteArrayOf(), 21))
            return -1
        }
    }
}
