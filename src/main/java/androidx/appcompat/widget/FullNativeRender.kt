package androidx.appcompat.widget

import app.ad.banner.render.AdRender

/** The render of a placement's native content that fills its whole screen. */
class FullNativeRender : AdRender
