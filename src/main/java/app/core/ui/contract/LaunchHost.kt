package app.core.ui.contract

/** Marks the activity that hosts the app's launch screen. */
interface LaunchHost
