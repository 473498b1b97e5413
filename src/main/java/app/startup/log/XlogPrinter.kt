/*
 * Sends log records to the Mars Xlog static Log API and manages its file appender. Building an
 * instance loads two native libraries. start() configures and opens the appender, then observes
 * ActivityStack's foreground state so that a false value triggers a synchronous flush. printLog
 * appends any stack trace to the message and picks the Log method from the priority number.
 */
package app.startup.log

import app.adapt.ActivityStack
import app.log.AppLogger
import app.log.LogPrinter
import app.crypto.cipher.AppContext
import app.state.OneTimeObserver
import app.kit.core.debug.trace.format.stackTraceText
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

/**
 * 基于 Mars Xlog 的日志输出器。
 *
 * 生命周期行为：
 * - 初始化期间加载原生库；启动时构造输出目录与前缀并配置最大保留时长；
 *  - 订阅 [ActivityStack] 的状态变更，
 *  在应用不在前台时同步刷新文件缓冲。
 */
class XlogPrinter :
    LogPrinter {

    /**
     * The libraries load in init, before configureXlog makes any Xlog call; if a library cannot be
     * loaded, System.loadLibrary throws and construction fails.
     */
    init {
        System.loadLibrary(
            NativeStringDecoder.decode(
                byteArrayOf(),
                112,
            ),
        )
        System.loadLibrary(
            NativeStringDecoder.decode(
                byteArrayOf(),
                45,
            ),
        )
    }

    override fun printLog(
        priority: Int,
        tag: String,
        msg: String,
        throwable: Throwable?,
    ) {
        // 合并异常堆栈
        val fullMsg =
            if (throwable != null) {
                // The message, a decoded separator and the stack trace text form one string, so
                // the trace is written in the same entry.
                msg + NativeStringDecoder.decode(byteArrayOf(), 74) + throwable.stackTraceText()
            } else {
                msg
            }

        // 按 android.util.Log 的优先级数值调用 Xlog 静态方法输出
        when (priority) {
            // For example, priority 4 or 7, or any other unlisted value, falls to the else branch
            // and is written with Log.i.
            2 -> Log.v(tag, fullMsg)

            3 -> Log.d(tag, fullMsg)

            5 -> Log.w(tag, fullMsg)

            6 -> Log.e(tag, fullMsg)

            else -> Log.i(tag, fullMsg) // 兜底
        }
    }

    /**
     * 配置 Xlog，并订阅前后台状态，在不在前台时刷新日志缓冲。
     */
    fun start() {
        configureXlog()
        // configureXlog runs first, so the appender is already open by the time the observer can
        // call flushOnBackground.
        ActivityStack.getInstance().foregroundState().observeForever(OneTimeObserver<Boolean> { flushOnBackground(it) })
    }

    /**
     * 配置并打开 Xlog appender。
     */
    private fun configureXlog() {
        // 配置 Xlog 基本信息
        val mode = 0
        val logdir: File
        val nameprefix: String
        val cacheDirPath = ""
        val cacheDays = 0
        val compressmode = 0
        val compresslevel = 0

        AppContext.instance.getContext().apply {
            // getExternalCacheDir() returns null when shared storage is unavailable, and the
            // internal cacheDir is used instead.
            val rootDir = getExternalCacheDir() ?: cacheDir
            logdir =
                File(
                    rootDir,
                    NativeStringDecoder.decode(
                        byteArrayOf(),
                        152,
                    ),
                )
            nameprefix = AppLogger.getInstance().getPrefix()
        }

        val config =
            Xlog.XLogConfig().apply {
                this.mode = mode
                this.logdir = logdir.absolutePath
                this.nameprefix = nameprefix
                this.compressmode = compressmode
                this.compresslevel = compresslevel
                this.cachedir = cacheDirPath
                this.cachedays = cacheDays
                this.level = 0
            }

        // 初始化 Xlog
        val xportLog =
            Xlog().apply {
                // 10080 × 60 = 604800; read as seconds, that is seven days.
                val timeDiff = 10080L * 60L
                setMaxAliveTime(0, timeDiff)
            }
        // The Xlog instance is installed before appenderOpen, and console output follows
        // AppLogger's enabled flag.
        Log.setLogImp(xportLog)
        Log.setConsoleLogOpen(AppLogger.getInstance().isEnabled())
        Log.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays)
    }

    companion object {
        @JvmField
        val TAG =
            decryptBase64(
                byteArrayOf(),
                153,
            )

        // 不在前台时同步刷新 Xlog 缓冲
        private fun flushOnBackground(isForeground: Boolean) {
            // On true the buffer is left as it is until a later false value arrives.
            if (isForeground) {
                return
            }
            Log.appenderFlushSync(false)
        }
    }
}
