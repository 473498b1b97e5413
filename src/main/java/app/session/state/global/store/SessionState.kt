package app.session.state.global.store

/** State of the running session that start-up fills. */
object SessionState {
    /** The promotion parameter the app was launched with. */
    @JvmStatic
    var paramValue: String = ""
}
