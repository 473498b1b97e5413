package app.common.result

/** The outcome of a request for what a connection needs: whether it was granted. */
class ConnectionResult(val connected: Boolean)
