/*
 * Holds a subscription's event key, timeout, network requirement, event flow and snackbar flag,
 * exposing each through a second read-only alias getter.
 */
package app.flow

import kotlinx.coroutines.flow.Flow

data class FlowSubscription(
    val eventKey: String,
    val timeoutMillis: Long,
    val requireAllNetworks: Boolean,
    val eventBus: Flow<*>,
    val showSnackBar: Boolean = false
) {
    /**
     * Fills the properties in order, so id becomes eventKey and resumedAt becomes timeoutMillis,
     * with showSnackBar false.
     */
    constructor(id: String, resumedAt: Long, active: Boolean, output: Flow<*>) : this(id, resumedAt, active, output, false)

    val name: String get() = eventKey
    val delayMillisCopy: Long get() = timeoutMillis
    val flowRef: Flow<*> get() = eventBus
    val stickyFlag: Boolean get() = showSnackBar
}
