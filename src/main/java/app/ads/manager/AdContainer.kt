package app.ads.manager

/** Where a placement's view goes. */
typealias AdContainer = app.ad.sdk.ui.banner.container.AdContainer
