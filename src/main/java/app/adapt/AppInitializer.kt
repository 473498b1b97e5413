/*
 * Wires app-wide tracking into the module loader's lifecycle callbacks. onContextInit passes the
 * application to AppContext. When enabled, onMainInit registers activity tracking, starts
 * foreground ad tracking, subscribes a foreground observer and starts delayed work. The pre-init,
 * create and post-init callbacks do nothing.
 */
package app.adapt

import android.app.Application
import android.content.Context
import app.crypto.cipher.AppContext
import app.lifecycle2.ForegroundAdTracker
import app.session.ForegroundMonitor
import app.sync.time.WorkDelayProvider
import app.modules.loader.LoaderPriority
import app.modules.loader.ModuleInitializer

class AppInitializer : ModuleInitializer {
    
    override fun getPriority(): Int = LoaderPriority.loadMode.priority
    
    override fun onPreInit(application: Application, stage: Int) {
    }
    
    override fun onMainInit(application: Application, isEnabled: Boolean) {
        if (!isEnabled) return
        // The activity tracker gets the application from AppContext, not from the method's
        // parameter.
        ActivityTracker.instance.register(AppContext.getApplication())
        ForegroundAdTracker.instance.init(application)
        // observeForever has no lifecycle owner, so this observer stays subscribed until it is
        // removed explicitly.
        ActivityTracker.instance.foreground.observeForever(ForegroundMonitor.instance.ActivityObserver())
        WorkDelayProvider.getInstance().runDelayed()
    }
    
    override fun onContextInit(application: Application, context: Context, isEnabled: Boolean) {
        AppContext.init(application)
    }
    
    override fun onCreate(application: Application) {
    }
    
    override fun onPostInit(application: Application) {
    }
}
