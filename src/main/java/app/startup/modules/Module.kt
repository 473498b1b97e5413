package app.startup.modules

import app.modules.loader.AppInitializer

/** A module of the version whose phases are named onProcessAttach/onMainProcess/onAppInit. */
interface Module : AppInitializer
