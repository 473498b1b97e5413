package app.common.core.module.loader

/** The module loader's priority levels under the name the SDK module uses. */
typealias ModuleRegistry = app.modules.loader.LoaderPriority
