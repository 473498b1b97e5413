package app.base

/** The screens' base under the name that the binding screens use. */
typealias BaseActivity = app.startup.monitor.BrowserBinding
