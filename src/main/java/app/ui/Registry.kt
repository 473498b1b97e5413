package app.ui

import app.info.AppInfoProvider
import app.loader.LoaderFacade

object Registry {
    val nam by lazy {
        val factory = LoaderFacade.create(AppInfoProvider::class.java)
        val qualifier = ""
        // Only a non-empty qualifier replaces the factory's default one
        if (qualifier.isNotEmpty()) {
            factory.config.qualifier = qualifier
        }
        factory.get()
    }
}
