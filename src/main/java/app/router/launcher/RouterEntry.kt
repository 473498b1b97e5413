package app.router.launcher

import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's entry: whether start-up initialised it, its logger and its instance. */
object RouterEntry {
    @Volatile
    var initialized = false

    var logger: ILogger
        get() = ARouter.logger
        set(value) {
            ARouter.logger = value
        }

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
