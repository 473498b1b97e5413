/*
 * Holds an optional value of type T together with an integer code and an optional message.
 */
package app.download.progress

data class TaggedValue<T>(
    val code: Int,
    val message: String? = null,
    val value: T? = null
) {
    companion object
}
