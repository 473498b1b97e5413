package app.flow

import kotlinx.coroutines.flow.Flow

data class FlowSubscription(
    val name: String,
    val delayMillis: Long,
    val active: Boolean,
    val flow: Flow<*>,
    val sticky: Boolean = false
)
