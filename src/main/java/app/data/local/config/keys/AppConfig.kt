package app.data.local.config.keys

/** Keys of the launch counter in [app.data.local.cache.dao.prefs.PrefsStore]. */
object AppConfig {
    val countKey: String = "launch_count"
    val timeKey: String = "launch_time"
}
