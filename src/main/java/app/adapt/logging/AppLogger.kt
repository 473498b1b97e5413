package app.adapt.logging

/** The logger of the activity tracker; its log calls are in app.adapt.common.log. */
object AppLogger
