package app.store.params

/** The listener that [RequestParams] keeps for its owner. */
interface CacheManagerDelegate
