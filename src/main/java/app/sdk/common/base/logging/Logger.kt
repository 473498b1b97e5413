package app.sdk.common.base.logging

import android.util.Log
import app.sdk.common.base.ad.log.AdLogger

/** Log calls of the ad loaders on a log channel: logcat shows them under the channel's name. */
object Logger {

    fun log(channel: AdLogger, tag: String, msg: String) {
        Log.d(channel.name, "$tag $msg")
    }
}
