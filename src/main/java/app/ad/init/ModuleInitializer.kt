/*
 * Startup module at default priority that acts at only two lifecycle points. When a process
 * attaches with the main-thread flag set, it starts an ad initialization task and registers that
 * task as a listener. On app termination it reports an event and then closes the xlog appender.
 */
package app.ad.init

import android.app.Application
import android.content.Context
import app.main.core.ads.manager.ListenerRegistry
import app.main.core.logging.LogRegistry
import app.startup.modules.Module
import app.main.core.startup.modules.ModulePriority
import app.crypto.strings.codec.impl.StringCipher
import com.oh.xbt.StringDecoder
import com.tencent.mars.xlog.Log

class ModuleInitializer : Module {

    override fun getPriority(): Int = ModulePriority.Default.value()

    override fun onAppCreated(app: Application) {}

    override fun onAppInit(app: Application, processId: Int) {}

    override fun onMainProcess(app: Application, mainThreadFlag: Boolean) {}

    override fun onProcessAttach(app: Application, context: Context, mainThreadFlag: Boolean) {
        // Without the flag, no task is created or registered.
        if (!mainThreadFlag) return
        val initTask = AdInitTask()
        initTask.start()
        ListenerRegistry.instance.registerListener(initTask)
    }

    override fun onAppTerminate(app: Application) {
        LogRegistry.logger.reportEvent(StringCipher.decode(byteArrayOf(), 231), StringCipher.decode(byteArrayOf(), 201))
        Log.appenderClose()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 162)
    }
}
