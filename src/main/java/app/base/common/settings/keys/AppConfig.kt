package app.base.common.settings.keys

/** The key of the remote config's default switch, which `app.analytics.report.ConfigValues.getDefaultEnabled` reads. */
object AppConfig {
    @JvmStatic
    fun switchKey(): String = "default_enabled"
}
