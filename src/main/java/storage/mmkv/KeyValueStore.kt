package storage.mmkv

/** A store of string values by key. */
interface KeyValueStore {
    fun getString(key: String, def: String): String

    fun putString(key: String, value: String)
}
