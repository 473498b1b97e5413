/*
 * Both methods do the same thing: each starts a new StringBuilder that holds value's string form,
 * or "null" when value is null.
 */
package app.util

/** Joins values in a builder. */
object BuilderUtils {
    object TextBuilder {
        fun newBuilder(value: Any?): StringBuilder =
            StringBuilder().append(value)

        fun newStringBuilder(value: Any?): StringBuilder =
            StringBuilder().append(value)
    }
}
