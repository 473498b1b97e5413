package app.cache.core.config.keys

/** Keys of two of the settings flags in [app.quota.timer.FlagStore]. */
object AppConfig {
    val keyOne: String = "flag_one"
    val keyTwo: String = "flag_two"
}
