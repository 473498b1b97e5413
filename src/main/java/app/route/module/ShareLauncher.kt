package app.route.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.binding4.RouteStore
import app.crypto.cipher.AppContext
import com.m.codec.StringDecoder

object ShareLauncher : RouteModule {

    // The registered implementation, if any; every call below falls back to a default without one.
    val currentModule: RouteModule?
        get() = RouteStore.navigateTo(StringDecoder.decodeString(byteArrayOf(), 63)) as RouteModule?

    override fun initialize(context: Context, debug: Boolean) {
        currentModule?.initialize(context, debug)
    }

    override fun isReady(): Boolean {
        return currentModule?.isReady() ?: false
    }

    override fun getVersion(): String {
        return currentModule?.getVersion() ?: ""
    }

    override fun navigate(context: Context, intent: Intent) {
        currentModule?.navigate(context, intent) ?: context.startActivity(intent.also {
            if (context !is Activity) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun prepare(context: Context) {
        currentModule?.prepare(context)
    }

    override fun getName(): String {
        return currentModule?.getName() ?: ""
    }

    override fun reset() {
        currentModule?.reset()
    }

    override fun release() {
        currentModule?.release()
    }

    override fun isRunning(): Boolean {
        return currentModule?.isRunning() ?: false
    }

    override fun openPage(context: Context, path: String, deepLink: String) {
        currentModule?.openPage(context, path, deepLink)
    }

    override fun setResultConsumer(consumer: ResultConsumer) {
        currentModule?.setResultConsumer(consumer)
    }

    override fun flush() {
        currentModule?.flush()
    }

    override fun stop() {
        currentModule?.stop()
    }

    override fun startService(context: Context, intent: Intent) {
        currentModule?.startService(context, intent) ?: context.startService(intent)
    }

    override fun getTimeSource(): TimeSource {
        return currentModule?.getTimeSource() ?: TimeSource.COMPANION.noOp
    }

    override fun canHandle(activity: Activity): Boolean {
        return currentModule?.canHandle(activity) ?: false
    }

    override fun addResultConsumer(consumer: ResultConsumer) {
        currentModule?.addResultConsumer(consumer)
    }

    private var launching = false

    /** The registered module, while it waits for [launch]. */
    fun pendingLaunch(): RouteModule? = currentModule

    fun isLaunching(): Boolean = launching

    /** Starts the registered module, which waits until the user has accepted the agreement; once. */
    fun launch() {
        if (launching) return
        launching = true
        initialize(AppContext.context, false)
    }

    const val REQUEST_CODE = 100
}
