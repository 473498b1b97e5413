/*
 * Lazily created singleton holding one coroutine Job, which ForegroundMonitor cancels and replaces
 * after each passing readiness check.
 */
package app.session

import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class ScopeHolder {

    var job: Job? = null

    init {
        AtomicBoolean(false)
    }


    companion object {
        // 懒加载单例。
        val instance by lazy {
            ScopeHolder()
        }

        init {
            NativeStringDecoder.decodeString(byteArrayOf(), 221)
        }
    }
}
