package rx.action

import io.reactivex.rxjava3.functions.Consumer
import rx.event.ConditionEvent

/**
 * Runs [onTrue] when the event's condition is met, otherwise calls [onFalse] with 0.
 */
class ConditionalAction(
    val onTrue: () -> Unit,
    val onFalse: (Int) -> Unit
) : Consumer<Any> {

    override fun accept(t: Any) {
        val event = t as ConditionEvent
        if (event.conditionMet) {
            onTrue()
        } else {
            onFalse(0)
        }
    }
}
