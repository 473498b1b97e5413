package app.net.client

/** The action of a row of [TipFragment]: the share and report actions of this package are such objects. */
typealias BaseNavigator = Function0<*>
