/*
 * Singleton do-nothing action; NavItem uses it as its default action.
 */
package app.ui.model.item

object EmptyAction : () -> Unit {
    override operator fun invoke() {
        // intentional no-op
    }
}
