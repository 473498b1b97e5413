package app.base.common.modules.loader.priority

/** The module loader's priority levels under the name the log module uses. */
typealias InitPriority = app.modules.loader.LoaderPriority
