package app.fragment

import app.binding4.navigation.BaseNavigator

/**
 * The start-up host: its flags and launch handler. The launch goes to the navigator a module
 * serves, or, without one, to the host's own [State].
 */
interface FragmentHolder {
    val timerProvider: FeatureFlags
    val playbackProvider: LaunchHandler

    class State(val flags: FeatureFlags, val launchHandler: LaunchHandler)

    fun createState(): State = State(timerProvider, playbackProvider)

    fun setState(state: State?) {
        Launch.state = state
    }

    fun setBaseNavigator(navigator: BaseNavigator?) {
        Launch.navigator = navigator
    }

    /** What the host set last. */
    object Launch {
        @Volatile
        var state: State? = null

        @Volatile
        var navigator: BaseNavigator? = null
    }
}
