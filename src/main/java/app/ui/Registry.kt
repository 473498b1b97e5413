package app.ui

import app.databinding.impl.service.runtime.Application
import app.loader.LoaderFacade

object Registry {
    val nam by lazy {
        val factory = LoaderFacade.factoryOf(Application::class.java)
        val qualifier = ""
        // Only a non-empty qualifier replaces the factory's default one
        if (qualifier.isNotEmpty()) {
            factory.config.qualifier = qualifier
        }
        factory.create() as Application?
    }
}
