package app.modules.loader

/** A module of the version whose phases are named onContextInit/onMainInit/onPreInit. */
interface ModuleInitializer : AppInitializer
