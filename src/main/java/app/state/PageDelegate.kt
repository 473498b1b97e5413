package app.state

/** A stage of the app's launch, as the launch controller runs it. */
interface PageDelegate
