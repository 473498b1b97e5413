/*
 * Pairs a TypedKey with its index, a retry counter and an optional enable condition.
 */
package app.records.filter

data class KeySlot(
    val index: Int,
    val key: app.records.filter.TypedKey
) {
    var retryCount = 0
    var enabledFlow: app.state.Condition<Boolean>? = null
}
