package app.core.base.startup.loader

/** The module loader's priority levels under the name the storage module uses. */
typealias ModuleLoader = app.modules.loader.LoaderPriority
