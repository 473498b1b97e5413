package app.ads.sdk.module.setup

import app.modules.loader.AppInitializer

/** A module of the version whose phases are named onAttach/onMainProcess/onAppCreate(level). */
interface ApplicationModule : AppInitializer
