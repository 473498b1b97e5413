package app.api.model

/** A reply of the config service: its description, and its data once parsed. */
class ApiResponse<T>(val description: String?, private val data: T? = null) {
    fun payload(): T? = data
}
