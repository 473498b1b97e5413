/*
 * A shared, stateless function object that does nothing when invoked.
 */
package app.ui.adapter.action

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
