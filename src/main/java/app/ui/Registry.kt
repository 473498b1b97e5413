package app.ui

import app.info.AppInfoProvider as Application
import app.loader.LoaderFacade

object Registry {
    val nam by lazy {
        val factory = LoaderFacade.create(Application::class.java)
        val qualifier = ""
        // Only a non-empty qualifier replaces the factory's default one
        if (qualifier.isNotEmpty()) {
            factory.config.qualifier = qualifier
        }
        factory.get()
    }
}
