package app.ads.base.core.sdk.logging

/** The logger of the ad preload cache; its log calls are in app.ads.base.core.ext. */
object AdLogger
