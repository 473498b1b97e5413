package app.display.cutout.config

import app.config.model.DrawableConfig
import app.config.model.ShapeType

class CutoutConfig(shape: ShapeType) {
    @JvmField
    val config = DrawableConfig().apply {
        // Maps the shape's ordinal position to the stored value.
        this.shape = when (shape.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }
}
