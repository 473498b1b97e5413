package app.modules.loader

import android.app.Application
import android.content.Context

/**
 * A module that [ModuleLoader] starts with the application, higher [getPriority] first.
 *
 * The modules were written against several versions of this interface, which name the same five
 * phases differently; each phase lists every name it has, all empty unless a module fills them.
 */
interface AppInitializer {
    fun getPriority(): Int = 0

    // attach: Application.attachBaseContext (application, base context, main process)
    fun onPostInit(application: Application, process: Context, isMainProcess: Boolean) {}
    fun onAttachContext(application: Application, context: Context, isMainProcess: Boolean) {}
    fun registerComponents(application: Application, ctx: Context, debuggable: Boolean) {}
    fun onAsyncInit(application: Application, context: Context, enabled: Boolean) {}
    fun init(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onContextInit(application: Application, context: Context, isEnabled: Boolean) {}
    fun onProcessAttach(app: Application, context: Context, mainThreadFlag: Boolean) {}
    fun onAttach(application: Application, context: Context, flag: Boolean) {}

    // create: Application.onCreate (application, main process)
    fun onInit(application: Application, isDebug: Boolean) {}
    fun initOnMainProcess(application: Application, isMainProcess: Boolean) {}
    fun onAppCreated(application: Application, debuggable: Boolean) {}
    fun onMainProcessInit(application: Application, isMainProcess: Boolean) {}
    fun onMainProcess(application: Application, isMainProcess: Boolean) {}
    fun onMainInit(application: Application, isEnabled: Boolean) {}

    // trim memory: Application.onTrimMemory (application, level)
    fun onPreInit(application: Application, stage: Int) {}
    fun onAppAttached(application: Application, hashCode: Int) {}
    fun onTrimMemory(application: Application, level: Int) {}
    fun onAppInit(app: Application, processId: Int) {}
    fun onAppCreate(application: Application, level: Int) {}

    // configuration changed: Application.onConfigurationChanged (application)
    fun onAttachBaseContext(application: Application) {}
    fun onAppCreate(application: Application) {}
    fun onAppTrimMemory(application: Application) {}
    fun onPostInit(application: Application) {}
    fun onAppAttach(application: Application) {}
    fun onCreate(application: Application) {}
    fun onAppCreated(app: Application) {}

    // terminate: Application.onTerminate (application)
    fun onAppStop(application: Application) {}
    fun onExit(application: Application) {}
    fun onAppTerminate(app: Application) {}
    fun onTerminate(application: Application) {}
}
