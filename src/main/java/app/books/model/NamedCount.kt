/*
 * Pairs a mutable text label with an integer count that defaults to zero.
 */
package app.books.model

data class NamedCount(
    var label: String = "",
    var count: Int = 0
)
