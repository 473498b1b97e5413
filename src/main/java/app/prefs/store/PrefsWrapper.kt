/*
 * Holds the one settings store for the process; register must run before any read of store.
 */
package app.prefs.store

import java.util.concurrent.atomic.AtomicReference

/** The app's settings store, as registered at start-up. */
class PrefsWrapper private constructor() {

    private var current: PreferenceStore? = null

    fun register(store: PreferenceStore) {
        // A later register replaces the earlier store.
        current = store
    }

    companion object {
        val holder = AtomicReference(PrefsWrapper())

        /**
         * Throws IllegalStateException until a store is registered.
         */
        val store: PreferenceStore
            get() = checkNotNull(holder.get().current) { "no settings store registered" }
    }
}
