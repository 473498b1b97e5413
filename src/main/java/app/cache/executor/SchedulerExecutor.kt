/*
 * Adapts an RxJava Scheduler to the Executor interface by passing each runnable to scheduleDirect.
 */
package app.cache.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * [Scheduler]的执行器
 */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(runnable: Runnable) {
        scheduler.scheduleDirect(runnable)
    }
}
