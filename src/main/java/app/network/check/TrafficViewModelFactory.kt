/*
 * Supplies a fresh TimerHolder on every invocation as a zero-argument function.
 */
package app.network.check

object TrafficViewModelFactory : () -> TimerHolder {
    override fun invoke(): TimerHolder {
        return TimerHolder()
    }
}
