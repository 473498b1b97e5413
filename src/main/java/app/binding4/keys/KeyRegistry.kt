/*
 * Keeps a process-wide set of registered key strings behind a lazily made singleton. Both register
 * and isRegistered lock on the set, so adds from one thread are seen by checks on another.
 */
package app.binding4.keys

/** The keys registered in this process. */
class KeyRegistry private constructor() {
    private val keys = HashSet<String>()

    fun register(key: RouteStoreKeys) {
        synchronized(keys) { keys.add(key.key) }
    }

    fun isRegistered(key: String): Boolean = synchronized(keys) { key in keys }

    companion object {
        val instance: KeyRegistry by lazy { KeyRegistry() }
    }
}
