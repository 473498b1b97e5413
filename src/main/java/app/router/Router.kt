package app.router

import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter builds only paths of the form /group/name: any other path (a hidden path under the decoder
 * stand-in) names no route, and gives null.
 */
fun ARouter.buildOrNull(path: String?): Postcard? = try { build(path) } catch (e: HandlerException) { null }
