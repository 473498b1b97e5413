/*
 * Singleton no-argument action that does nothing, for callers that need a callback.
 */
package app.net.client

object NoOpAction : () -> Unit {
    override operator fun invoke() {
        // intentional no-op
    }
}
