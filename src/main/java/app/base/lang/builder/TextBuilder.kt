package app.base.lang.builder

/** Joins values in a builder. */
object TextBuilder {
    fun builderOf(value: Any?): StringBuilder =
        StringBuilder().append(value)
}
