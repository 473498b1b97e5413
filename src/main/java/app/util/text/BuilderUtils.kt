package app.util.text

/** Joins values in a builder. */
object BuilderUtils {
    object TextBuilder {
        fun of(value: Any?): StringBuilder =
            StringBuilder().append(value)
    }
}
