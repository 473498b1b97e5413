package rx.event

/** An event that tells whether its condition is met. */
class ConditionEvent(val conditionMet: Boolean)
