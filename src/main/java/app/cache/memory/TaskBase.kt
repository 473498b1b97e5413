package app.cache.memory

/** A piece of work that runs its [execute] when it is run. */
abstract class TaskBase : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
