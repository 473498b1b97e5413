/*
 * Supplies the lazy initializer that builds the shared ActivityTracker instance.
 */
package app.databinding.layouts

object ActivityTrackerInitializer : () -> ActivityTracker {
    override fun invoke(): ActivityTracker = ActivityTracker()
}
