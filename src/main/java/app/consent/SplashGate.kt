/*
 * Holds a splash-screen callback until either a profile-state update arrives or a timed fallback
 * fires, whichever comes first. observeAndStart stores the callback, registers an observer tied to
 * the activity lifecycle and launches a delay coroutine; complete records the time, delivers true,
 * then clears the callback and cancels the coroutine.
 */
package app.consent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.model.ApiResponse
import app.config.api.service.SessionRepository
import app.crash.window.LogHelper
import app.crypto.strings.StringDecoder
import app.crypto.text.DecodedTextAppender
import app.packageinfo.AppStateHelper
import app.settings.SettingsStore
import app.startup.monitor.AppHolder
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashGate private constructor() {

    /**
     * Set to null after the first completion, so later triggers deliver nothing.
     */
    private var pendingCallback: ResultCallback<Boolean>? = null
    private var launchJob: Job? = null

    private fun onStateChanged(response: ApiResponse<*>) {
        LogHelper.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 160), NativeStringDecoder.decodeString(byteArrayOf(), 144) + response.description)
        complete(NativeStringDecoder.decodeString(byteArrayOf(), 127))
    }

    /**
     * Each call writes a timestamp and returns true; only the first call after observeAndStart
     * reaches the callback.
     */
    private fun complete(s: String, force: Boolean = false): Boolean {
        val builder = StringBuilder()
        DecodedTextAppender.appendDecoded(byteArrayOf(), 29, builder, s)
        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 194), builder.append(StringDecoder.decode(byteArrayOf(), 181)).append(force).toString())
        SettingsStore.instance.longValueB = System.currentTimeMillis()
        pendingCallback?.accept(true)
        pendingCallback = null
        // Cancelling stops the pending fallback when the observer completes first.
        launchJob?.cancel()
        launchJob = null
        return true
    }

    fun observeAndStart(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        pendingCallback = callback
        // Every emission calls complete, and the observer stays registered, so later emissions log
        // and rewrite the timestamp again.
        SessionRepository.instance.profileState.observe(activity) { response ->
            onStateChanged(response)
        }
        launchJob = activity.lifecycleScope.launch {
            val delayMs = delayMillis
            LogHelper.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 101), NativeStringDecoder.decodeString(byteArrayOf(), 4) + delayMs)
            delay(delayMs)
            complete(StringDecoder.decode(byteArrayOf(), 105), force = true)
        }
    }

    /**
     * Zero when the state check fails, so the fallback completes at once; otherwise it waits five
     * seconds.
     */
    val delayMillis: Long get() = if (!AppStateHelper.check(AppHolder.appInfo)) 0L else 5000L

    companion object {

        private val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 119)

        val instance: SplashGate by lazy { SplashGate() }
    }
}
