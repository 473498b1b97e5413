package app.shared.common.config.values

/** The names under which the daily counter's worker runs: its log tag, and its unique work name (also its key in the key-value store). */
object AppConfig {
    @JvmStatic
    fun workerTag(): String = "DailyResetWorker"

    @JvmStatic
    fun workerName(): String = "daily_reset_count"
}
