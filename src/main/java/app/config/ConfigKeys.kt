package app.config

import java.util.concurrent.locks.ReentrantReadWriteLock

/** A shared store of values by key, under a read-write lock: a page's opener leaves the page's state in it and the page takes it. */
class ConfigKeys {
    val lock = ReentrantReadWriteLock()
    val sharedData: MutableMap<String, Any> = HashMap()

    companion object {
        @JvmStatic
        var instance: ConfigKeys? = null
    }
}
