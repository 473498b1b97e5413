package app.startup.monitor

/** Whether the app has an activity in front, and whether any activity is alive. */
interface ForegroundProvider {
  val isForeground: Boolean
  val hasStartedActivities: Boolean
}
