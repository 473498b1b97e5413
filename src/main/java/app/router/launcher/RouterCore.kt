/*
 * Holds the router state that start-up shares across the process: a logger and executor fixed when
 * the object loads, then an init flag, application, handler and interceptor service set later.
 */
package app.router.launcher

import android.app.Application
import android.os.Handler
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import com.alibaba.android.arouter.utils.DefaultLogger
import java.util.concurrent.ThreadPoolExecutor

/** What start-up keeps of ARouter's state: its logger, executor, application, handler and interceptor service. */
object RouterCore {
    @JvmField
    val logger: ILogger = DefaultLogger()

    @JvmField
    val executor: ThreadPoolExecutor = DefaultPoolExecutor.getInstance()

    /**
     * Volatile, so a flag set on one thread is seen by the others.
     */
    @Volatile
    var initialized = false

    var application: Application? = null

    var handler: Handler? = null

    var interceptor: InterceptorService? = null
}
