package app.modules.loader

/** Priority levels of the init modules; [ModuleLoader] runs a higher one first. */
enum class LoaderPriority(val priority: Int) {
    // loadMode's module sets up the app context, which the log module's printer reads.
    loadMode(500),
    Logging(400),
    DeviceInfo(300),
    BaseAdManager(200),
    Default(100);

    fun priority(): Int = priority

    fun value(): Int = priority

    companion object {
        @JvmStatic
        fun forLogging(): Int = Logging.priority

        @JvmStatic
        fun defaultPriority(): Int = Default.priority
    }
}
