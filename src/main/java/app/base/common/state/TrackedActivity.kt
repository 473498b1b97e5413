package app.base.common.state

/** A screen whose first resume starts the ad sync's preload (`app.base.startup.lifecycle.ActivityTracker`). */
interface TrackedActivity
