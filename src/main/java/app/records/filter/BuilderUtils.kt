package app.records.filter

/** Joins values in a builder. */
object BuilderUtils {
    object TextBuilder {
        fun toTextWith(builder: StringBuilder, value: Any?, end: Char): String =
            builder.append(value).append(end).toString()
    }
}
