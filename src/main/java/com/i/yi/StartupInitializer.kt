package com.i.yi

import android.app.Application
import android.content.Context
import app.ads.lifecycle.AdReporter
import app.ads.lifecycle.loader.AppContextHolder
import app.lifecycle.tracker.LifecycleTracker
import app.modules.loader.AppInitializer

/**
 * Startup initializer.
 *
 * Responsibilities:
 * - Attach the application to the context holder.
 * - Register a lifecycle delegate.
 */
class StartupInitializer : AppInitializer {
    override fun getPriority(): Int = 1

    override fun onAttachBaseContext(application: Application) {
    }

    override fun onPreInit(application: Application, mainProcess: Int) {
    }

    override fun onInit(application: Application, isDebug: Boolean) {
        // Attach the application to the context holder.
        AppContextHolder.attach(application)

        // Register a lifecycle delegate.
        LifecycleTracker.instance.setDelegate(AdReporter())
    }

    override fun onPostInit(application: Application, process: Context, isMainProcess: Boolean) {
    }

    override fun onAppCreate(application: Application) {
    }
}
