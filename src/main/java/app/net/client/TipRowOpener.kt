package app.net.client

import androidx.fragment.app.Fragment

/** Opens a tapped row of [TipFragment]: runs the row's action. */
object TipRowOpener {
    fun open(fragment: Fragment, navigator: Function0<*>) {
        navigator()
    }
}
