package app.binding4.navigation

import app.fragment.FragmentHolder

/** A navigator that a module serves through the router; the start-up host hands itself to it. */
interface BaseNavigator {
    fun setHost(host: FragmentHolder)
}
