/*
 * Passes each string through unchanged, serving as the transform when joining config paths.
 */
package app.ui.list

internal object PassThroughStringMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
