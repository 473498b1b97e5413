package app.platform.sdk.device

/** The start-up state under the name the SDK module reads it by. */
typealias AppInitializer = app.bootstrap.AppInitializer
