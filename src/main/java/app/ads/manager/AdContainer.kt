package app.ads.manager

/** Where a placement's view goes. */
interface AdContainer
