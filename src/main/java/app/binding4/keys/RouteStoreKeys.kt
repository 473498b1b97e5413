package app.binding4.keys

/** A key of the start-up host; it reads true once the key has been registered. */
class RouteStoreKeys(val key: String) {
    fun readBoolean(): Boolean = KeyRegistry.instance.isRegistered(key)
}
