package app.ads.preload.cache

/** The preload cache's name for a queued placement. */
typealias AdHolderEntry = app.core.ads.preload.queue.cache.AdEntry
