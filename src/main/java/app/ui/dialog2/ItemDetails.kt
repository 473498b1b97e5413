/*
 * Holds an integer code together with title, subtitle and tag strings as one immutable value.
 */
package app.ui.dialog2

data class ItemDetails(
    val code: Int,
    val title: String,
    val subtitle: String,
    val tag: String,
)
