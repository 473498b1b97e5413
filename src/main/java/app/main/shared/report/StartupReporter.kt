package app.main.shared.report

import app.bootstrap.LaunchTracker

/** Records each launch of the app (count and time). */
object StartupReporter {
    fun report() {
        LaunchTracker.INSTANCE.recordLaunch()
    }
}
