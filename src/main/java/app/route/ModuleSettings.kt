package app.route

/** The module settings that start-up found: whether the cache folder is usable. */
class ModuleSettings private constructor() {
    @Volatile
    private var settings = false

    fun setSettings(settings: Boolean) {
        this.settings = settings
    }

    companion object {
        val instance: ModuleSettings by lazy { ModuleSettings() }
    }
}
