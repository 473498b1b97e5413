package app.config.model

/** The shape of a drawn background, in GradientDrawable's order. */
enum class ShapeType {
    RECTANGLE,
    OVAL,
    LINE,
}
