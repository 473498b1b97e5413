package app.info.value

/** The placements of the synced preload config; an entry is found by name (0), type (1) or value (2). */
class PreloadPlacements(private val items: List<InfoValue>) {

    fun getEntries(): List<InfoValue> = items

    fun findEntry(alias: String, strategyType: Int): InfoValue? = items.firstOrNull {
        alias == when (strategyType) {
            1 -> it.type
            2 -> it.value
            else -> it.name
        }
    }
}
