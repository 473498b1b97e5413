package app.sdk.common.base.ad.config

/** The ad queue's name for the ad sync's state. */
typealias AdConfigHolder = app.core.common.info.data.config.AdConfigHolder
