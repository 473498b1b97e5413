package app.router.core

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ThreadPoolExecutor

/** Loads the route tables: ARouter's own initialisation, on the given executor. */
object RouteCenter {
    @JvmStatic
    fun init(application: Application, executor: ThreadPoolExecutor) {
        ARouter.setExecutor(executor)
        ARouter.init(application)
    }
}
