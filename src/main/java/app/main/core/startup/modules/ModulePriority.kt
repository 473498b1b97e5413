package app.main.core.startup.modules

/** The module loader's priority levels under the name the ad module uses. */
typealias ModulePriority = app.modules.loader.LoaderPriority
