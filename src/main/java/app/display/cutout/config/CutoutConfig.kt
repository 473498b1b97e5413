package app.display.cutout.config

import app.config.model.AppConfig
import app.config.model.ShapeType

class CutoutConfig(shape: ShapeType) {
    @JvmField
    val config = AppConfig().apply {
        // Maps the shape's ordinal position to the stored value.
        width = when (shape.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }
}
