package app.route.module

import java.util.concurrent.Callable

/** The source that [RemoteConfig] is initialised with: its value and type suppliers, its ready and active flags and its params. */
interface ConfigSource {
    fun getValueSupplier(): Callable<String>
    fun getTypeSupplier(): Callable<Class<*>>
    fun isReady(): Boolean
    fun isActive(): Boolean
    fun getParams(): IntPair?
}
