package app.file.open.holder

import app.binding4.Navigator as OpenerHandle
import java.util.concurrent.atomic.AtomicReference

/**
 * Holder for the registered [OpenerHandle] implementation.
 */
object OpenerHolder {
    private val implRef: AtomicReference<OpenerHandle> = AtomicReference<OpenerHandle>()

    /**
     * Installs [opener] if no implementation has been registered yet. Returns true if this call won.
     */
    fun register(opener: OpenerHandle): Boolean = implRef.compareAndSet(null, opener)

    /**
     * Returns the currently registered opener. Throws if none has been registered.
     */
    fun getImpl(): OpenerHandle = implRef.get()
}
