package app.notice.popup.remote.model

/** The remote popup config's record: its values by key. */
class PopupRecord(private val values: Map<String, String>) {
    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
