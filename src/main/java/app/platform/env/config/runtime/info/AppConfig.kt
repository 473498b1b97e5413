package app.platform.env.config.runtime.info

/** Run-time facts of the app's configuration. */
object AppConfig {
    /** The log tag of the config classes. */
    fun tag(): String = AppConfig::class.java.simpleName
}
