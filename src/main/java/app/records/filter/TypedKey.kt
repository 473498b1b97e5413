/*
 * Immutable triple of name, type and extra, where label returns name.
 */
package app.records.filter

data class TypedKey(
    val name: String,
    val type: String,
    val extra: String
) {
    val label: String get() = name
}
