/*
 * Immutable pair of strings, a key and its value, with data-class equality.
 */
package app.ui.model.item

data class NamedValue(
    val key: String,
    val value: String
)
