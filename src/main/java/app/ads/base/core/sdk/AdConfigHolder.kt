package app.ads.base.core.sdk

/** The preload cache's name for the ad sync's state. */
typealias AdConfigHolder = app.core.common.info.data.config.AdConfigHolder
