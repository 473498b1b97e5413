package app.core.common.infra.state

/** The app's current state: the settings it runs with, once some are set (none here until then). */
class StateManager private constructor() {

    /** Settings of the app; status is the id that the content SDK's pages are opened under. */
    class Settings(val status: String?)

    private var settings: Settings? = null

    fun currentSettings(): Settings? = settings

    companion object {
        val instance: StateManager by lazy { StateManager() }
    }
}
