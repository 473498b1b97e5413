package app.ad.banner.render

/** Draws a placement's native content. */
interface AdRender
