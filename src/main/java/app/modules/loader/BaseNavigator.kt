package app.modules.loader

/** The priority levels under the name the image loader's module uses. */
typealias BaseNavigator = LoaderPriority
