/*
 * Sets up logging as an AppInitializer whose priority comes from InitPriority.forLogging().
 * onAsyncInit builds and starts an XlogPrinter and hands it to AppLogger. onExit writes a last
 * info entry through LogConfig.longBuffer and then closes the Xlog appender, while the other hooks
 * do nothing.
 */
package app.startup.log

import android.app.Application
import android.content.Context
import app.log.AppLogger
import app.log.logInfo
import app.modules.loader.AppInitializer
import app.base.common.modules.loader.priority.InitPriority
import app.crypto.cipher.LogConfig
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import com.tencent.mars.xlog.Log

/**
 * 启动任务：日志系统初始化。
 *
 * 生命周期行为：
 * - [onAsyncInit] 阶段创建并启动 XlogPrinter，再将其注册到 [AppLogger]。
 * - 退出时通过 [LogConfig.longBuffer] 写一条日志，并关闭 Xlog Appender。
 */
class AppStartupTask : AppInitializer {

    override fun getPriority(): Int {
        return InitPriority.forLogging()
    }

    override fun onPreInit(
        application: Application,
        stage: Int,
    ) {
    }

    override fun onMainProcessInit(
        application: Application,
        isMainProcess: Boolean,
    ) {
    }

    override fun onAsyncInit(
        application: Application,
        context: Context,
        enabled: Boolean,
    ) {
        // When enabled is false, no printer is created, so this task neither opens the Xlog
        // appender nor adds a printer.
        if (!enabled) {
            return
        }

        // 先配置 Xlog printer 与 appender，再注册到日志门面。
        XlogPrinter().apply {
            start()
            // Inside apply, this is the printer that was just started, so AppLogger receives an
            // instance whose appender is already open.
            AppLogger.getInstance().addPrinter(this)
        }
    }

    override fun onPostInit(application: Application) {
    }

    override fun onExit(application: Application) {
        // This entry is written before appenderClose, so it is issued while the appender is still
        // open.
        LogConfig.longBuffer.let {
            it.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 5),
                NativeStringDecoder.decode(byteArrayOf(), 18),
            )
        }
        // 关闭 Xlog appender
        Log.appenderClose()
    }

    companion object {

        @JvmField
        val TAG =
            decryptBase64(
                byteArrayOf(),
                44,
            )
    }
}
