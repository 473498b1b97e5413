package app.bootstrap

/** How start-up initialises the app's info provider: at once, unless the mode says deferred. */
class InitModeHolder private constructor() {
    class Config(private val deferred: Boolean) {
        fun isDeferred(): Boolean = deferred
    }

    private val config = Config(false)

    fun getConfig(): Config = config

    companion object {
        val instance: InitModeHolder by lazy { InitModeHolder() }
    }
}
