/*
 * Holds a lazily created shared ScopeHolder with a nullable coroutine Job, and runs a decode call
 * whose result is discarded when the companion initializes.
 */
package app.core.scope

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import app.util.text.codec.bytes.ByteStringDecoder

class ScopeHolder {
    companion object {  // 静态成员和方法定义区域
        /**
         * Callers read instance.value, which creates the holder on first access.
         */
        @JvmField
        val instance = lazy {
            ScopeHolder()
        }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 170)
        }
    }
    private var loaded = AtomicBoolean(false)

    @JvmField
    var job: Job? = null
}
