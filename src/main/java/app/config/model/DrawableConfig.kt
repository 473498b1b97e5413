package app.config.model

/** A background drawable's settings: its shape (a GradientDrawable shape), colour and corner radius. */
class DrawableConfig {
    var shape: Int = 0
    var color: Int = 0
    var cornerRadius: Float = 0f
}
