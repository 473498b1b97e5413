package app.core.base.util

/** The logger of the page loader; its log calls are in app.core.base.ads.log. */
object AppLogger
