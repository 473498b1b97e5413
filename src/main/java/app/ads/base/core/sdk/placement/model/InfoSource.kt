package app.ads.base.core.sdk.placement.model

/** The preload cache's source of placements: the synced preload config. */
typealias InfoSource = app.info.value.PreloadPlacements
