package app.startup.framework.runtime.app.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.startup.monitor.BaseStartupTask

/**
 * The Application base: it makes its start-up delegate and hands it the Application's calls,
 * attach (with the base context), create, configuration changes, memory trims and terminate.
 */
abstract class AdProvider : Application() {
    lateinit var delegate: BaseStartupTask
        private set

    abstract fun createDelegate(): BaseStartupTask

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        delegate = createDelegate()
        delegate.application = this
        delegate.attach(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.runStartup()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigChanged()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.setMode(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.detach()
    }
}
