/*
 * Creates each listed init module by reflection on first use, sorts them by priority and forwards
 * every Application callback to them. Each forwarding method walks the same sorted list and, on
 * one module, calls all of a phase's alternative method names before moving to the next module, so
 * whichever name a module overrides is the one that runs. attach and onCreate work out the
 * main-process flag once per call and pass the same value to every module.
 */
package app.modules.loader

import android.app.Application
import android.content.Context
import app.packageinfo.ProcessNameReader

/**
 * Starts the application's init modules: each [AppInitializer] class named in [MODULES] that is in
 * the build, created once and run phase by phase, higher priority first.
 */
class ModuleLoader private constructor() {

    /**
     * Built once on first access, in MODULES order; a name whose class isn't found is dropped,
     * while other reflection failures, such as a class without a no-argument constructor,
     * propagate. sortedByDescending is stable, so modules of equal priority keep their listed
     * order: priorities 100, 500, 100 run as 500, then the two 100s as listed.
     */
    val modules: List<AppInitializer> by lazy {
        MODULES.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as AppInitializer
            } catch (e: ClassNotFoundException) {
                null
            }
        }.sortedByDescending { it.getPriority() }
    }

    private fun isMainProcess(app: Application, processName: String): Boolean =
        !ProcessNameReader.isOtherProcess(app, processName)

    // taskName: the name of the process the application starts in.
    fun attach(app: Application, base: Context, taskName: String) {
        val main = isMainProcess(app, taskName)
        // A module of priority 500 completes all eight attach calls before one of 400 starts, so a
        // later module can rely on what an earlier one set up here.
        for (module in modules) {
            module.onPostInit(app, base, main)
            module.onAttachContext(app, base, main)
            module.registerComponents(app, base, main)
            module.onAsyncInit(app, base, main)
            module.init(app, base, main)
            module.onContextInit(app, base, main)
            module.onProcessAttach(app, base, main)
            module.onAttach(app, base, main)
        }
    }

    fun onCreate(app: Application) {
        // Unlike attach, the process name comes from ProcessNameReader rather than from the
        // caller.
        val main = isMainProcess(app, ProcessNameReader.getCurrentProcessName())
        for (module in modules) {
            module.onInit(app, main)
            module.initOnMainProcess(app, main)
            module.onAppCreated(app, main)
            module.onMainProcessInit(app, main)
            module.onMainProcess(app, main)
            module.onMainInit(app, main)
        }
    }

    fun onTrimMemory(app: Application, level: Int) {
        for (module in modules) {
            module.onPreInit(app, level)
            module.onAppAttached(app, level)
            module.onTrimMemory(app, level)
            module.onAppInit(app, level)
            module.onAppCreate(app, level)
        }
    }

    fun onConfigChanged(app: Application) {
        for (module in modules) {
            module.onAttachBaseContext(app)
            module.onAppCreate(app)
            module.onAppTrimMemory(app)
            module.onPostInit(app)
            module.onAppAttach(app)
            module.onCreate(app)
            module.onAppCreated(app)
        }
    }

    fun onTerminate(app: Application) {
        for (module in modules) {
            module.onAppStop(app)
            module.onExit(app)
            module.onAppTerminate(app)
            module.onTerminate(app)
        }
    }

    companion object {
        // The init modules of the program; one that the build keeps out is skipped.
        private val MODULES = listOf(
            "app.startup.log.AppStartupTask",
            "app.adapt.AppInitializer",
            "app.storage.StorageInitializer",
            "com.dranevia.SdkInitModule",
            "com.i.yi.StartupInitializer",
            "com.client.startup.SdkInitializer",
            "app.image.loader.glide.ImageLoaderInitializer",
            "app.ad.init.ModuleInitializer",
        )

        private val loader by lazy { ModuleLoader() }

        @JvmStatic
        fun getInstance(): ModuleLoader = loader
    }
}
